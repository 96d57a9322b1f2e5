/*
 * Lists promotion entries, each row holding its own horizontal list of flag labels. onCreateHolder
 * inflates item_extemd, and each ExtendSonItemHolder builds a nested RecyclerView with an
 * ExtendSonItemFlagAdapter over the holder's own mData list. On each update the holder fills its
 * text and image views from the ExtendListBean at the position. It then replaces mData with the
 * bean's items and notifies the flag adapter, so a row recycled to another bean shows only that
 * bean's flags.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.ExtendBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ExtendListBean;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 推广界面Adapter-子List嵌套
 */

public class ExtendSonItemAdapter extends Adapter<ExtendSonItemAdapter.ExtendSonItemHolder, ExtendListBean> {

    public ExtendSonItemAdapter(Context context, Collection<ExtendListBean> data) {
        super(context, data);
    }

    @Override
    public ExtendSonItemHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ExtendSonItemHolder(inflater.inflate(R.layout.item_extemd, parent, false));
    }

    class ExtendSonItemHolder extends Holder<ExtendListBean> {
        View image_container;
        ImageView iv_image;
        TextView tv_type;
        TextView tv_used;
        TextView tv_name;
        TextView tv_num;
        RecyclerView rv_container;
        TextView tv_create;
        /**
         * Flag adapter for rv_container. It is set once in the constructor and reused for every
         * bean the holder shows.
         */
        private Adapter mAdapter;
        /**
         * Backing list for the nested flag list. It is handed to the flag adapter, read by the
         * spacing decoration, and refilled on each update.
         */
        private final List<ExtendBean> mData = new ArrayList<>();

        public ExtendSonItemHolder(View itemView) {
            super(itemView);
            // tv_create and rv_container must already be bound when super(itemView) returns, since
            // they are used here. The holder itself receives tv_create's clicks.
            tv_create.setOnClickListener(this);
            {
                // Nested scrolling is off so the horizontal flag list does not pass nested scroll
                // events to its parents.
                rv_container.setNestedScrollingEnabled(false);
                LinearLayoutManager manager = new LinearLayoutManager(ExtendSonItemAdapter.this.mContext);
                rv_container.setLayoutManager(manager);
                mAdapter = new ExtendSonItemFlagAdapter(ExtendSonItemAdapter.this.mContext, mData);
                rv_container.setAdapter(mAdapter);
                manager.setOrientation(OrientationHelper.HORIZONTAL);
                rv_container.addItemDecoration(new RecyclerView.ItemDecoration() {
                    private final int WIDTH_4 = (int) ResourcesHelper.getDimension(R.dimen.dp_4);

                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        try {
                            // Each flag gets a dp_4 gap on its right except the last. With three
                            // flags, positions 0 and 1 get the gap and position 2 gets none.
                            int logicPos = parent.getChildLayoutPosition(view);
                            // no spacing after the last flag
                            boolean noOffset = mData.size() - 1 == logicPos;
                            outRect.right = noOffset ? 0 : WIDTH_4;
                        } catch (Throwable e) {
                            // Any failure while computing offsets is only logged, leaving outRect
                            // as super set it.
                            Log.e(e);
                        }
                    }
                });
            }
        }

        @Override
        public ExtendListBean update(Collection<ExtendListBean> data, int position) {
            ExtendListBean bean = ((List<ExtendListBean>) data).get(position);
            ImageHelper.imageTopLoader(ExtendSonItemAdapter.this.mContext, iv_image, bean.pic, 6, R.mipmap.default_image);
            tv_type.setText(bean.typeName);
            tv_used.setText(bean.shopUseNum);
            tv_name.setText(bean.title);
            tv_num.setText(bean.orderNum);
            tv_create.setText(bean.butName);
            // Clearing before refilling keeps flags from the previously shown bean out of a
            // recycled row. Null or empty items leave the inner list empty.
            mData.clear();
            List<ExtendBean> items = bean.items;
            if (items != null && !items.isEmpty()) {
                mData.addAll(items);
            }
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
            return bean;
        }
    }
}
