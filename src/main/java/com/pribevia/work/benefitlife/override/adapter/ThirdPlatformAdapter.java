/*
 * Shows a list of third-party platforms, one card per ThirdBean, each with a switch, a rule toggle
 * and a nested list of ThirdItemBean rows. Row clicks, child-row clicks and taps on the switch all
 * go to the hosting context, if it implements OCallback, as the tapped view plus the bean at that
 * position. Each top-level holder owns a child list and adapter, which it refills on every update.
 * The switch writes its checked state back into the bean. Child rows get a bottom margin between
 * items but none after the last.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.ThirdBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ThirdItemBean;
import com.pribevia.work.benefitlife.override.callback.OCallback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ThirdPlatformAdapter extends Adapter<ThirdPlatformAdapter.ThirdPlatformHolder, ThirdBean> {

    /**
     * Converted once per adapter to whole pixels; used as the bottom margin under view_two in
     * every child row except the last.
     */
    private final int DISTANCE = (int) ResourcesHelper.getDimension(R.dimen.dp_10);

    public ThirdPlatformAdapter(Context context, Collection<ThirdBean> data) {
        super(context, data);
    }

    @Override
    public ThirdPlatformHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ThirdPlatformHolder(inflater.inflate(R.layout.item_third_platform, parent, false));
    }

    @Override
    public void onItemClick(View view, int position) {
        onItemCallback(view, mData, position);
    }

    /**
     * data must be a List, because the item is fetched by index. Any failure, such as a position
     * of -1 from a detached holder, an index past the end or an error thrown by the callback, is
     * logged and swallowed, so a click never crashes the list.
     */
    private void onItemCallback(View view, Collection<?> data, int position) {
        try {
            if (mContext instanceof OCallback) {
                ((OCallback) mContext).callback(view, ((List) data).get(position));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    class ThirdPlatformHolder extends Holder<ThirdBean> implements View.OnTouchListener {
        ImageView iv_image;
        TextView tv_name;
        TextView tv_describe;
        TextView tv_rule;
        ImageView iv_doubt;
        TextView tv_power;

        ImageView iv_up;
        ImageView iv_down;
        View view_one;
        View view_two;
        RecyclerView rv_container;

        SwitchButton sb_switch;
        View view_mask;

        /**
         * The nested adapter is built on this holder-owned list, and update refills it in place.
         */
        private final List<ThirdItemBean> mChildData = new ArrayList<>();
        private final Adapter mAdapter;

        /**
         * A single tap on the switch is turned into a callback with the switch view and this row's
         * ThirdBean. The host context then decides what happens, instead of the switch flipping on
         * its own.
         */
        private final GestureDetector mGestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                try {
                    if (mContext instanceof OCallback) {
                        ((OCallback) mContext).callback(sb_switch, ((List) mData).get(getLayoutPosition()));
                    }
                    // Returning true marks the tap as handled; the super result is used only when
                    // the callback fails.
                    return true;
                } catch (Throwable e) {
                    Log.e(e);
                    return super.onSingleTapUp(event);
                }
            }
        });

        public ThirdPlatformHolder(View itemView) {
            super(itemView);
            tv_rule.setOnClickListener(this);
            iv_doubt.setOnClickListener(this);
            view_mask.setOnClickListener(this);
            // Every touch on the switch goes through onTouch, which consumes it, so the user
            // cannot drag or tap the switch directly.
            sb_switch.setOnTouchListener(this);

            // Stops the inner list from scrolling on its own, so it scrolls with the outer list.
            rv_container.setNestedScrollingEnabled(false);
            // setChecked in update also fires this listener, which writes back the value just
            // read. getAdapterPosition can be -1 for a detached holder; the resulting exception is
            // caught and logged.
            sb_switch.setOnCheckedChangeListener((view, isChecked) -> {
                try {
                    ThirdBean bean = ((List<ThirdBean>) mData).get(getAdapterPosition());
                    if (bean != null) {
                        bean.state = isChecked;
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            });
            rv_container.setLayoutManager(new LinearLayoutManager(mContext));
            rv_container.setAdapter(mAdapter = new ThirdPlatformChildAdapter(mContext, mChildData));
            // Child clicks use the same callback path, but with the child list, so the host
            // receives a ThirdItemBean here rather than a ThirdBean.
            mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
                @Override
                public void onItemClick(View view, int position) {
                    onItemCallback(view, mChildData, position);
                }
            });
        }

        /**
         * Always returns true, even if the gesture detector throws, so the switch's own touch
         * handling never runs.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            try {
                mGestureDetector.onTouchEvent(event);
            } catch (Throwable e) {
                Log.e(e);
            }
            return true;
        }

        @Override
        public ThirdBean update(Collection<ThirdBean> data, int index) {
            ThirdBean bean = ((List<ThirdBean>) data).get(index);
            ImageHelper.imageLoader(mContext, iv_image, bean.image, 3, R.mipmap.default_image);

            ViewHelper.setDrawable(tv_rule, bean.visible ? R.drawable.arrow_upper : R.drawable.arrow_downer);
            ViewHelper.setVisibility(rv_container, bean.visible);
            ViewHelper.setVisibility(view_mask, !bean.enable);
            tv_name.setText(bean.name);

            sb_switch.setChecked(bean.state);
            tv_describe.setText(bean.describe);
            // The position shown is 1-based: the row at index 0 formats its power text with 1.
            tv_power.setText(StringHandler.format(bean.power, index + 1));
            tv_rule.setText(StringHandler.format(bean.rule, bean.price));

            // The list is cleared first so a recycled holder never shows the previous bean's
            // items. When items is null or empty, the nested list is left empty.
            mChildData.clear();
            List<ThirdItemBean> items = bean.items;
            if (items != null && !items.isEmpty()) {
                mChildData.addAll(items);
            }
            mAdapter.notifyDataSetChanged();

            return bean;
        }
    }

    class ThirdPlatformChildAdapter extends Adapter<ThirdPlatformChildHolder, ThirdItemBean> {

        public ThirdPlatformChildAdapter(Context context, Collection<ThirdItemBean> data) {
            super(context, data);
        }

        @Override
        public ThirdPlatformChildHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new ThirdPlatformChildHolder(inflater.inflate(R.layout.item_third_platform_child, parent, false));
        }
    }

    /**
     * Holds one key and value line inside a platform card; its colours and spacing depend on the
     * item's type and position.
     */
    class ThirdPlatformChildHolder extends Holder<ThirdItemBean> {
        View item_container;
        View content_container;
        TextView tv_one;
        View view_one;
        View view_two;
        TextView tv_two;

        /**
         * Java runs field initializers only after super(itemView) returns, so view_two must
         * already be bound by then. The same params object is reused and adjusted on every update.
         */
        private ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) view_two.getLayoutParams();

        public ThirdPlatformChildHolder(View itemView) {
            super(itemView);
        }

        @Override
        public ThirdItemBean update(Collection<ThirdItemBean> data, int index) {
            ThirdItemBean bean = ((List<ThirdItemBean>) data).get(index);

            String bColor, tColor;
            // Type 0 gets a dark background with white text. Type 1 gets a white background, and
            // any other type a light grey one, both with dark grey text.
            if (bean.type == 0) {
                bColor = "#333333";
                tColor = "#FFFFFF";
            } else {
                bColor = 1 == bean.type ? "#FFFFFF" : "#F8F8F8";
                tColor = "#555555";
            }

            try {
                if (mLayoutParams != null) {
                    // With three items, indexes 0 and 1 get DISTANCE and index 2 gets 0. The
                    // margin is set even when view_two is hidden below.
                    mLayoutParams.bottomMargin = index == data.size() - 1 ? 0 : DISTANCE;
                    view_two.setLayoutParams(mLayoutParams);
                }
            } catch (Throwable e) {
                Log.e(e);
            }

            ViewHelper.setVisibility(view_two, bean.ending);
            ViewHelper.setVisibility(item_container, true);
            // The divider view_one shows only for items whose type is not 0.
            ViewHelper.setVisibility(view_one, bean.type != 0);
            content_container.setBackgroundColor(Color.parseColor(bColor));
            int textColor = Color.parseColor(tColor);
            tv_one.setTextColor(textColor);
            tv_two.setTextColor(textColor);

            tv_one.setText(bean.name);
            tv_two.setText(bean.value);
            return bean;
        }
    }
}
