/*
 * Turns the month groups into rows, each showing a group's month and a nested list of its details
 * through OrderDetailCrashAdapter. datas is the caller's list, so entries the caller appends
 * appear after notifyDataSetChanged. Every position reports the DATE view type, so only date rows
 * are created.
 */
package com.pribevia.work.benefitlife.money;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.CrashDetail;
import com.pribevia.work.benefitlife.utils.MyFooterItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<CrashDetail> datas = new ArrayList<>();
    List<CrashDetail.Detail> infos = new ArrayList<>();
    Context context;
    public final int DATE = 0;
    public final int INFO = 1;
    String date;

    public OrderDetailAdapter(Context context, List<CrashDetail> datas, String date) {
        this.context = context;
        // Stores the reference, so this adapter and its caller share one list.
        this.datas = datas;
        this.date = date;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
         // Only the DATE type creates a holder; getItemViewType returns DATE for every position.
         if (viewType == DATE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_date, parent, false);
            holder = new DateViewHolder(view);
        }
            return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == DATE) {
            DateViewHolder ViewHolder = (DateViewHolder) holder;
            ViewHolder.tvDate.setText(datas.get(position).getMonth());
            // A fresh layout manager and nested adapter are set on each bind, so a recycled row
            // shows the new position's details rather than the old ones.
            ViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            List<CrashDetail.Detail> infos = datas.get(position).getInfo();
            ViewHolder.recyclerView.setAdapter(new OrderDetailCrashAdapter(context , infos));
        }
        }
    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Both branches return DATE, so the type is DATE whatever the list holds.
        if (datas.size() > 0 ) {
            return DATE;
        }else {
            return DATE;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView ivIcon ;
        public TextView tvCrash;
        public TextView tvMoney;
        public TextView tvModel;
        public TextView tvDate;
        public TextView tvCrashDate;
        public LinearLayout llCrashDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.item_ry_icon);
            tvCrash = itemView.findViewById(R.id.item_ry_tv_crash);
            tvMoney = itemView.findViewById(R.id.item_ry_tv_money);
            tvModel = itemView.findViewById(R.id.item_ry_tv_model);
            tvDate = itemView.findViewById(R.id.item_ry_tv_date);
            tvCrashDate =itemView.findViewById(R.id.item_ry_tv_crash_date);
            llCrashDate = itemView.findViewById(R.id.item_ry_crash_date_ll);
        }
    }

    class DateViewHolder extends RecyclerView.ViewHolder{
        TextView tvDate;
        RecyclerView recyclerView;

        public DateViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.item_order_detail_date);
            recyclerView = itemView.findViewById(R.id.item_order_detail_ry);
            // Added once in the constructor rather than in onBindViewHolder, so recycling a holder
            // does not stack decorations.
            recyclerView.addItemDecoration(new MyFooterItemDecoration(context, 1));
        }
    }



}
