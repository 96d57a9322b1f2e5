/*
 * Shows the Detail entries of one message group as rows of store name, time, optional source and
 * amount. onBindViewHolder fills a row and, when a listener is set, forwards taps together with
 * the row's current position. MessageAdapter uses this to map a tap to an order.
 */
package com.pribevia.work.benefitlife.index;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailAdapter extends RecyclerView.Adapter<MessageDetailAdapter.ViewHolder> {
    List<Message.Detail> info = new ArrayList<>();
    Context context;

    public MessageDetailAdapter(Context context, List<Message.Detail> info) {
        this.context = context;
        this.info = info;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_ry_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvStore.setText(info.get(position).getStore_name());
        holder.tvTime.setText(info.get(position).getInput_time());
        String source = info.get(position).getSource();
        // Visibility is set in both branches because holders are reused: a row without a source
        // must hide the container that an earlier row made visible.
        if (!TextUtils.isEmpty(source)) {
            holder.tvSource.setText(source);
            holder.llSource.setVisibility(View.VISIBLE);
        }else{
            holder.llSource.setVisibility(View.GONE);
        }
        String sodm = info.get(position).getSodm();
        // The raw amount is shown first and then replaced for sodm "1" or "2". For example, money
        // "20.00" with sodm "1" becomes "成功收款 20.00元", while any other sodm keeps "20.00".
        holder.tvMoney.setText(info.get(position).getMoney());
        if ("1".equals(sodm)) {
            holder.tvMoney.setText("成功收款 " + info.get(position).getMoney() + "元");
        } else if ("2".equals(sodm)) {
            holder.tvMoney.setText("成功退款 " + info.get(position).getMoney() + "元");
        }
        // The listener is checked at bind time, so a listener set after rows are bound reaches
        // them only once they are bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind, so it reflects any
                    // moves made after binding.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return info.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvStore;
        TextView tvTime;
        TextView tvSource;
        TextView tvMoney;
        LinearLayout llSource;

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
        void onItemClick(View v, int position);
    }

    //回调接口
    private OnItemClickListener mOnItemClickListener;
}
