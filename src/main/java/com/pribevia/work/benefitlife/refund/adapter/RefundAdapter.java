/*
 * Binds a list of Scan orders into cards, each showing its products in a nested list and up to
 * three action buttons. The mode decides which buttons show and what they say. Every tap goes
 * through ButtonClick, which looks up the order id at tap time and reports it to the single
 * ClickListenerInterface set by setClicklistener. The meaning of the integer it reports depends on
 * mode.
 */
package com.pribevia.work.benefitlife.refund.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Scan;
import com.pribevia.work.benefitlife.order.ProductAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Order cards of the order tabs: order number, payment state, store, table, products and amounts,
 * with the buttons of the tab given as mode:
 * "topay" 确认收款 -> doReg(position, orderId);
 * "nouse" and "finish" 申请退款 (hidden once has_tuikuan is "1") -> doReg(position, orderId);
 * "progress" 配送 / 申请退款 / 送达 -> doReg(0 / 1 / 2, orderId);
 * "false" and any other mode have no buttons.
 */
public class RefundAdapter extends RecyclerView.Adapter<RefundAdapter.ViewHolder> {
    private Context context;
    /**
     * Replaced by the caller's list in the constructor and read live, so the caller must notify
     * the adapter after changing that list.
     */
    private List<Scan> data = new ArrayList<>();
    /**
     * Fixed at construction; it decides both which buttons show and what doReg's first argument
     * means.
     */
    private String mode;
    /**
     * Null until setClicklistener is called; taps are ignored until then.
     */
    private ClickListenerInterface clickListenerInterface;

    public RefundAdapter(Context context, List<Scan> data, String mode) {
        this.context = context;
        this.data = data;
        this.mode = mode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund_order_ry, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Scan scan = data.get(position);
        holder.tvNo.setText(scan.getId());
        holder.tvStatus.setText(scan.getZf_status());
        holder.tvStore.setText(scan.getStore_name());
        holder.tvTable.setText(scan.getZhuohao());
        holder.tvPeople.setText(scan.getProple_num());
        holder.tvTotal.setText(scan.getZongjia());
        holder.tvMoney.setText(scan.getChengjiao_price());
        // A new layout manager and ProductAdapter are created on every bind, because the nested
        // list is recycled with its row and must show this order's products.
        holder.ryPro.setLayoutManager(new LinearLayoutManager(context));
        if (scan.getPro_info() != null) {
            holder.ryPro.setAdapter(new ProductAdapter(context, scan.getPro_info()));
        } else {
            // With no products the adapter is cleared, so a recycled row never keeps the previous
            // order's products.
            holder.ryPro.setAdapter(null);
        }

        // Only the exact string "1" counts as refunded; null or any other value keeps the refund
        // button.
        boolean refunded = "1".equals(scan.getHas_tuikuan());
        // All three buttons are hidden first because rows are recycled; each mode then shows its
        // own, and an unknown mode leaves none.
        holder.tvBtn0.setVisibility(View.GONE);
        holder.tvBtn1.setVisibility(View.GONE);
        holder.tvBtn2.setVisibility(View.GONE);
        if ("topay".equals(mode)) {
            holder.tvBtn0.setText("确认收款");
            holder.tvBtn0.setVisibility(View.VISIBLE);
        } else if ("nouse".equals(mode) || "finish".equals(mode)) {
            holder.tvBtn1.setText("申请退款");
            holder.tvBtn1.setVisibility(refunded ? View.GONE : View.VISIBLE);
        } else if ("progress".equals(mode)) {
            holder.tvBtn0.setText("配送");
            holder.tvBtn0.setVisibility(View.VISIBLE);
            holder.tvBtn1.setText("申请退款");
            holder.tvBtn1.setVisibility(refunded ? View.GONE : View.VISIBLE);
            holder.tvBtn2.setText("送达");
            holder.tvBtn2.setVisibility(View.VISIBLE);
        }
        // Listeners go on all three buttons, including hidden ones; a GONE button receives no
        // taps.
        holder.tvBtn0.setOnClickListener(new ButtonClick(holder, 0));
        holder.tvBtn1.setOnClickListener(new ButtonClick(holder, 1));
        holder.tvBtn2.setOnClickListener(new ButtonClick(holder, 2));
    }

    /**
     * In "progress" mode the first argument is the button, elsewhere the row position.
     */
    private class ButtonClick implements View.OnClickListener {
        private final ViewHolder holder;
        private final int button;

        ButtonClick(ViewHolder holder, int button) {
            this.holder = holder;
            this.button = button;
        }

        @Override
        public void onClick(View v) {
            if (clickListenerInterface == null) {
                return;
            }
            // Read at tap time so a recycled holder reports the row it currently shows.
            int position = holder.getLayoutPosition();
            String orderId = data.get(position).getId();
            // For example, in "topay" the button on the fourth row reports doReg(3, id). In
            // "progress", 送达 on any row reports doReg(2, id), so the receiver can tell rows apart
            // only by orderId.
            clickListenerInterface.doReg("progress".equals(mode) ? button : position, orderId);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNo;
        TextView tvStatus;
        TextView tvStore;
        TextView tvTable;
        TextView tvPeople;
        RecyclerView ryPro;
        TextView tvTotal;
        TextView tvMoney;
        TextView tvBtn0;
        TextView tvBtn1;
        TextView tvBtn2;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNo = (TextView) itemView.findViewById(R.id.item_refund_order_no_tv);
            tvStatus = (TextView) itemView.findViewById(R.id.item_refund_order_status_tv);
            tvStore = (TextView) itemView.findViewById(R.id.item_refund_order_store_tv);
            tvTable = (TextView) itemView.findViewById(R.id.item_refund_order_table_tv);
            tvPeople = (TextView) itemView.findViewById(R.id.item_refund_order_people_tv);
            ryPro = (RecyclerView) itemView.findViewById(R.id.item_refund_order_pro_ry);
            tvTotal = (TextView) itemView.findViewById(R.id.item_refund_order_total_tv);
            tvMoney = (TextView) itemView.findViewById(R.id.item_refund_order_money_tv);
            tvBtn0 = (TextView) itemView.findViewById(R.id.item_refund_order_btn0_tv);
            tvBtn1 = (TextView) itemView.findViewById(R.id.item_refund_order_btn1_tv);
            tvBtn2 = (TextView) itemView.findViewById(R.id.item_refund_order_btn2_tv);
        }
    }

    public interface ClickListenerInterface {
        void doReg(int position, String orderId);
    }

    /**
     * Replaces any earlier listener; passing null turns taps off.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
