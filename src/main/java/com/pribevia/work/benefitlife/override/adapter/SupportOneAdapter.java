/*
 * Shows a list of ServiceBean items, one item_support_one row each. The base Adapter calls
 * onCreateHolder to inflate a row and wrap it in a SupportOneHolder, whose view fields are the
 * ones the matching ViewBinder fills. update then fills those views from the item at the given
 * position and returns it.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.ServiceBean;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class SupportOneAdapter extends Adapter<SupportOneAdapter.SupportOneHolder, ServiceBean> {

    public SupportOneAdapter(Context context, Collection<ServiceBean> items) {
        super(context, items);
    }

    @Override
    public SupportOneHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Passing false for attachToRoot gives the row the parent's layout params without adding
        // it to the parent here.
        return new SupportOneHolder(inflater.inflate(R.layout.item_support_one, parent, false));
    }

    class SupportOneHolder extends Holder<ServiceBean> {
        AppCompatImageView iv_image;
        AppCompatTextView tv_time;
        AppCompatTextView tv_name;
        AppCompatTextView tv_content;
        AppCompatTextView tv_left;
        AppCompatTextView tv_right;
        View view_line;

        public SupportOneHolder(View itemView) {
            super(itemView);
        }

        @Override
        public ServiceBean update(Collection<ServiceBean> items, int itemPosition) {
            // Only the first row gets a dp_10 top margin. Every other row is reset to 0 because a
            // recycled holder may still carry the margin from position 0. Any failure, such as
            // layout params that are not RecyclerView.LayoutParams, is logged and binding carries
            // on.
            try {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                params.topMargin = itemPosition == 0 ? (int) ResourcesHelper.getDimension(R.dimen.dp_10) : 0;
                itemView.setLayoutParams(params);
            } catch (Throwable e) {
                Log.e(e);
            }
            // The cast requires the items collection to be a List; any other Collection throws
            // ClassCastException here.
            ServiceBean item = ((List<ServiceBean>) items).get(itemPosition);
            ImageHelper.imageLoader(SupportOneAdapter.this.mContext, iv_image, item.pic, 3, R.mipmap.default_image);
            // Set to VISIBLE on every bind, so the divider always shows.
            view_line.setVisibility(View.VISIBLE);
            tv_time.setText(item.duration);
            tv_name.setText(item.name);
            tv_content.setText(item.describe);
            tv_left.setText(item.count);
            tv_right.setText(item.date);
            return item;
        }
    }
}
