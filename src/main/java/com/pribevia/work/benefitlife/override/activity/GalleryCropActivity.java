/*
 * Lets the user crop an image whose path arrives in the launching intent, rotate it, and return
 * the saved crop. initSetting reads the path and an optional scale array from the intent. initData
 * applies the scale to the clip view and loads the image as a bitmap with Glide. Saving clips and
 * writes the file on a ThreadPool worker. Back on the UI thread it checks that the file exists,
 * refreshes the gallery and finishes with RESULT_OK, putting the path in the "data" extra.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.handler.ImageHandler;
import com.pribevia.work.benefitlife.override.handler.ThreadPool;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.MediaHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.ClipImageLayout;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.io.File;
import java.util.UUID;

public class GalleryCropActivity extends BaseActivity {

    // View
    MultipleTitleBar mtb_title;
    ClipImageLayout cil_image;

    // group
    private int[] mScale;
    // item
    private String mTitle;
    private String mPath;
    // other
    private int mRotateCount;
    private Bitmap mBitmap;

    @Override
    public int getContentViewId() {
        return R.layout.activity_gallery_crop;
    }

    @Override
    public void initSetting() {
        // super.initSetting runs outside the try, so its exceptions are not swallowed here, unlike
        // the steps below.
        super.initSetting();
        try {
            // 更新状态栏颜色
            setStatusColor(Color.parseColor("#00FFFFFF"));
            // Intent
            final Intent intent = getIntent();
            // 标题
            mTitle = IntentHelper.getValue(intent, "title");
            // 路径
            mPath = IntentHelper.getValue(intent, "data");
            // 缩放数组
            mScale = intent.getIntArrayExtra("scale");
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        // 更新状态栏区域高度
        ViewHelper.setPadding(mtb_title, (int) (ViewHelper.getStatusHeight() * 0.75F), true);
        // ClipImageLayout
        try {
            // 设置缩放比例
            if (null != mScale && 1 < mScale.length) {
                cil_image.onScaleChanged(mScale[0], mScale[1]);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // Glide decodes the path asynchronously; when the bitmap arrives it is shown, kept in
        // mBitmap and the rotation count is reset to 0.
        Glide.with(mContext).load(mPath).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap bitmap, final GlideAnimation<? super Bitmap> glide) {
                try {
                    // 设置图片
                    cil_image.setImageBitmap(mBitmap = bitmap, mRotateCount = 0);
                    Log.e(mPath, bitmap);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
    }

    /**
     * Each rotation turns the currently shown image by −90 degrees, so four presses bring it
     * back to the start.
     */
    public void onClick(final View view) {
        try {
            switch (view.getId()) {
                // 保存
                case R.id.tv_three:
                    // The dialog stays up until the UI-thread step below dismisses it.
                    showsDialog(new String[]{"保存中..."});
                    ThreadPool.getInstance().submit(() -> {
                        try {
                            // 通过UUID生成保存文件名
                            final String path = MediaHelper.getSignature(UUID.randomUUID().toString());
                            // Clip or write failures are only logged; success is judged afterwards
                            // by whether the file exists.
                            try {
                                Bitmap bitmap = cil_image.clip();
                                MediaHelper.saveBitmap(bitmap, path);
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            // Dismissing the dialog, showing a toast, setting the result and
                            // finishing run on the main thread, so they are posted back from the
                            // worker.
                            runOnUiThread(() -> {
                                try {
                                    // 隐藏加载框
                                    dismissDialog();
                                    // 判断文件是否存在
                                    if (!new File(path).exists()) {
                                        showToast("保存失败，请检查确认");
                                    } else {
                                        // 刷新相册
                                        MediaHelper.refreshGallery(path);
                                        // 返回数据
                                        final Intent data = new Intent();
                                        data.putExtra("data", path);
                                        // 设置数据
                                        setResult(RESULT_OK, data);
                                        // 关闭
                                        finish();
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                            });
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    });
                    break;
                // 旋转
                case R.id.tv_one:
                    // 获取图片
                    Bitmap bitmap = ImageHandler.getBitmapFromView(cil_image.getClipImageView());
                    // 旋转图片
                    bitmap = ImageHandler.adjustPhotoRotation(bitmap, -90.0F);
                    // 重新设置
                    cil_image.setImageBitmap(bitmap, ++mRotateCount);
                    break;
                // 返回
                case R.id.tv_two:
                    finish();
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
