/*
 * Builds storage paths for downloaded media, camera captures and thumbnails, and saves, scans and
 * reads media files. Most paths put StringHandler.md5 of the source string into a per-key folder
 * under the external "Android" public directory. They go through build, buildPath and
 * generatePath, and FileHelper.verifyFile creates the file when asked. generateThumbnail grabs a
 * video frame, scales it if asked, writes it with saveBitmap to the getSignature path, and
 * announces it through refreshGallery. readMediaInfo fills a MediaBean with duration, width and
 * height from MediaMetadataRetriever. Most methods log failures and return a fallback value, while
 * saveBitmap reports failure by throwing.
 */
package com.pribevia.work.benefitlife.override.api.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.pribevia.work.benefitlife.override.api.bean.origin.MediaBean;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NumberHelper;
import com.pribevia.work.benefitlife.override.push.helper.AppHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资源信息
 */
public final class MediaHelper {

    /**
     * 可识别的媒体文件后缀
     */
    public static final List<String> RULE = new ArrayList<>();

    static {
        // Suffixes that getName accepts as a bare file name when the path has no slash. The list
        // is public and mutable, so additions made elsewhere change that check.
        RULE.addAll(Arrays.asList(".bmp", ".png", ".jpg", ".jpeg", ".mov", ".mp3", ".mp4", ".avi", ".rm"));
    }

    private MediaHelper() {
    }


    /**
     * 获取签名保存路径
     *
     * @param media   源路径
     * @param create  路径不存在自动创建
     * @return String 保存路径
     */
    public static String getSignature(String media, Boolean... create) {
        // Thumbnail path is media/<StringHandler.md5 of source>.jpg, so the source string alone
        // decides the file name.
        return buildPath("media", StringHandler.format("%s.jpg", StringHandler.md5(media)), create);
    }

    /**
     * 获取视频保存路径
     *
     * @param media   源路径
     * @param create  路径不存在自动创建
     * @return String 保存路径
     */
    public static String media(String media, Boolean... create) {
        // Forces a .mp4 suffix in the download folder, whatever extension the source carries.
        return build(media, ".mp4", create);
    }

    /**
     * 获取文件名称
     *
     * @param uri   源路径
     * @param names 检索后缀名称
     * @return String 文件名称
     */
    public static String getName(String uri, Object... names) {
        String name;
        try {
            if (!StringHandler.isEmpty(uri)) {
                int index = String.valueOf(uri).lastIndexOf("/");
                if (-1 != index) {
                    return uri.substring(index + 1);
                } else if (uri.contains(".")) {
                    String lower = StringHandler.lower(uri);
                    for (String rule : RULE) {
                        if (lower.endsWith(rule)) {
                            return uri;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // Fallback name is StringHandler.formatDate followed by what StringHandler.find picks from
        // names, with ".tmp" as its first argument.
        name = StringHandler.find(".tmp", names);
        return StringHandler.format("%s%s", StringHandler.formatDate(), name);
    }

    /**
     * 获取相机保存路径
     *
     * @param media 源路径
     * @param names 检索后缀名称
     * @return String 保存路径
     */
    public static String camera(String media, Object... names) {
        String name = getName(media, names);
        try {
            // The name from getName is placed in DCIM without hashing. If the directory is null or
            // the lookup throws, the hashed download path from build is used instead.
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if (file != null) {
                return StringHandler.format("%s/%s", file, name);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return build(media);
    }

    /**
     * 生成保存路径
     *
     * @param media   源路径
     * @param create 路径不存在自动创建
     * @return String 保存路径
     */
    public static String build(String media, Boolean... create) {
        int index;
        String name = ".tmp";
        String value;
        try {
            // A null media throws here and is caught, so the suffix stays ".tmp".
            index = media.lastIndexOf("/");
            if (-1 != index) {
                value = media.substring(index);
                index = value.lastIndexOf(".");
                if (-1 != index) {
                    name = value.substring(index);
                    if (10 < name.length()) {
                        name = name.substring(0, 10);
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // Passes the derived suffix to the three-argument overload, which hashes media into the
        // download folder.
        return build(media, name, create);
    }

    /**
     * 生成保存路径
     *
     * @param media   源路径
     * @param suffix  源路径后缀
     * @param create  路径不存在自动创建
     * @return String 保存路径
     */
    public static String build(String media, String suffix, Boolean... create) {
        return buildPath("download", StringHandler.format("%s%s", StringHandler.md5(media), suffix), create);
    }

    /**
     * 生成保存路径
     *
     * @param key    类别Key
     * @param name   名称Name
     * @param create 路径不存在自动创建
     * @return String 保存路径
     */
    public static String buildPath(String key, String name, Boolean... create) {
        String path;
        try {
            path = generatePath("Android", key);
            // Any exception here, including one from generatePath, which has no catch of its own,
            // makes the result an empty string.
            path = FileHelper.verifyFile(StringHandler.format("%s/%s", path, name), create).getAbsolutePath();
        } catch (Throwable e) {
            Log.e(e);
            path = "";
        }
        return path;
    }

    /**
     * 生成保存路径
     *
     * @param name 类型名称
     * @param key  类别Key
     * @return String 保存路径
     */
    public static String generatePath(String name, String key) {
        // The first argument is passed as the public directory type, so "Android" resolves to a
        // folder of that name in external storage.
        File base = Environment.getExternalStoragePublicDirectory(name);
        // Package dots become path separators, giving for example
        // "<external>/Android/com/pribevia/work/benefitlife/download".
        String pkg = "com.pribevia.work.benefitlife".replace(".", File.separator);
        return StringHandler.format("%s/%s/%s", base.getAbsolutePath(), pkg, key);
    }

    /**
     * 刷新系统相册
     *
     * @param file  源文件
     * @return String 源路径
     */
    public static String refreshGallery(File file) {
        try {
            // A null file throws inside this try and is caught, so String.valueOf returns "null".
            return refreshGallery(file.getAbsolutePath());
        } catch (Throwable e) {
            Log.e(e);
        }
        return String.valueOf(file);
    }

    /**
     * 刷新系统相册
     *
     * @param media 源路径
     * @return String 源路径
     */
    public static String refreshGallery(String media) {
        try {
            if (!StringHandler.isEmpty(media)) {
                // Broadcasts a scan request for this one file so it is indexed for the gallery. An
                // empty path sends nothing.
                AppHelper.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(media))));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return media;
    }

    /**
     * 生成缩略图保存路径
     *
     * @param media 源路径
     * @return String 缩略图保存路径
     */
    public static String generateThumbnail(String media) {
        return generateThumbnail(media, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    /**
     * 生成缩略图保存路径
     *
     * @param media 源路径
     * @param kind  缩略图类型
     * @return String 缩略图保存路径
     */
    public static String generateThumbnail(String media, int kind) {
        return generateThumbnail(media, kind, 300, 300);
    }


    /**
     * 生成缩略图保存路径
     *
     * @param media  源路径
     * @param kind   缩略图类型
     * @param width  宽度
     * @param height 高度
     * @return String 缩略图保存路径
     */
    public static String generateThumbnail(String media, int kind, int width, int height) {
        String path = null;
        try {
            // Only a video frame is taken. If the platform returns null, nothing is saved and the
            // method returns null.
            Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(media, kind);
            if (thumbnail != null) {
                // A non-positive width or height skips scaling and keeps the frame at its own
                // size.
                if (0 < width && 0 < height) {
                    // OPTIONS_RECYCLE_INPUT recycles the unscaled frame, so only the scaled bitmap
                    // is left.
                    thumbnail = ThumbnailUtils.extractThumbnail(thumbnail, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                }
                // getSignature gets no create flag here, because saveBitmap calls verifyFile with
                // true on that path.
                path = saveBitmap(thumbnail, getSignature(media)).getAbsolutePath();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return path;
    }

    /**
     * 保存图片文件
     *
     * @param bitmap Bitmap
     * @param local  文件路径
     * @return File 文件
     * @throws Throwable 保存失败
     */
    public static File saveBitmap(Bitmap bitmap, String local) throws Throwable {
        // Defaults to quality 100.
        return saveBitmap(bitmap, local, 100);
    }

    /**
     * 保存图片文件
     *
     * @param bitmap  Bitmap
     * @param local   文件路径
     * @param quality 文件质量
     * @return File 文件
     * @throws Throwable 保存失败
     */
    public static File saveBitmap(Bitmap bitmap, String local, int quality) throws Throwable {
        BufferedOutputStream stream = null;
        // The file is prepared before the storage check, even when nothing will be written.
        File file = FileHelper.verifyFile(local, true);
        // When external storage is not mounted, the file is returned unwritten and no error is
        // raised.
        if (StringHandler.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())) {
            if (bitmap != null) {
                try {
                    stream = new BufferedOutputStream(new FileOutputStream(local));
                    // Always JPEG, whatever extension local has.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
                    stream.flush();
                    stream.close();
                } catch (Throwable e) {
                    Log.e(e);
                    // On the success path the stream was already closed above, and this second
                    // close only runs after a failure.
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Throwable ignored) {
                            Log.e(ignored);
                        }
                    }
                }
            }
            // The file length alone decides the outcome. A non-empty file is scanned into the
            // gallery, while an empty one (null bitmap or failed write) is deleted and a Throwable
            // is thrown.
            if (0 < file.length()) {
                refreshGallery(local);
            } else {
                try {
                    file.delete();
                } catch (Throwable e) {
                    Log.e(e);
                }
                throw new Throwable("Media save failure");
            }
        }
        return file;
    }

    /**
     * 读取本地媒资信息
     *
     * @param uri  本地路径
     * @return MediaBean
     */
    public static MediaBean readLocalMediaInfo(String uri) {
        // The empty map leads readMediaInfo to the single-argument setDataSource, used for plain
        // paths.
        return readMediaInfo(uri, Collections.<String, String>emptyMap());
    }


    /**
     * 读取远程媒资信息
     *
     * @param uri  远程地址
     * @return MediaBean
     */
    public static MediaBean readMediaInfo(String uri) {
        final Map<String, String> headers = new HashMap<String, String>() {
            {
                // A fixed browser-style User-Agent is sent with every remote metadata request.
                put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
            }
        };
        return readMediaInfo(uri, headers);
    }

    /**
     * 读取媒资信息
     *
     * @param uri  远程地址
     * @param headers 请求头
     * @return MediaBean
     */
    public static MediaBean readMediaInfo(String uri, Map<String, String> headers) {
        MediaMetadataRetriever retriever = null;
        MediaBean mediaInfo = null;
        try {
            if (!StringHandler.isEmpty(uri)) {
                retriever = new MediaMetadataRetriever();
                // Headers are used only when present. A null or empty map falls back to
                // setDataSource(uri).
                if (headers != null && !headers.isEmpty()) {
                    retriever.setDataSource(uri, headers);
                } else {
                    retriever.setDataSource(uri);
                }
                // Each metadata string goes through NumberHelper, so keys the file lacks, such as
                // width for audio, become whatever NumberHelper returns for them.
                mediaInfo = new MediaBean(
                        NumberHelper.getLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)),
                        NumberHelper.getInteger(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                        NumberHelper.getInteger(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
            }
        } catch (Throwable e) {
            // Any failure in opening or reading the source gives null rather than a partly filled
            // bean.
            mediaInfo = null;
            Log.e(e);
        }
        if (retriever != null) {
            try {
                // Release runs on both the success and failure paths once a retriever exists.
                retriever.release();
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return mediaInfo;
    }

}
