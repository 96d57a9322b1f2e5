/*
 * Shows the pictures of a goods gallery, one BillHotGalleryBean per item, with type -1 marking the
 * isAdd entry. update chooses which image field to load through hasImage, masks items by upload
 * status and shows the master label only when mType is 1.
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

public class GoodsGalleryAdapter extends Adapter<GoodsGalleryAdapter.GalleryHolder, BillHotGalleryBean> {
    /**
     * Fixed at construction; only the value 1 makes tv_master show on items that are not the add
     * entry.
     */
    public final int mType;

    public GoodsGalleryAdapter(int type, Context context, Collection<BillHotGalleryBean> container) {
        super(context, container);
        mType = type;
    }

    @Override
    public GalleryHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new GalleryHolder(inflater.inflate(R.layout.item_goods_gallery, parent, false));
    }

    // true when the value is purely numeric or empty
    private boolean hasImage(Object o) {
        // Any throwable in the check is logged and counts as false.
        try {
            String s = String.valueOf(o);
            if (Pattern.compile("^\\d+$").matcher(s).find()) {
                return true;
            }
            if (StringHandler.isEmpty(s)) {
                return true;
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return false;
    }

    class GalleryHolder extends Holder<BillHotGalleryBean> {
        View item_container;
        View whl_container;
        AppCompatImageView iv_image;
        AppCompatTextView view_mask;
        AppCompatTextView tv_master;
        View view_status;

        public GalleryHolder(View itemView) {
            super(itemView);
            // The holder itself handles clicks on the status view and the master label.
            view_status.setOnClickListener(this);
            tv_master.setOnClickListener(this);
        }

        @Override
        public BillHotGalleryBean update(Collection<BillHotGalleryBean> container, int position) {
            BillHotGalleryBean holder = ((List<BillHotGalleryBean>) container).get(position);
            boolean isAdd = -1 == holder.type;
            // Items that are not the add entry and whose image is all digits or empty load uri
            // instead; e.g. image "42" loads uri, while the add entry always loads image.
            Object uri = isAdd || !hasImage(holder.image) ? holder.image : holder.uri;
            ImageHelper.imageLoader(mContext, iv_image, uri, 3, R.mipmap.default_image);
            // The mask shows for non-add items with status 0 or below; status 0 reads as upload
            // failed, a negative status as uploading, and a positive status hides the mask.
            view_mask.setVisibility(!isAdd && holder.status <= 0 ? View.VISIBLE : View.GONE);
            tv_master.setVisibility(!isAdd && 1 == mType ? View.VISIBLE : View.GONE);
            view_mask.setText(holder.status == 0 ? "上传失败" : "上传中...");
            view_status.setVisibility(isAdd ? View.GONE : View.VISIBLE);
            tv_master.setSelected(holder.master);
            return holder;
        }
    }
}
