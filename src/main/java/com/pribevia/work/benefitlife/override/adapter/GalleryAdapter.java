/*
 * Binds each gallery BillHotGalleryBean to an item view. Besides its item list, the adapter holds
 * the list of selected items and a MediaBundleBean of flags. update reads both on each bind to
 * choose the image, the crop-tip text, which labels show and the item's number in the selection.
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
import com.pribevia.work.benefitlife.override.api.bean.origin.MediaBundleBean;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

/**
 * 相册
 */
public class GalleryAdapter extends Adapter<GalleryAdapter.GalleryHolder, BillHotGalleryBean> {
    private final MediaBundleBean mMediaBundleBean;
    private final List<BillHotGalleryBean> mContainer;

    public GalleryAdapter(Context context, Collection<BillHotGalleryBean> container,
                          List<BillHotGalleryBean> selectedHolder, MediaBundleBean mediaBundleBean) {
        super(context, container);
        mContainer = selectedHolder;
        mMediaBundleBean = mediaBundleBean;
    }

    @Override
    public GalleryHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent,
                                        int viewType) {
        return new GalleryHolder(inflater.inflate(
            R.layout.item_gallery, parent, false));
    }

    class GalleryHolder extends Holder<BillHotGalleryBean> {
        View item_container;
        View whl_container;
        AppCompatImageView iv_image;
        AppCompatTextView tv_status;
        AppCompatTextView tv_selected;

        public GalleryHolder(View itemView) {
            super(itemView);
            // The holder itself is the click listener for both labels.
            tv_status.setOnClickListener(this);
            tv_selected.setOnClickListener(this);
        }

        @Override
        public BillHotGalleryBean update(Collection<BillHotGalleryBean> container, int position) {
            BillHotGalleryBean holder = ((List<BillHotGalleryBean>) container).get(position);
            // Items whose type is 9 load their thumbnail; all others load their image.
            Object uri = 9 == holder.type ? holder.thumbnail : holder.image;
            ImageHelper.imageLoader(mContext, iv_image, uri, R.mipmap.default_image);
            if (1 == mMediaBundleBean.force) {
                String[] tips = mMediaBundleBean.cropTips;
                // The crop state wraps around the tips array, e.g. cropState 3 with two tips shows
                // tips[1].
                tv_status.setText(tips[holder.cropState % tips.length]);
            }
            // indexOf uses equals, so the number shown is the item's 1-based place in the
            // selection: the third selected item shows "3", while an unselected one (index -1)
            // shows empty text and is not marked selected.
            int position_ = mContainer.indexOf(holder);
            boolean isVideo = 1 == holder.type;
            boolean isPreview = 1 == mMediaBundleBean.preview;
            // Items of type 1 never show either label; the status label also needs the preview
            // flag to be 1 and the item's own selected flag.
            tv_status.setVisibility(!isVideo && isPreview && holder.selected ?
                View.VISIBLE : View.GONE);
            tv_selected.setVisibility(!isVideo && isPreview ? View.VISIBLE : View.GONE);
            tv_selected.setText(String.format("%s", position_ < 0 ? "" : position_ + 1));
            tv_selected.setSelected(0 <= position_);
            return holder;
        }
    }
}
