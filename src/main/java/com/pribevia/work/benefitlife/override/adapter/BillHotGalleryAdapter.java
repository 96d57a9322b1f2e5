/*
 * Shows gallery tiles for managing hot-goods images: the adapter inflates item_bill_hot_gallery
 * per tile, and BillHotAddHolder.update sets the image, upload mask, master marker and delete
 * button from the BillHotGalleryBean at that position.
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
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

// 爆款管理画廊图片
public class BillHotGalleryAdapter extends Adapter<BillHotGalleryAdapter.BillHotAddHolder, BillHotGalleryBean> {

    public BillHotGalleryAdapter(Context context, Collection<BillHotGalleryBean> beans) {
        super(context, beans);
    }

    @Override
    public BillHotAddHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        return new BillHotAddHolder(inflater.inflate(R.layout.item_bill_hot_gallery, parent, false));
    }

    class BillHotAddHolder extends Holder<BillHotGalleryBean> {

        View item_container;
        View whl_container;
        View fl_container;
        AppCompatImageView iv_image;
        AppCompatTextView view_mask;
        AppCompatTextView tv_master;
        AppCompatImageView iv_delete;

        public BillHotAddHolder(View itemView) {
            super(itemView);
            // The fields must already be bound when super(itemView) returns, or these calls throw
            // NullPointerException. Clicks on the master marker and the delete icon go to the
            // holder's own listener.
            tv_master.setOnClickListener(this);
            iv_delete.setOnClickListener(this);
        }

        @Override
        public BillHotGalleryBean update(Collection<BillHotGalleryBean> beans, int position) {
            BillHotGalleryBean bean = ((List<BillHotGalleryBean>) beans).get(position);
            // type 1 marks an image entry. Such tiles hide the master marker, its container and
            // the delete icon.
            boolean isImage = 1 == bean.type;
            ImageHelper.imageLoader(mContext, iv_image, bean.image, isImage ? 0 : 6, R.mipmap.default_image);
            // The mask shows only for non-image entries with status at most 0. Status 0 reads
            // "上传失败", a negative status reads "上传中...", and a positive status hides the mask.
            view_mask.setVisibility(!isImage && bean.status <= 0 ? View.VISIBLE : View.GONE);
            view_mask.setText(bean.status == 0 ? "上传失败" : "上传中...");
            tv_master.setVisibility(isImage ? View.GONE : View.VISIBLE);
            // Both views copy tv_master's visibility, so these lines must stay after the line that
            // sets it.
            fl_container.setVisibility(tv_master.getVisibility());
            iv_delete.setVisibility(tv_master.getVisibility());
            tv_master.setSelected(bean.master);
            return bean;
        }

    }

}
