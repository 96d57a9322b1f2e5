/*
 * Reads resources, assets, screen size and bitmaps through the Resources of the application
 * singleton, so no Context has to be passed in. Most readers catch errors and return null or
 * zeros. The two copy methods copy a file byte by byte. The single-argument copy builds a target
 * path inside the app's private "libs" directory and hands it to the two-argument copy, falling
 * back to the source path when copying fails.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.annotation.AnimRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.pribevia.work.benefitlife.IntrepidApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Resources Helper class.
 */
public final class ResourcesHelper {

    private ResourcesHelper() {
    }

    /**
     * Every other getter in this class goes through here, so all of them depend on the application
     * instance already existing.
     */
    public static Resources getResources() {
        return IntrepidApplication.getInstance().getResources();
    }

    public static AssetManager getAssets() {
        return getResources().getAssets();
    }

    /**
     * Returns null when the asset cannot be opened, so callers must check the result before
     * parsing.
     */
    public static XmlResourceParser openXmlParser(String fileName) {
        XmlResourceParser xmlParser = null;
        try {
            xmlParser = getAssets().openXmlResourceParser(fileName);
        } catch (Throwable e) {
            Log.e(e);
        }
        return xmlParser;
    }

    /**
     * Same as the single-argument version, but resolves the file name inside the asset package
     * identified by the given cookie.
     */
    public static XmlResourceParser openXmlParser(int cookie, String fileName) {
        XmlResourceParser xmlParser = null;
        try {
            xmlParser = getAssets().openXmlResourceParser(cookie, fileName);
        } catch (Throwable e) {
            Log.e(e);
        }
        return xmlParser;
    }

    /**
     * Returns {width, height} in pixels, or {0, 0} if the metrics cannot be read.
     */
    public static int[] getDisplayMetrics() {
        DisplayMetrics metrics;
        int[] whpix = {0, 0};
        try {
            metrics = getResources().getDisplayMetrics();
            whpix[0] = metrics.widthPixels;
            whpix[1] = metrics.heightPixels;
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return whpix;
    }

    public static int getColor(@ColorRes int resId) {
        return getResources().getColor(resId);
    }

    public static float getDimension(@DimenRes int resId) {
        return getResources().getDimension(resId);
    }

    public static String getString(@StringRes int resId) {
        return getResources().getString(resId);
    }

    public static Drawable getDrawable(@DrawableRes int resId) {
        return getResources().getDrawable(resId);
    }

    /**
     * Returns null when decoding fails or throws.
     */
    public static Bitmap getBitmap(@DrawableRes int resId) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeResource(getResources(), resId);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return bitmap;
    }

    public static XmlResourceParser getAnimation(@AnimRes int resId) {
        return getResources().getAnimation(resId);
    }

    /**
     * Copies the file into the app's private "libs" directory and returns the new path, or the
     * original path when anything fails.
     */
    public static String copy(String fileName) {

        if (!TextUtils.isEmpty(fileName)) {
            try {
                File destDir = IntrepidApplication.getInstance().getDir("libs", Context.MODE_PRIVATE);
                // The substring keeps the leading slash. For "/sdcard/a/lib.so" it gives
                // "/lib.so", and the result is the libs directory path followed by "/lib.so". A
                // name with no slash makes substring(-1) throw, which leads to returning fileName
                // unchanged.
                String destName = fileName.substring(fileName.lastIndexOf("/"));
                destName = String.format("%s%s", destDir.getAbsolutePath(), destName);

                boolean isSucc = copy(fileName, destName);
                if (isSucc) {
                    return destName;
                }
            } catch (Throwable e) {
            }
        }
        // Reached on an empty name, a failed copy or an exception.
        return fileName;
    }

    /**
     * Returns true only when the source exists and the whole stream was written without an
     * exception. Any failure returns false, but a partly written destination may be left behind.
     */
    public static boolean copy(String src, String dest) {
        boolean isSucc = false;
        if (!TextUtils.isEmpty(src) && !TextUtils.isEmpty(dest)) {
            InputStream in = null;
            OutputStream out = null;
            try {
                File srcFile = new File(src);
                if (srcFile.exists()) {
                    File destFile = new File(dest);
                    File destDir = destFile.getParentFile();
                    // A plain file sitting where the parent directory should be is deleted so that
                    // mkdirs can create the directory in its place.
                    if (destDir.exists() && !destDir.isDirectory()) {
                        try {
                            destDir.delete();
                        } catch (Throwable e) {
                        }
                    }
                    if (!destDir.exists()) {
                        try {
                            destDir.mkdirs();
                        } catch (Throwable e) {
                        }
                    }
                    // An existing destination is removed first, so the copy never appends to old
                    // content.
                    if (destFile.exists()) {
                        try {
                            destFile.delete();
                        } catch (Throwable e) {
                        }
                    }
                    in = new FileInputStream(srcFile);
                    out = new FileOutputStream(destFile);

                    int len;
                    // Copies in 10 KB chunks and flushes after every chunk.
                    byte[] buff = new byte[10*1024];
                    while (-1 != (len = in.read(buff))) {
                        out.write(buff, 0, len);
                        out.flush();
                    }
                } else {
                    return isSucc;
                }
            } catch (Throwable e) {
                return isSucc;
            } finally {
                try {
                    in.close();
                    out.close();
                } catch (Throwable e) {
                }
            }
            // Only reached when the try block finished normally, because both failure paths return
            // early.
            isSucc = true;
        }
        return isSucc;
    }
}
