/*
 * Supplies rows for a RecyclerView from a list of NewOrder.InfoBeanX entries. getItemCount follows
 * the list size. onCreateViewHolder inflates item_new_order_ry for every view type and wraps it in
 * an OrderViewHolder. The holder's constructor passes itself to ButterKnife, which fills its 45
 * view fields through OrderNewAdapter$OrderViewHolder$$ViewBinder.
 */
package com.pribevia.work.benefitlife.index;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.NewOrder;

import java.util.ArrayList;
import java.util.List;

public class OrderNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<NewOrder.InfoBeanX> data = new ArrayList<>();
    Context context;
    String flag;
    public OrderNewAdapter(Context context, List<NewOrder.InfoBeanX> data,String flag) {
        this.context = context;
        // Stores the caller's list rather than a copy, so it must be non-null; getItemCount reads
        // its size on each call.
        this.data = data;
        this.flag = flag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_order_ry, parent, false);

        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Its fields are package-private so the binder class in this package can assign and clear
     * them; making any of them private would break that binder.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llOrderBy;
        TextView tvOrderBy;
        LinearLayout llOrderNum;
        TextView tvOrderNum;
        LinearLayout llLoc;
        TextView tvLoc;
        LinearLayout llCust;
        TextView tvCust;
        TextView tvModel;
        ImageView ivVip;
        TextView tvVip;
        RelativeLayout rlPhone;
        TextView tvPhone;
        TextView tvMoneyName;
        TextView tvMoney;
        ImageView ivNote;

        TextView tvKai;
        TextView tvStore;
        TextView tvTimeName;
        TextView tvTime;

        TextView tvType;
        LinearLayout llNumber;
        TextView tvNumber;
        RelativeLayout rlBot;
        TextView tvRefund;
        TextView tvPrint;

        LinearLayout llBuyHide;
        TextView tvBuyMoney;
        LinearLayout llBuyHui;
        TextView tvBuyZhe;
        TextView tvBuyHui;
        LinearLayout llHide;
        RecyclerView ryPro;
        TextView tvAllMoney;
        LinearLayout llHui;
        TextView tvHui;
        TextView tvResName;
        TextView tvRes;
        TextView tvSubs;
        LinearLayout llManjian;
        TextView tvManjianName;
        TextView tvManjian;
        LinearLayout llHongBao;
        TextView tvHongbaoName;
        TextView tvHongbao;
        public OrderViewHolder(View itemView) {
            super(itemView);
            // Binding runs once per created holder, so a layout missing any required id fails
            // here, when the row is first inflated, not later when it is bound to data.
            ButterKnife.bind(this, itemView);
        }
    }
}
