/*
 * Shows order-delivery rows, each with a title, a description, a switch with status text and a
 * three-column grid of sub-items. The grid's items live in the row's own list and nested adapter.
 * Taps on a row or on a grid cell go through onItemCallback, which hands the tapped bean to the
 * context if it implements OCallback. Lifting a touch on the switch instead reports the row
 * position to the context as an AnyCallback.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.suke.widget.SwitchButton;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.ManageItemBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ManageSecondBean;
import com.pribevia.work.benefitlife.override.callback.AnyCallback;
import com.pribevia.work.benefitlife.override.callback.OCallback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OrderDeliveryAdapter extends Adapter<OrderDeliveryAdapter.OrderDeliveryHolder, ManageSecondBean> {

    public OrderDeliveryAdapter(Context context, Collection<ManageSecondBean> data) {
        super(context, data);
    }

    @Override
    public OrderDeliveryHolder onCreateHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        return new OrderDeliveryHolder(layoutInflater.inflate(R.layout.item_order_delivery, viewGroup, false));
    }

    @Override
    public void onItemClick(View itemView, int position) {
        onItemCallback(itemView, mData, position);
    }

    class OrderDeliveryHolder extends Holder<ManageSecondBean> implements View.OnTouchListener {

        AppCompatTextView tv_name;
        AppCompatTextView tv_status;
        AppCompatTextView tv_describe;
        SwitchButton sb_switch;
        View view_one;
        RecyclerView rv_container;
        View view_two;

        /**
         * Holds the current row's sub-items. The nested adapter is built with it, and grid click
         * lookups read it.
         */
        private final List<ManageItemBean> mChildData = new ArrayList<>();
        private Adapter mAdapter;

        public OrderDeliveryHolder(View itemView) {
            super(itemView);
            // These lines use view fields right after super returns, so they rely on the views
            // being bound by then. Disabling nested scrolling keeps the grid from taking part in
            // nested scrolling with the outer list.
            rv_container.setNestedScrollingEnabled(false);
            rv_container.setLayoutManager(new GridLayoutManager(OrderDeliveryAdapter.this.mContext, 3));
            rv_container.setAdapter(mAdapter = new OrderDeliveryChildAdapter(OrderDeliveryAdapter.this.mContext, mChildData));
            sb_switch.setOnTouchListener(this);
            // A tapped grid cell is resolved against mChildData, so its position indexes this
            // row's sub-items, not the outer list.
            mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    onItemCallback(itemView, mChildData, position);
                }
            });
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            try {
                // Only ACTION_UP reports. It passes the row's layout position and the fixed value
                // 1, and only when the context is an AnyCallback.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (OrderDeliveryAdapter.this.mContext instanceof AnyCallback) {
                        ((AnyCallback) OrderDeliveryAdapter.this.mContext).callback(getLayoutPosition(), 1);
                    }
                    return true;
                }
            } catch(Throwable e) {
                Log.e(e.toString());
            }
            // Returning true for every event consumes it, so the switch's own touch handling never
            // runs and its state changes only through update.
            return true;
        }

        @Override
        public ManageSecondBean update(Collection<ManageSecondBean> data, int position) {
            ManageSecondBean bean = ((List<ManageSecondBean>)data).get(position);
            tv_name.setText(bean.title);
            tv_describe.setText(bean.subTitle);
            // Only isOpen equal to 1 checks the switch; 0 or any other value leaves it unchecked.
            // The status text is then read back from the switch.
            sb_switch.setChecked(1 == bean.isOpen);
            tv_status.setText(!sb_switch.isChecked() ? "未开启" : "已开启");

            // Holders are recycled, so the previous row's sub-items are cleared first. A null or
            // empty items list leaves an empty grid.
            mChildData.clear();
            List<ManageItemBean> sub = bean.items;
            if(sub != null && !sub.isEmpty()) {
                mChildData.addAll(sub);
            }
            mAdapter.notifyDataSetChanged();
            return bean;
        }

    }

    class OrderDeliveryChildAdapter extends Adapter<OrderDeliveryChildHolder, ManageItemBean> {

        public OrderDeliveryChildAdapter(Context context, Collection<ManageItemBean> data) {
            super(context, data);
        }

        @Override
        public OrderDeliveryChildHolder onCreateHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
            return new OrderDeliveryChildHolder(layoutInflater.inflate(R.layout.item_order_delivery_child, viewGroup, false));
        }

    }

    class OrderDeliveryChildHolder extends Holder<ManageItemBean> {

        AppCompatImageView iv_image;
        AppCompatTextView tv_submit;

        public OrderDeliveryChildHolder(View itemView) {
            super(itemView);
        }

        @Override
        public ManageItemBean update(Collection<ManageItemBean> data, int position) {
            ManageItemBean bean = ((List<ManageItemBean>)data).get(position);
            ImageHelper.imageLoader(OrderDeliveryAdapter.this.mContext, iv_image, bean.pic, R.mipmap.default_image);
            tv_submit.setText(bean.title);
            return bean;
        }

    }

    /**
     * Failures such as a non-List collection or a bad position are caught and logged instead of
     * reaching the click handler.
     */
    private void onItemCallback(View itemView, Collection<?> data, int position) {
        try {
            if (mContext instanceof OCallback) {
                ((OCallback) mContext).callback(itemView, ((List<?>) data).get(position));
            }
        }catch(Throwable e){
            Log.e(e.toString());
        }
    }

}
