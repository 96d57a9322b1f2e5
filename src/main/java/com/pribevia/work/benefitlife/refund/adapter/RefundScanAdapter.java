/*
 * Shows a list of Refund records, one card per record. Each card fills five text fields from its
 * record, and the card's product list is hidden because this adapter never fills it. The adapter
 * reads the list passed to its constructor directly, so the caller changes that list and then
 * notifies the adapter.
 */
package com.pribevia.work.benefitlife.refund.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Refund;

import java.util.ArrayList;
import java.util.List;

/**
 * Refund records of a scanned order (item_order_unrefund_just_ry): merchant and user amounts,
 * reason, refund number and time.
 */
public class RefundScanAdapter extends RecyclerView.Adapter<RefundScanAdapter.ViewHolder> {
    private Context context;
    /**
     * Holds the caller's list itself, not a copy, so later changes appear after a notify call.
     */
    private List<Refund> data = new ArrayList<>();

    public RefundScanAdapter(Context context, List<Refund> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_unrefund_just_ry, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Refund refund = data.get(position);
        // The merchant amount (s_amount) goes to the store field and amount to the user field;
        // both are shown exactly as received, with no formatting.
        holder.tvStoreMon.setText(refund.getS_amount());
        holder.tvUserMon.setText(refund.getAmount());
        holder.tvReason.setText(refund.getReason());
        holder.tvRefundNum.setText(refund.getReturnId());
        holder.tvTime.setText(refund.getSucced_time());
        // The shared row layout includes a product list this screen does not use, so it is hidden
        // on every bind, recycled rows included.
        holder.ryPro.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvUserMon;
        TextView tvStoreMon;
        TextView tvRefundNum;
        TextView tvReason;
        TextView tvTime;
        RecyclerView ryPro;

        public ViewHolder(View itemView) {
            super(itemView);
            tvUserMon = (TextView) itemView.findViewById(R.id.item_just_user_money_tv);
            tvStoreMon = (TextView) itemView.findViewById(R.id.item_just_store_money_tv);
            tvRefundNum = (TextView) itemView.findViewById(R.id.item_just_num_tv);
            tvReason = (TextView) itemView.findViewById(R.id.item_just_refund_reason_tv);
            tvTime = (TextView) itemView.findViewById(R.id.item_just_order_time_tv);
            ryPro = (RecyclerView) itemView.findViewById(R.id.item_just_pro_ry);
        }
    }
}
