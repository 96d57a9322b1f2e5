/*
 * Lists Source items as rows, each showing a name and a selection mark, and keeps the selected
 * positions as keys in index. onlyAddAll appends items and preselects rows whose type equals the
 * constructor's type, or row 0 when that type is empty. addSelected keeps a single selection, and
 * isItemSelected reports marks. The selection methods do not refresh the list, so callers must
 * call notifyDataSetChanged themselves.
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

public class SourceAdapter extends BaseAdapter {

    Context context;
    List<Source> result;
    /**
     * Keys are selected positions; values repeat the key and are never read.
     */
    Map<Integer, Integer> index = new HashMap<>();
    /**
     * Source type to preselect; an empty string marks the first row instead.
     */
    String type;

    public SourceAdapter(Context context,String type) {
        this.context = context;
        result = new ArrayList<>();
        this.type = type;
    }

    @Override
    public int getCount() {
        return result.size();
    }

    @Override
    public Object getItem(int i) {
        return result.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and the recycled view is ignored, so each redraw
        // reflects index as it is now.
        view = LayoutInflater.from(context).inflate(R.layout.item_dialog_ry, null);
        TextView name = (TextView) view.findViewById(R.id.item_dialog_name_tv);
        ImageView mark = (ImageView) view.findViewById(R.id.item_dialog_name_iv);
        LinearLayout rl =(LinearLayout)view.findViewById(R.id.item_dialog_name_rl);
        name.setText(result.get(i).getName());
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
        result.addAll(list);
        // initData only adds marks and never clears them, so earlier marks stay. For example,
        // types A,B,A with type "A" mark positions 0 and 2, so preselection can mark several rows.
        initData();
        notifyDataSetChanged();
    }

    private void initData() {
        if(!"".equals(type)){
            for(int i=0;i<result.size();i++){
                if(type.equals(result.get(i).getType())){
                    index.put(i, i);
                }
            }
        }else{
            index.put(0, 0);
        }
    }

    //选中
    public void addSelected(int position) {
        // Clearing first makes this a single choice, even if initData marked several rows.
        index.clear();
        index.put(position, position);
    }

    //取消选中
    public void removeSelected(int position) {
        if (index.containsKey(position)) {
            // Removing may leave no row marked; nothing falls back to row 0.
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
