/*
 * Maps each CrashDetail.Detail to one row of four texts: source, store name, money and input time.
 * It has no click handling. The list passed to the constructor is kept as is and its size is the
 * item count, so the owner changes that list and then notifies the adapter.
 */
package com.pribevia.work.benefitlife.money;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.CrashDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Order rows of one month of OrderDetailAdapter: order source, store, amount and time.
 */
public class OrderDetailCrashAdapter extends RecyclerView.Adapter<OrderDetailCrashAdapter.ViewHolder> {
    private Context context;
    private List<CrashDetail.Detail> infos = new ArrayList<>();

    public OrderDetailCrashAdapter(Context context, List<CrashDetail.Detail> infos) {
        this.context = context;
        this.infos = infos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching keeps the row's layout params; RecyclerView
        // attaches it itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_crash, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // All four texts are set on every bind, so a recycled row shows nothing from its earlier
        // detail.
        CrashDetail.Detail detail = infos.get(position);
        holder.tvCrash.setText(detail.getSource());
        holder.tvModel.setText(detail.getStore_name());
        holder.tvMoney.setText(detail.getMoney());
        holder.tvDate.setText(detail.getInput_time());
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and nothing is bound.
        return infos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCrash;
        TextView tvModel;
        TextView tvMoney;
        TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCrash = (TextView) itemView.findViewById(R.id.item_ry_tv_crash);
            tvModel = (TextView) itemView.findViewById(R.id.item_ry_tv_model);
            tvMoney = (TextView) itemView.findViewById(R.id.item_ry_tv_money);
            tvDate = (TextView) itemView.findViewById(R.id.item_ry_tv_date);
        }
    }
}
