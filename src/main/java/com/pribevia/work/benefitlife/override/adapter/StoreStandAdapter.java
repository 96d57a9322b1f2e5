/*
 * Displays one image per StoreStandBean, loading its smallImgUrl through ImageHelper with
 * default_image passed along. onCreateHolder inflates item_store_stand for every row, and the
 * holder only draws that image.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.StoreStandBean;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class StoreStandAdapter extends Adapter<StoreStandAdapter.StoreStandHolder, StoreStandBean> {

    public StoreStandAdapter(Context context, Collection<StoreStandBean> datas) {
        super(context, datas);
    }

    @Override
    public StoreStandHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new StoreStandHolder(inflater.inflate(R.layout.item_store_stand, parent, false));
    }

    class StoreStandHolder extends Holder<StoreStandBean> {

        View whl_container;
        AppCompatImageView iv_image;

        public StoreStandHolder(View itemView) {
            super(itemView);
        }

        @Override
        public StoreStandBean update(Collection<StoreStandBean> bean, int position) {
            // The collection handed to update must be a List, since the item is read by index; any
            // other Collection type throws ClassCastException here.
            StoreStandBean item = ((List<StoreStandBean>) bean).get(position);
            ImageHelper.imageLoader(mContext, iv_image, item.smallImgUrl, 10, R.mipmap.default_image);
            return item;
        }

    }

}
