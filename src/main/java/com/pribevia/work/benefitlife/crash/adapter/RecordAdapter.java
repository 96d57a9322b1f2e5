/*
 * Lists recorded money entries, each row showing a status, an amount and a time; entries whose
 * is_success is "2" are drawn in a single light grey. A click or long-click on a row is forwarded
 * to an optional OnItemClickListener with the row's current layout position. The listener must be
 * set before rows are bound, because onBindViewHolder attaches the row handlers only when one is
 * present.
 */
package com.pribevia.work.benefitlife.crash.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Recorded;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {
    /**
     * The empty default is overwritten by the constructor with the caller's own list.
     */
    public List<Recorded.InfoBean> data = new ArrayList<>();
    public Context context;

    public RecordAdapter(Context context, List<Recorded.InfoBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_money_ry1, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // tvModel is hidden on every row and never given text.
        holder.tvModel.setVisibility(View.GONE);
        // Both branches set all four colors, so a recycled row never keeps the grey of a previous
        // entry.
        if ("2".equals(data.get(position).getIs_success())) {
            holder.tvCrash.setTextColor(Color.parseColor("#BBBBBB"));
            holder.ivMoney.setTextColor(Color.parseColor("#BBBBBB"));
            holder.tvMoney.setTextColor(Color.parseColor("#BBBBBB"));
            holder.tvDate.setTextColor(Color.parseColor("#BBBBBB"));
        } else {
            holder.tvCrash.setTextColor(Color.parseColor("#656565"));
            holder.ivMoney.setTextColor(Color.parseColor("#333333"));
            holder.tvMoney.setTextColor(Color.parseColor("#333333"));
            holder.tvDate.setTextColor(Color.parseColor("#989898"));
        }
        holder.tvCrash.setText(data.get(position).getStatus());
        holder.tvMoney.setText(data.get(position).getMoney());
        holder.tvDate.setText(data.get(position).getInput_time());
        //如果监听为null直接返回
        if (mOnItemClickListener == null) return;
        //通过view.SetOnClickLister()方法给item子View注册监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // The position is read at click time rather than captured from bind, so it stays
            // correct after rows move. The listener field is also read then, so a later
            // setOnItemClickListener call reaches rows that already have click handlers.
            @Override
            public void onClick(View view) {
                //holder.getLayoutPosition获取拿到的是当前RecyclerView点击的下标
                int layoutPosition = holder.getLayoutPosition();
                //回调OnItemClick接口，形参给外面处理
                mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);
            }
        });
        //长按也一样
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                int layoutPosition = holder.getLayoutPosition();
                mOnItemClickListener.onItemLongClick(holder.itemView, layoutPosition);
                // Returning false leaves the long press unconsumed, so Android may still deliver a
                // click for the same touch.
                return false;
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCrash;
        /**
         * Colored like tvMoney but never given text here.
         */
        public TextView ivMoney;
        public TextView tvMoney;
        public TextView tvModel;
        public TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCrash = (TextView) itemView.findViewById(R.id.item_money_tv_crash);
            tvMoney = (TextView) itemView.findViewById(R.id.item_money_tv_money);
            ivMoney = (TextView) itemView.findViewById(R.id.item_money_iv_money);
            tvModel = (TextView) itemView.findViewById(R.id.item_money_tv_model);
            tvDate = (TextView) itemView.findViewById(R.id.item_money_tv_date);
        }
    }

    private OnItemClickListener mOnItemClickListener;


    //    1创建一个回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }


    //    2.提供set方法
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        // Takes effect for rows bound after this call; rows that were bound without a listener get
        // handlers only when they are bound again.
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
