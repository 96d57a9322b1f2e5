/*
 * Shows Source rows with a selection mark. Preselection compares each item's id against a list of
 * selected ids, so several rows can start out marked. Row 0 is treated as an exclusive choice:
 * selecting it clears every other mark, and selecting any other row unmarks row 0. clearAndAddAll
 * replaces the data and rebuilds the marks, while onlyAddAll appends. Selection changes do not
 * refresh the list by themselves.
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
import com.pribevia.work.benefitlife.bean.Source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagLocAdapter extends BaseAdapter {

    private final List<Source> mDataList;
    private final Context mContext;
    /**
     * The initializer is replaced by the constructor argument. Holds the ids to preselect,
     * compared with Source.getId.
     */
    List<String> selectData = new ArrayList<>();
    Map<Integer, Integer> index = new HashMap<>();

    public TagLocAdapter(Context context,List<String> selectData) {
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
        // A fresh row is inflated on every call, so the marks always follow index.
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

    public void onlyAddAll(List<Source> list) {
        mDataList.addAll(list);
        // initData only adds marks, so appending keeps the earlier ones.
        initData();
        notifyDataSetChanged();
    }

    private void initData() {
        // Every selected id is checked against every item. For example, selectData [b] over ids
        // a,b,c marks position 1, and an id repeated in the data marks each of its rows. With no
        // selected ids, row 0 is marked.
        if (selectData.size() > 0) {
            for (int i = 0; i <selectData.size(); i++){
                for(int j = 0;j < mDataList.size();j++){
                    if(selectData.get(i).equals((mDataList.get(j).getId()))){
                        index.put(j, j);
                    }
                }
            }
        } else {
            index.put(0, 0);
        }
    }

    //清空并加入新数据
    public void clearAndAddAll(List<Source> list) {
        // index is cleared here, so marks for the new list are rebuilt from the ids alone.
        index.clear();
        mDataList.clear();
        // Delegates so the marks are rebuilt from selectData and the view is refreshed.
        onlyAddAll(list);
    }

    //选中
    public void addSelected(int position) {
        // Row 0 excludes all others. Selecting it clears index; selecting any other row drops only
        // row 0 and keeps the rest. For example, {0} then addSelected(2) then addSelected(3)
        // leaves {2,3}.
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
        // Only unmarks. Unlike addSelected, removing the last mark does not fall back to row 0.
        if (index.containsKey(position)) {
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
