/*
 * Shows a gallery of store images in which an item whose type is -1 is the add tile, and every
 * other item is an uploaded or uploading picture. Each picture shows a mask for a failed or
 * ongoing upload, and its view_status view is visible and clickable through the holder's listener;
 * the add tile hides both. hasImage decides, item by item, whether the local uri or the image
 * value is loaded.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillHotGalleryBean;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

public class StoreGalleryAdapter extends Adapter<StoreGalleryAdapter.GalleryHolder, BillHotGalleryBean> {

    public final int mType;

    public StoreGalleryAdapter(int type, Context context, Collection<BillHotGalleryBean> datas) {
        super(context, datas);
        mType = type;
    }

    @Override
    public GalleryHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new GalleryHolder(inflater.inflate(R.layout.item_store_gallery, parent, false));
    }

    class GalleryHolder extends Holder<BillHotGalleryBean> {

        View item_container;
        View whl_container;

        AppCompatImageView iv_image;
        AppCompatTextView view_mask;
        View view_status;

        public GalleryHolder(View itemView) {
            super(itemView);
            // This runs in the constructor, so view_status must already be bound when super
            // returns, or it throws NullPointerException.
            view_status.setOnClickListener(this);
        }

        @Override
        public BillHotGalleryBean update(Collection<BillHotGalleryBean> bean, int position) {
            BillHotGalleryBean item = ((List<BillHotGalleryBean>) bean).get(position);
            boolean isAdd = -1 == item.type;
            // For a non-add item whose image is "42" or empty, the uri is loaded; for a URL
            // string, or for the add tile, image itself is loaded.
            Object bindImage = !isAdd && hasImage(item.image) ? item.uri : item.image;
            ImageHelper.imageLoader(mContext, iv_image, bindImage, 3, R.mipmap.default_image);

            // A status above zero hides the mask. A status of zero shows the failed text and a
            // negative status shows the uploading text.
            view_mask.setVisibility(!isAdd && item.status <= 0 ? View.VISIBLE : View.GONE);
            view_mask.setText(0 == item.status ? "上传失败" : "上传中...");
            view_status.setVisibility(isAdd ? View.GONE : View.VISIBLE);
            return item;
        }

    }

    // True when the value is a plain number or empty, i.e. the local uri should be shown instead
    private boolean hasImage(Object obj) {
        try {
            String url = String.valueOf(obj);
            // With the ^ and $ anchors, find matches only strings made entirely of digits, so
            // "123" passes and "12a" does not.
            return Pattern.compile("^\\d+$").matcher(url).find() || StringHandler.isEmpty(url);
        } catch (Throwable thr) {
            // Any error is logged and treated as false, so the raw image value gets loaded.
            Log.e(thr.toString());
        }
        return false;
    }

}
