/*
 * Lists message groups, one row per Message, with its month as a header and a nested list of its
 * Detail entries. Each bind gives the row's inner RecyclerView a new layout manager and a new
 * MessageDetailAdapter. A tap on an inner item is turned into that item's order id and sodm, which
 * go to the listener set through setOnItemClickListener.
 */
package com.pribevia.work.benefitlife.index;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    List<Message> data = new ArrayList<>();
    Context context;

    public MessageAdapter(Context context, List<Message> data) {
        this.context = context;
        // The caller's list replaces the initial empty ArrayList; the adapter keeps that same list
        // object.
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_ry, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTime.setText(data.get(position).getMonth());
        // A recycled holder gets a fresh layout manager and adapter on every bind, so no inner
        // state carries over from the month it showed before.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final List<Message.Detail> info = data.get(position).getInfo();
        MessageDetailAdapter m = new MessageDetailAdapter(context, info);
        holder.recyclerView.setAdapter(m);
        m.setOnItemClickListener(new MessageDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // This position belongs to the inner list, shadows the outer one and indexes info.
                // setOnItemClickListener must have been called before any inner item is tapped,
                // since the listener is used directly.
                String orderId = info.get(position).getOrder_id();
                String sodm = info.get(position).getSodm();
                Log.d("TAG", orderId+"sodm"+sodm);
                mOnItemClickListener.onItemClick(orderId,sodm);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    //自定义监听器，一般放在适配器中
    public interface OnItemClickListener {
        void onItemClick(String sn,String type);
    }

    //回调接口
    private OnItemClickListener mOnItemClickListener;
}
