/*
 * Media helpers. Most methods delegate to api.base.MediaHelper or FileHelper, which hold the path
 * and signature rules. generateThumbnail grabs a video frame, crops it to a 300x300 square and
 * saves it through saveBitmap without a gallery refresh. saveBitmap writes a full-quality JPEG,
 * deletes and throws on a zero-length result, and refreshes the gallery unless told not to.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.pribevia.work.benefitlife.override.api.base.FileHelper;
import com.pribevia.work.benefitlife.override.handler.StringHandler;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 媒体文件辅助类 (路径规则与 api.base.MediaHelper 相同)
 */
public final class MediaHelper {
    // 缩略图尺寸
    private static final int THUMBNAIL_SIZE = 300;

    private MediaHelper() {
    }

    /**
     * 签名保存路径 (源路径 md5 命名)
     */
    public static String getSignature(String media) {
        return com.pribevia.work.benefitlife.override.api.base.MediaHelper.getSignature(media);
    }

    public static boolean exists(String path) {
        return FileHelper.exists(path);
    }

    /**
     * 生成视频缩略图
     *
     * @param media   视频路径
     * @param outputs 缩略图保存路径 (第一个)，没有时使用签名路径
     */
    public static void generateThumbnail(String media, String[] outputs) {
        try {
            // Returns null when the video cannot be decoded, and then nothing is saved.
            Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(media, MediaStore.Images.Thumbnails.MINI_KIND);
            if (thumbnail != null) {
                // Center-crops to 300x300; OPTIONS_RECYCLE_INPUT frees the full-size frame.
                thumbnail = ThumbnailUtils.extractThumbnail(thumbnail, THUMBNAIL_SIZE, THUMBNAIL_SIZE, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                // Takes the first non-empty output path; with null or all-empty outputs it uses
                // the signature path of the media.
                String output = StringHandler.find(getSignature(media), outputs);
                // Passes false so thumbnails are not added to the gallery.
                saveBitmap(thumbnail, output, false);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public static String refreshGallery(String media) {
        return com.pribevia.work.benefitlife.override.api.base.MediaHelper.refreshGallery(media);
    }

    /**
     * 保存图片 (JPEG)
     *
     * @param refresh 是否刷新相册，默认刷新
     */
    public static File saveBitmap(Bitmap bitmap, String local, Boolean... refresh) throws Throwable {
        File file = FileHelper.verifyFile(local, true);
        try (BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
        }
        // A zero-length file means the compression wrote nothing; it is removed so no empty image
        // is left behind.
        if (0 >= file.length()) {
            file.delete();
            throw new Throwable("Media save failure");
        }
        // Takes the first non-null flag: with no argument the default is true, and saveBitmap(b,
        // p, false) skips the refresh.
        if (StringHandler.find(true, refresh)) {
            refreshGallery(local);
        }
        return file;
    }

    public static String generatePath(String name, String key) {
        return com.pribevia.work.benefitlife.override.api.base.MediaHelper.generatePath(name, key);
    }

    /**
     * 下载文件的存放路径
     *
     * @param name 文件名
     */
    public static String buildStorage(String name) {
        // Download files go under the "download" subdirectory.
        return com.pribevia.work.benefitlife.override.api.base.MediaHelper.buildPath("download", name);
    }
}
