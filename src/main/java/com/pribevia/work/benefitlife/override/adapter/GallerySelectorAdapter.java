/*
 * Lists gallery folders, one GallerySelectorBean per item, each with a cover image, a name, an
 * item count and a badge counting how many of the folder's items are in the shared selection list.
 * The badge count is found on each bind by intersecting a copy of the selection with the folder's
 * beans.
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
import com.pribevia.work.benefitlife.override.api.bean.origin.GallerySelectorBean;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 相册文件夹
 */
public class GallerySelectorAdapter extends Adapter<GallerySelectorAdapter.GalleryHolder, GallerySelectorBean> {
    private final List<BillHotGalleryBean> mContainer;

    public GallerySelectorAdapter(Context context, Collection<GallerySelectorBean> container, List<BillHotGalleryBean> selectedHolder) {
        super(context, container);
        // Kept by reference, so each update reads the selection's current content.
        mContainer = selectedHolder;
    }

    @Override
    public GalleryHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent,
                                        int viewType) {
        return new GalleryHolder(inflater.inflate(
            R.layout.item_gallery_selector, parent, false));
    }

    class GalleryHolder extends Holder<GallerySelectorBean> {
        View item_container;
        View top_container;
        View whl_container;
        View fl_container;
        AppCompatImageView iv_image;
        AppCompatTextView tv_number;
        AppCompatTextView tv_name;
        AppCompatTextView tv_total;
        AppCompatImageView iv_right;
        View view_line;

        public GalleryHolder(View itemView) {
            super(itemView);
        }

        @Override
        public GallerySelectorBean update(Collection<GallerySelectorBean> container, int position) {
            // Copied first because retainAll changes the list in place; running it on mContainer
            // itself would drop the other folders' selections.
            List<BillHotGalleryBean> holder_ = new ArrayList<>(mContainer);
            GallerySelectorBean holder = ((List<GallerySelectorBean>) container).get(
                position);
            ImageHelper.imageLoader(mContext, iv_image, holder.image, R.mipmap.default_image);
            tv_name.setText(holder.name);
            List<BillHotGalleryBean> data = holder.beans;
            // keep only the selected items that belong to this folder
            holder_.retainAll(data);
            // The total counts every item in the folder, not only the selected ones.
            tv_total.setText(StringHandler.format("(%s)", data.size()));
            // The badge is hidden and unselected for the item at position 0 or for a folder with
            // no selected items; e.g. a folder at position 2 holding 5 items, 2 of them selected,
            // shows "(5)" and a visible, selected badge reading "2".
            boolean isFirst = 0 == position || holder_.isEmpty();
            fl_container.setVisibility(isFirst ? View.GONE : View.VISIBLE);
            tv_number.setText(StringHandler.format("%s", holder_.size()));
            view_line.setVisibility(View.VISIBLE);
            iv_right.setVisibility(View.VISIBLE);
            fl_container.setSelected(!isFirst);
            return holder;
        }
    }
}
