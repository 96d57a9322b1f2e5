/*
 * Shows printers as selectable rows and records which rows are chosen in printMap, keyed by
 * adapter position. onBindViewHolder draws each row's icon, title and check mark from printList
 * and printMap. A click toggles that position in printMap, redraws every row and passes the same
 * map to the OnItemClickListener. Callers read or edit the selection through cache, put, remove
 * and clear, which all work on that one map.
 */
package com.pribevia.work.benefitlife.print.present;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.NewPrintList;
import com.pribevia.work.benefitlife.override.helper.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogPrintChooseAdapter extends RecyclerView.Adapter<DialogPrintChooseAdapter.DialogPrintHolder> {
    /**
     * Key and value are both the row position, and only the key set decides the check mark.
     */
    private final Map<Integer, Integer> printMap = new HashMap<>();
    private OnItemClickListener mOnItemClickListener;
    private final List<NewPrintList.ListBean> printList;

    public DialogPrintChooseAdapter(List<NewPrintList.ListBean> printList) {
        this.printList = printList;

    }

    /**
     * Marks every row as chosen: three printers give {0:0, 1:1, 2:2}. An empty list leaves the map
     * unchanged.
     */
    private void initData() {
        //初始化选中的数据集
        if (printList.size() > 0) {
            for (int i = 0; i < printList.size(); i++) {
                printMap.put(i, i);
            }
        }
    }

    @Override
    public DialogPrintHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DialogPrintHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_print_setting, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(DialogPrintHolder holder, final int position) {
        //根据printer_sn选择图标
        if ("1".equals(printList.get(position).getPrinter_sn())) {
            holder.ivIcon.setImageResource(R.mipmap.print_blue);
        } else {
            holder.ivIcon.setImageResource(R.mipmap.print_wifi);
        }

        holder.tvName.setText(printList.get(position).getPrinter_title());
        //如果map存在，则表示选中，否则没选中
        if (printMap.containsKey(position)) {
            holder.ivChose.setImageResource(R.mipmap.item_manager_y);
        } else {
            holder.ivChose.setImageResource(R.mipmap.item_manager_n);
        }


        //设置事件
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                try {
                    // Toggle example: with {0:0, 2:2}, a click on row 2 leaves {0:0}, and a click
                    // on row 1 gives {0:0, 1:1, 2:2}.
                    if (printMap.containsKey(position)) {
                        printMap.remove(position);
                    } else {
                        printMap.put(position, position);
                    }
                    // Redraws every row so the check marks match the map before the listener reads
                    // it.
                    notifyDataSetChanged();
                    mOnItemClickListener.onPrintClick(holder.itemView, printMap);
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }

            });
        }
    }

    @Override
    public int getItemCount() {
        return printList.size();
    }


    class DialogPrintHolder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        TextView tvName;
        ImageView ivChose;

        public DialogPrintHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 以下为该Adapter提供的一些方法
     *
     * @return map
     */
    public Map<Integer, Integer> cache() {
        // Returns the live map, not a copy, so any change the caller makes alters which rows are
        // drawn as chosen.
        return printMap;
    }

    /**
     * 在adapter外单独给map添加一组数据,在不添加全部时可用
     */
    public DialogPrintChooseAdapter put(int position) {
        // put, remove and clear do not notify the adapter, so the check marks change only when
        // rows are bound again.
        try {
            printMap.put(position, position);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }

        return this;
    }

    /**
     * 在adapter外单独在map移除一组数据,在不移除全部时可用
     */
    public DialogPrintChooseAdapter remove(int position) {
        try {
            printMap.remove(position);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }

        return this;
    }

    /**
     * 在adapter外清空map中的全部数据
     */
    public DialogPrintChooseAdapter clear() {
        try {
            printMap.clear();
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 对外提供的回调
     */
    public interface OnItemClickListener {

        /**
         * 点击某一项的回调
         */
        void onPrintClick(View v, final Map<Integer, Integer> chosenMap);

    }
}
