/*
 * Shows an in-store display stand screen with an image and a download link, both taken from a
 * StoreStandBean passed in the launching intent under "data". A tap on the link text or on the
 * copy icon puts that link on the clipboard. initSetting reads the bean first, then initData uses
 * it to fill the views bound to the fields below.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.StoreStandBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class StoreStandActivity extends BaseActivity {
    LinearLayout root_container;
    SmartRefreshLayout srl_container;
    MultipleTitleBar mtb_title;
    AppCompatImageView iv_image;
    AppCompatTextView tv_tips;
    AppCompatTextView tv_uri;
    AppCompatImageView iv_copy;
    /**
     * Filled in initSetting and read by initData and onClick.
     */
    private StoreStandBean mStoreStandBean;/* 店内宣传展架 bean */

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            this.setStatusColor(Color.BLACK);
            // A new empty bean is passed to the helper as the default value for the "data" extra.
            this.mStoreStandBean = IntentHelper.getValue(this.getIntent(), "data", new StoreStandBean());
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void initData() {
        // The padding is three quarters of the status bar height, truncated by the int cast: a
        // height of 75 gives 56.25, so 56 pixels.
        ViewHelper.setPadding(this.root_container, (int) (ViewHelper.getStatusHeight() * 0.75F));
        this.mtb_title.setLeftImage(R.mipmap.back)
                .setTitle("店内宣传展架", ResourcesHelper.getDimension(R.dimen.sp_17), Color.WHITE)
                .setRightThreeInvisibleImage();
        // The mipmap image is passed together with bigImgUrl to the image loader.
        ImageHelper.imageLoader(this.mContext, this.iv_image, this.mStoreStandBean.bigImgUrl, R.mipmap.image_stand);
        this.tv_uri.setText(this.mStoreStandBean.downloadUrl);
    }

    /**
     * Serves both tv_uri and iv_copy and does the same copy for either. It returns quietly when
     * there is no bean or the link is empty, and it logs any failure instead of throwing.
     */
    public void onClick(View view) {
        try {
            if (this.mStoreStandBean == null) {
                return;
            }
            String downloadUrl = this.mStoreStandBean.downloadUrl;
            if (StringHandler.isEmpty(downloadUrl)) {
                return;
            }
            ClipboardManager manager = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
            // The link goes on the clipboard as a raw URI clip parsed from the same string shown
            // in tv_uri.
            manager.setPrimaryClip(ClipData.newRawUri("Label", Uri.parse(downloadUrl)));
            this.showToast("已成功复制到剪切板");
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_store_stand;
    }
}
