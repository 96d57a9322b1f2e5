/*
 * File utilities. It maps a Uri to a filesystem path, saves a bitmap as a JPEG named by the
 * current time under external storage, and deletes files or whole directory trees. Directory
 * preparation is delegated to api.base.FileHelper. Failures are logged, and the methods then
 * return null or do nothing.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.pribevia.work.benefitlife.override.handler.StringHandler;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 文件辅助类 (目录处理与 api.base.FileHelper 相同)
 */
public final class FileHelper {

    private FileHelper() {
    }

    /**
     * Uri 对应的文件路径
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = null;
        try {
            String scheme = uri.getScheme();
            // A Uri with no scheme is treated as a plain path.
            if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
                path = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                // Reads the media DATA column; try-with-resources closes the cursor, and the
                // result is null when there is no row or no such column.
                try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (index > -1) {
                            path = cursor.getString(index);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return path;
    }

    /**
     * 保存图片到外部存储的目录中 (如 "DCIM/Camera/")，以时间命名
     *
     * @return 保存的文件，失败时为 null
     */
    public static File saveBitmap(Bitmap bitmap, String dir) {
        try {
            // The name is the 14-digit time from formatDate(), so two saves in the same second to
            // the same directory get the same file name.
            File file = verifyFile(new File(new File(Environment.getExternalStorageDirectory(), dir),
                    StringHandler.format("%s.jpg", StringHandler.formatDate())));
            try (BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(file))) {
                // JPEG quality 100 is the maximum; the compression level is fixed.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
            }
            return file;
        } catch (Throwable e) {
            Log.e(e);
        }
        return null;
    }

    /**
     * 准备文件所在目录
     */
    public static File verifyFile(File file) {
        return com.pribevia.work.benefitlife.override.api.base.FileHelper.verifyFile(file);
    }

    public static File verifyFile(String path) {
        return com.pribevia.work.benefitlife.override.api.base.FileHelper.verifyFile(path);
    }

    /**
     * 删除文件或目录 (含子文件)
     */
    public static void delete(String path) {
        try {
            if (!StringHandler.isEmpty(path)) {
                delete(new File(path));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private static void delete(File file) {
        // Children are removed before their directory, because a directory can only be deleted
        // once it is empty.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null when the directory cannot be read; the recursion then only
            // tries the directory itself.
            if (files != null) {
                for (File child : files) {
                    delete(child);
                }
            }
        }
        if (file.exists()) {
            file.delete();
        }
    }
}
