/*
 * Shows one image from a URI passed in the launching Intent, with a title and a save button, and
 * copies that image into the device gallery on tap. initSetting reads the URI, title and button
 * text from Intent extras, and initData relies on them already being set. A tap loads the image
 * again as a Bitmap through Glide, writes it under DCIM/Camera/, shows a toast and asks the media
 * scanner to index the file. A progress dialog covers the download and is closed after success or
 * failure.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.FileHelper;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.io.File;

public class MediaPreviewActivity extends BaseActivity {

    /**
     * These are set by the generated view binder through package access, so they must stay
     * non-private and keep these names.
     */
    LinearLayout root_container;
    SmartRefreshLayout srl_container;
    MultipleTitleBar mtb_title;
    AppCompatImageView iv_image;
    AppCompatTextView tv_save;

    /**
     * If reading the Intent throws, the catch only logs, and any extra not yet read stays null.
     */
    private String mUri;
    private String mTitle;
    private String mSave;

    @Override
    public int getContentViewId() {
        return R.layout.activity_media_preview;
    }

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            setStatusColor(Color.BLACK);

            Intent intent = getIntent();
            mUri = IntentHelper.getValue(intent, "data");
            mTitle = IntentHelper.getValue(intent, "title");
            mSave = IntentHelper.getValue(intent, "other");
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void initData() {
        //滚动视图容器
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));

        //标题
        mtb_title.setLeftImage(R.mipmap.back)
                .setTitle(StringHandler.defVal(mTitle, "小程序二维码"), ResourcesHelper.getDimension(R.dimen.sp_17), Color.WHITE)
                .setRightThreeInvisibleImage();

        //图片
        ImageHelper.imageLoader(mContext, iv_image, mUri, R.mipmap.default_image);
        //快速保存到相册
        tv_save.setText(StringHandler.defVal(mSave, "快速保存到相册"));
    }

    public void onClick(View v) {
        try {
            //下载小程序码
            if (!StringHandler.isEmpty(mUri))
                downloadCode(mUri);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    //刷新媒体库
    private void refreshCameraGallery(File photo) {
        try {
            // A scan is requested only for a file that exists, so nothing is broadcast after a
            // failed save.
            if (null == photo || !photo.exists()) return;

            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(photo));
            sendBroadcast(mediaScanIntent);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 下载小程序码
     */
    private void downloadCode(String uri) {
        try {
            // Every path below must reach dismissDialog, or the dialog stays on screen.
            showsDialog();

            // Glide loads asynchronously and reports back through onResourceReady or onLoadFailed.
            Glide.with(mContext).load(uri).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    try {
                        // A null or missing returned file is treated as a failed save.
                        File photo = FileHelper.saveBitmap(resource, String.format("%s/Camera/", Environment.DIRECTORY_DCIM));
                        if (null != photo && photo.exists()) {
                            showToast("已保存到手机相册");
                            refreshCameraGallery(photo);//刷新媒体库
                        } else {
                            showToast("保存失败，请稍后重试");
                        }
                    } catch (Throwable e) {
                        showToast("保存失败，请稍后重试");
                        Log.e(e.toString());
                    }
                    // This is placed after the try/catch so the dialog closes whether the save
                    // worked or threw.
                    dismissDialog();
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    showToast("保存失败，请稍后后重试");
                    Log.e(e.toString());
                    dismissDialog();
                }
            });
        } catch (Throwable e) {
            // This outer catch handles errors thrown while starting the load, before either
            // callback runs.
            showToast("保存失败，请稍后后重试");
            Log.e(e.toString());
            dismissDialog();
        }
    }
}
