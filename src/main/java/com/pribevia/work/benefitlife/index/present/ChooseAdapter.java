/*
 * List adapter for date options that highlights the rows whose key is selected. The selection
 * lives in mCache as item keys rather than positions, and it never holds more than one key. The
 * constructor and reset seed it from mType. addPos, removePos and removeAll change it and then
 * refresh the list. Rows show each item's val text.
 */
package com.pribevia.work.benefitlife.index.present;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.DateOrdBean;
import com.pribevia.work.benefitlife.override.helper.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChooseAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<DateOrdBean> mData;
    /**
     * Holds the keys of the selected items, which getView compares with each DateOrdBean.key.
     */
    private final Set<String> mCache = new HashSet<>();
    /**
     * 最近选中的
     */
    private final String mType;

    public ChooseAdapter(Context context, String type, List<DateOrdBean> data) {
        mContext = context;
        mData = data;
        mType = type;
        initFilter();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DateOrdBean item = mData.get(position);
        // Each call inflates a new row, so both branches below set every style explicitly.
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_order_date_ry, parent, false);

        RelativeLayout mRl = root.findViewById(R.id.item_date_ll);
        TextView mTv = root.findViewById(R.id.item_date_tv);
        ImageView mIv = root.findViewById(R.id.iv_cha);

        mTv.setText(item.val);

        // A selected row gets the find_tv_bg background, orange text and a visible iv_cha icon.
        // Any other row gets shape_grey, grey text and a hidden icon.
        if (mCache.contains(item.key)) {
            mRl.setBackgroundResource(R.drawable.find_tv_bg);
            mTv.setTextColor(Color.parseColor("#FF8D26"));
            mIv.setVisibility(View.VISIBLE);
        } else {
            mRl.setBackgroundResource(R.drawable.shape_grey);
            mTv.setTextColor(Color.parseColor("#999999"));
            mIv.setVisibility(View.GONE);
        }
        return root;
    }

    /**
     * Makes the item at pos the only selection, because the set is cleared first. If pos is out of
     * range, the clear has already run, so nothing stays selected. The error is logged and the
     * list still refreshes.
     */
    public void addPos(int pos) {
        try {
            try {
                mCache.clear();
                mCache.add(mData.get(pos).key);
            } catch (Throwable e) {
                Log.e(e);
            }
            notifyDataSetChanged();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Deselects the item at pos only if its key is the selected one. Other positions, or an
     * out-of-range pos, leave the selection unchanged.
     */
    public void removePos(int pos) {
        try {
            try {
                mCache.remove(mData.get(pos).key);
            } catch (Throwable e) {
                Log.e(e);
            }
            notifyDataSetChanged();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public void removeAll() {
        try {
            mCache.clear();
            notifyDataSetChanged();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Restores the selection the adapter was built with. For example, if mType equals item 3's
     * key, item 3 is highlighted again.
     */
    public void reset() {
        try {
            initFilter();
            notifyDataSetChanged();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void initFilter() {
        try {
            mCache.clear();
            // A null or empty mType starts the adapter with nothing selected.
            if (!TextUtils.isEmpty(mType)) {
                mCache.add(mType);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
