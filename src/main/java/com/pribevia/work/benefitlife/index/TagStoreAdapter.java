/*
 * Shows Store rows with a selection mark. A single store id given at construction preselects the
 * rows whose id equals it, and an empty id marks row 0 instead. addSelected then keeps exactly one
 * selected position. clearAndAddAll replaces the data and rebuilds the marks, while onlyAddAll
 * appends. Selection changes do not call notifyDataSetChanged, so callers refresh the list
 * themselves.
 */
package com.pribevia.work.benefitlife.index;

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

public class TagStoreAdapter extends BaseAdapter {

    private final List<Store> mDataList;
    private final Context mContext;
    /**
     * Store id to preselect; an empty string marks the first row.
     */
    String selectData;
    /**
     * Keys are selected positions; the values are never read.
     */
    Map<Integer, Integer> index = new HashMap<>();

    public TagStoreAdapter(Context context,String selectData) {
        mContext = context;
        mDataList = new ArrayList<>();
        this.selectData = selectData;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call, so each redraw reflects index as it is now.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_ry, null);
        TextView name = (TextView) view.findViewById(R.id.item_dialog_name_tv);
        ImageView mark = (ImageView) view.findViewById(R.id.item_dialog_name_iv);
        LinearLayout rl =(LinearLayout)view.findViewById(R.id.item_dialog_name_rl);
        name.setText(mDataList.get(i).getName());
        if (this.index.containsKey(i)) {
            rl.setBackgroundResource(R.drawable.find_tv_bg); //设置选中的背景
            name.setTextColor(Color.parseColor("#FF8D26"));
            mark.setVisibility(View.VISIBLE);
        } else {
            rl.setBackgroundResource(R.drawable.dialog_select_no);
            name.setTextColor(Color.parseColor("#989898"));
            mark.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    public void onlyAddAll(List<Store> list) {
        mDataList.addAll(list);
        // initData only adds marks, so appending keeps the earlier marks alongside any new
        // matches.
        initData();
        notifyDataSetChanged();
    }

    //清空并加入新数据
    public void clearAndAddAll(List<Store> list) {
        // index is cleared, so marks from the earlier list do not carry over.
        index.clear();
        mDataList.clear();
        // onlyAddAll reruns initData on the new list and refreshes the view.
        onlyAddAll(list);
    }

    private void initData() {
        // Every row whose id equals selectData is marked. For example, selectData "7" over ids
        // 3,7,9 marks position 1. Duplicate ids in the data give several marks until addSelected
        // narrows them to one.
        if (!"".equals(selectData)) {
            for(int j = 0;j < mDataList.size();j++){
                if(selectData.equals((mDataList.get(j).getId()))){
                    index.put(j, j);
                }
            }
        } else {
            index.put(0, 0);
        }
    }

    //选中
    public void addSelected(int position) {
        // Clearing first makes this a single choice.
        index.clear();
        index.put(position, position);
    }

    //取消选中
    public void removeSelected(int position) {
        if (index.containsKey(position)) {
            // This can leave no row marked; row 0 is not restored.
            index.remove(position);
        }
    }

    //全部取消
    public void removeSelected() {
        index.clear();
    }

    //判断指定的item是否被选中(true or false)
    public boolean isItemSelected(int position) {
        if (index.containsKey(position)) {
            return true;
        }
        return false;
    }
}
