/*
 * A BaseAdapter that shows Store names as tags and keeps the selected positions in a map, which
 * getView reads to style each tag. The initial selection comes from the store ids passed in,
 * matched once items arrive through onlyAddAll. After that only addSelected and removeSelected
 * change it. Neither of them notifies, so the tags change look only after a later
 * notifyDataSetChanged.
 */
package com.pribevia.work.benefitlife.utils.flowTag;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门店多选标签。第 0 项（不限）与其他项互斥，其余各项可以同时选中。
 */
public class TagAdapter<T extends Store> extends BaseAdapter {

    private final Context mContext;
    private final List<T> mDataList;
    private final List<String> selectData;
    /**
     * Selected positions used as a set: each key maps to itself and only the keys are read.
     */
    private final Map<Integer, Integer> index = new HashMap<>();

    /**
     * selectData 为已选中的门店 id，为空时默认选中第 0 项。
     */
    public TagAdapter(Context context, List<String> selectData) {
        this.mContext = context;
        this.mDataList = new ArrayList<>();
        this.selectData = selectData;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new view on every call and ignores convertView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_ry, null);
        TextView name = (TextView) view.findViewById(R.id.item_dialog_name_tv);
        ImageView mark = (ImageView) view.findViewById(R.id.item_dialog_name_iv);
        LinearLayout rl = (LinearLayout) view.findViewById(R.id.item_dialog_name_rl);
        name.setText(mDataList.get(position).getName());
        if (index.containsKey(position)) {
            rl.setBackgroundResource(R.drawable.find_tv_bg);
            name.setTextColor(Color.parseColor("#FF8D26"));
            mark.setVisibility(View.VISIBLE);
        } else {
            rl.setBackgroundResource(R.drawable.dialog_select_no);
            name.setTextColor(Color.parseColor("#989898"));
            mark.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * Appends rather than replaces, then recomputes the selection before notifying, so getView
     * already sees it.
     */
    public void onlyAddAll(List<T> list) {
        mDataList.addAll(list);
        initData();
        notifyDataSetChanged();
    }

    private void initData() {
        // With preselected ids, each matching position is added and existing entries are kept, so
        // a second batch can only add selections.
        if (selectData.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                // Matched with List.contains, so each id is compared by equals with the store's
                // getId().
                if (selectData.contains(mDataList.get(i).getId())) {
                    index.put(i, i);
                }
            }
        } else if (index.isEmpty()) {
            // Defaults to position 0 only when nothing was preselected and nothing is selected
            // yet; with an empty list this still marks position 0.
            index.put(0, 0);
        }
    }

    //选中
    public void addSelected(int position) {
        // Selecting position 0 clears all the others, and selecting any other position removes 0,
        // which keeps the two kinds exclusive.
        if (position == 0) {
            index.clear();
            index.put(0, 0);
        } else {
            index.remove(0);
            index.put(position, position);
        }
    }

    //取消选中
    public void removeSelected(int position) {
        // Removing the last selection leaves nothing selected; position 0 is not put back here.
        index.remove(position);
    }

    //是否选中
    public boolean isItemSelected(int position) {
        return index.containsKey(position);
    }
}
