/*
 * Carries media picker settings: media type, selection limit, preview, crop and animation
 * switches, crop scale and the texts for each screen. Every setter returns this, so the factories
 * build a bundle in one chain. buildBundle checks scale to choose between a single-image crop
 * bundle and a plain image bundle. rebuildPart then recomputes force, preview and the tip from
 * scale, maxNumber and type.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.helper.Log;

public class MediaBundleBean extends BaseBean {

    public String from;

    public Object obj;

    public int index;

    /**
     * Where the code sets these flags, 1 means on and 0 means off; type 1 is video and type 0 is
     * image.
     */
    public int type,//媒体类型，视频还是图片
            maxNumber,//限定选择的最大数量值
            preview = 1,//是否预览
            force,//是否强制裁剪
            through,//是否强制跳过裁剪
            animate = 1,//是否有动画（滑动时）
            origin,//媒体来源
            result;//结果值
    /**
     * buildBundle uses the scale only when it has at least two entries and the first two are both
     * non-zero.
     */
    public int[] scale;

    public String galleryTitle;//相册标题
    public String previewTitle;//预览标题
    public String cropTitle;//裁剪标题

    public String galleryTips;//相册提示
    public String[] cropTips;//裁剪提示

    public MediaBundleBean setGalleryTitle(String galleryTitle) {
        this.galleryTitle = galleryTitle;
        return this;
    }

    public MediaBundleBean setPreviewTitle(String previewTitle) {
        this.previewTitle = previewTitle;
        return this;
    }

    public MediaBundleBean setCropTitle(String cropTitle) {
        this.cropTitle = cropTitle;
        return this;
    }

    public MediaBundleBean setGalleryTips(String galleryTips) {
        this.galleryTips = galleryTips;
        return this;
    }

    public MediaBundleBean setCropTips(String[] cropTips) {
        this.cropTips = cropTips;
        return this;
    }

    public MediaBundleBean setType(int type) {
        this.type = type;
        return this;
    }

    public MediaBundleBean setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
        return this;
    }

    public MediaBundleBean setPreview(int preview) {
        this.preview = preview;
        return this;
    }

    public MediaBundleBean setForce(int force) {
        this.force = force;
        return this;
    }

    public MediaBundleBean setThrough(int through) {
        this.through = through;
        return this;
    }

    public MediaBundleBean setAnimate(int animate) {
        this.animate = animate;
        return this;
    }

    public MediaBundleBean setOrigin(int origin) {
        this.origin = origin;
        return this;
    }

    public MediaBundleBean setScale(int[] scale) {
        this.scale = scale;
        return this;
    }

    public MediaBundleBean setResult(int result) {
        this.result = result;
        return this;
    }

    public MediaBundleBean setObject(Object object) {
        this.obj = object;
        return this;
    }

    public MediaBundleBean setIndex(int index) {
        this.index = index;
        return this;
    }

    public MediaBundleBean setFrom(String from) {
        this.from = from;
        return this;
    }

    /**
     * Call this after setScale, setMaxNumber and setType, since it reads them. Example: scale
     * {1,1}, maxNumber 1 and type 0 give force 1, preview 0 and a tip for at most 1 image.
     */
    public MediaBundleBean rebuildPart() {
        return setForce(null == scale ? 0 : 1)
                .setPreview(1 == maxNumber ? 0 : 1)
                .setGalleryTips(String.format("最多选择%s%s", maxNumber, 1 == type ? "个视频" : "张图片"));
    }

    public static MediaBundleBean buildBundle(int[] scale) {
        return buildBundle(scale, 1);
    }

    /**
     * 构建媒体照片
     *
     * @param scale {@link #scale}
     * @param max   {@link #maxNumber}
     * @return {@link MediaBundleBean}
     */
    public static MediaBundleBean buildBundle(int[] scale, int max) {
        // Example: {16, 9} with max 3 ends with force 1, preview 1, maxNumber 3 and through still
        // 1.
        try {
            if (null != scale && 1 < scale.length) {
                if (0 != scale[0] && 0 != scale[1]) {
                    return createImageBundle()
                            .setScale(scale)
                            .setMaxNumber(max)
                            .rebuildPart();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // A null, short or zero-containing scale, or any exception, falls back here, leaving force
        // 0 and preview 1.
        return createImageBundle(max);
    }

    /**
     * Starts from createImageBundle(1), so maxNumber is 1 and the tip already names one image;
     * preview, through and force are then overridden.
     */
    public static MediaBundleBean createImageBundle() {
        return createImageBundle(1)
                .setPreview(0)
                .setThrough(1)//默认跳过裁剪
                .setForce(1);

    }

    /**
     * Type 0 bundle; preview and animate keep their default of 1, while force and through stay 0.
     */
    public static MediaBundleBean createImageBundle(int max) {
        return new MediaBundleBean()
                .setType(0)
                .setMaxNumber(max)
                .setGalleryTitle("所有照片")
                .setPreviewTitle("预览图片")
                .setCropTitle("裁剪图片")
                .setCropTips(new String[]{"未裁剪", "已裁剪"})
                .setGalleryTips(String.format("最多选择%s张图片", max));
    }

    /**
     * Sets only type 1, the limit and the gallery texts; the preview and crop titles stay null.
     */
    public static MediaBundleBean createVideoBundle(int max) {
        return new MediaBundleBean()
                .setType(1)
                .setMaxNumber(max)
                .setGalleryTitle("所有视频")
                .setGalleryTips(String.format("最多选择%s个视频", max));
    }

}
