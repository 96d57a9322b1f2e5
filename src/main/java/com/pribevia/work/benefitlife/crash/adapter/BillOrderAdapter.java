/*
 * Displays order rows using the item_order_ry layout inside a RecyclerView. Each bind resets which
 * sections of the row are visible and attaches two click handlers. One handler shows a fixed
 * toast, and the other expands or collapses the llHide section by swapping the tvKai label.
 */
package com.pribevia.work.benefitlife.crash.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Scan;

import java.util.ArrayList;
import java.util.List;

public class BillOrderAdapter extends RecyclerView.Adapter<BillOrderAdapter.ViewHolder> {
    List<Scan> data = new ArrayList<>();
    Context context;


    public BillOrderAdapter(Context context, List<Scan> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the parent but not attached, so RecyclerView adds them itself and
        // the parent's layout params still apply.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_ry, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Visibility is set on every bind, so a recycled holder never keeps another row's shown or
        // hidden sections.
        holder.llOrderBy.setVisibility(View.GONE);
        holder.llOrderNum.setVisibility(View.GONE);
        holder.llLoc.setVisibility(View.VISIBLE);
        holder.llCust.setVisibility(View.VISIBLE);
        // Each bind replaces the previous listener, so recycled holders do not stack handlers.
        holder.ivNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "结算金额计算方式", Toast.LENGTH_SHORT).show();
            }
        });
        holder.tvKai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expanded state is read from the label text itself: "展开" means collapsed, so
                // a tap switches it to "收起" and shows llHide, while any other label collapses the
                // section and resets the label to "展开".
                if ("展开".equals(holder.tvKai.getText().toString())) {
                    holder.tvKai.setText("收起");
                    holder.llHide.setVisibility(View.VISIBLE);
                }else {
                    holder.tvKai.setText("展开");
                    holder.llHide.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return 4;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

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
        TextView tvTime;
        TextView tvType;
        LinearLayout llNumber;
        TextView tvNumber;
        LinearLayout llHide;
        RecyclerView ryPro;
        TextView tvAllMoney;
        LinearLayout llHui;
        TextView tvHui;
        TextView tvRes;
        TextView tvSubs;
        LinearLayout llManjian;
        TextView tvManjianName;
        TextView tvManjian;
        LinearLayout llHongBao;
        TextView tvHongbaoName;
        TextView tvHongbao;
        RelativeLayout rlBot;
        TextView tvRefund;
        TextView tvPrint;

        /**
         * ButterKnife.bind assigns the 38 package-private fields above by id through the
         * ViewBinder, so every id must exist in item_order_ry with a matching view type.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
