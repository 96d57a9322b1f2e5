/*
 * Shows one gallery image in a zoomable PhotoView. newInstance stores a single bean in the
 * arguments, and initialView reads it back and loads its image. Taps on the image or its container
 * ask the hosting GalleryPreviewActivity whether the image should become enabled.
 */
package com.pribevia.work.benefitlife.override.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.activity.GalleryPreviewActivity;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillHotGalleryBean;
import com.pribevia.work.benefitlife.override.base.RefreshFragment;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.Log;

import java.io.Serializable;

/**
 * 图片预览 Fragment
 */
public class GalleryPreviewFragment extends RefreshFragment {

    PhotoView iv_image;

    /**
     * Only args[0] is used, and it must be Serializable or the cast throws. Calling with no
     * arguments fails with an index error.
     */
    public static <T> GalleryPreviewFragment newInstance(T... args) {
        Bundle bundle = new Bundle();
        GalleryPreviewFragment fragment = new GalleryPreviewFragment();
        bundle.putSerializable("data", (Serializable) args[0]);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gallery_preview;
    }

    @Override
    public void initialView() {
        super.initialView();

        // The view starts disabled, and within this class only the result of the activity's update
        // call in onClick can enable it.
        iv_image.setEnabled(false);
        iv_image.setScaleType(ImageView.ScaleType.FIT_CENTER);

        BillHotGalleryBean gallery = (BillHotGalleryBean) getArguments().get("data");
        if (gallery != null) {
            reloadImage(gallery);
        }
    }

    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.fl_container:
            case R.id.iv_image:
                try {
                    if (mContext instanceof GalleryPreviewActivity) {
                        iv_image.setEnabled(((GalleryPreviewActivity) mContext).update());
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                break;
        }
    }

    public void reloadImage(final BillHotGalleryBean item) {
        if (item == null) return;

        try {
            // The path comes from StringHandler.defVal over cropPath and image. Any failure while
            // loading is logged rather than thrown.
            ImageHelper.imageLoader(mContext, iv_image, StringHandler.defVal(item.cropPath, item.image));
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
