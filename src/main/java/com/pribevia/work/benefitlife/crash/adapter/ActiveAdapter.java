/*
 * Fills one row per discount entry of an order with the entry's name and money strings. The list
 * passed in is used directly, so the owner's later changes show only after it notifies this
 * adapter.
 */
package com.pribevia.work.benefitlife.crash.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.NewOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * Discount activities of an order card: the activity's name and the amount it took off.
 */
public class ActiveAdapter extends RecyclerView.Adapter<ActiveAdapter.ViewHolder> {
    private Context context;
    /**
     * The empty default is always replaced by the constructor argument, and a null argument makes
     * getItemCount throw.
     */
    private List<NewOrder.InfoBeanX.Active> data = new ArrayList<>();

    public ActiveAdapter(Context context, List<NewOrder.InfoBeanX.Active> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false takes the parent's layout params without attaching
        // the row, which RecyclerView attaches itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_active_ry, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewOrder.InfoBeanX.Active active = data.get(position);
        holder.tvName.setText(active.getName());
        // The money string is shown as it is, with no formatting.
        holder.tvMoney.setText(active.getMoney());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.item_order_active_name_tv);
            tvMoney = (TextView) itemView.findViewById(R.id.item_order_active_money_tv);
        }
    }
}
