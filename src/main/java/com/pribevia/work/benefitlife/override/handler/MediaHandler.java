/*
 * Opens a file on disk in another app and reports whether that worked. It builds a Uri for the
 * file: a FileProvider content Uri on Android N and later, and a plain file Uri before that. It
 * then guesses the MIME type from the file extension, wraps a VIEW intent in a chooser and starts
 * it. It returns false when the context is null, the file is missing, no app can handle the
 * intent, or anything throws.
 */
package com.pribevia.work.benefitlife.override.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.pribevia.work.benefitlife.override.helper.Log;

import java.io.File;

/**
 * 文件打开
 */
public final class MediaHandler {

    private MediaHandler() {
    }

    /**
     * 用外部应用打开文件
     *
     * @return 是否已交给外部应用
     */
    public static boolean launch(Context context, String path) {
        try {
            File file = new File(path);
            if (context != null && file.exists()) {
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The provider authority is the application package string plus
                    // ".fileProvider", so it must match the authority declared for the
                    // FileProvider.
                    uri = FileProvider.getUriForFile(context, StringHandler.format("%s.fileProvider", "com.pribevia.work.benefitlife"), file);
                } else {
                    uri = Uri.fromFile(file);
                }
                String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(StringHandler.lower(extension));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is needed because the context may be an Application rather than an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Without the read grant, the receiving app could not open a content Uri from the
                // FileProvider.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, StringHandler.isEmpty(type) ? "*/*" : type);
                // 没有可打开的应用时返回 false
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    // The chooser is a new intent, so it needs NEW_TASK again to start from a
                    // non-Activity context.
                    context.startActivity(Intent.createChooser(intent, file.getName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return true;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }
}
