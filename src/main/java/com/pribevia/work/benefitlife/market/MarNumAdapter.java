/*
 * Shows a list of MarNum records in a RecyclerView, one item_mar_num row per record. Each bind
 * writes the record's mobile, status and time, then picks the icon and text colors from its source
 * value. A source of "1" gets the item_use icon and darker colors; any other value, including
 * null, gets item_no_use and grey text.
 */
package com.pribevia.work.benefitlife.market;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.MarNum;

import java.util.ArrayList;
import java.util.List;

public class MarNumAdapter extends RecyclerView.Adapter<MarNumAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list, and getItemCount calls size
     * on it, so the list passed in must not be null.
     */
    List<MarNum> data = new ArrayList<>();//数据源
    Context context;

    public MarNumAdapter(Context context, List<MarNum> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MarNumAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to the parent.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mar_num, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tvPhone.setText(data.get(position).getMobile());
        holder.tvModel.setText(data.get(position).getStatus());
        // The time is shown after a fixed text prefix.
        holder.tvTime.setText("领取时间：" + data.get(position).getTime());

        //判断是否已领取
        if ("1".equals(data.get(position).getSource())) {
            holder.ivIcon.setImageResource(R.mipmap.item_use);
            holder.tvMobile.setTextColor(Color.parseColor("#656565"));
            holder.tvPhone.setTextColor(Color.parseColor("#282828"));
            holder.tvModel.setTextColor(Color.parseColor("#FF8D26"));
            holder.tvTime.setTextColor(Color.parseColor("#989898"));
        } else {
            holder.ivIcon.setImageResource(R.mipmap.item_no_use);
            holder.tvMobile.setTextColor(Color.parseColor("#bababa"));
            holder.tvPhone.setTextColor(Color.parseColor("#bababa"));
            holder.tvModel.setTextColor(Color.parseColor("#989898"));
            holder.tvTime.setTextColor(Color.parseColor("#bababa"));
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvMobile;
        TextView tvPhone;
        TextView tvTime;
        TextView tvModel;


        /**
         * Binding here means each holder looks up its views once, at creation, not on every bind.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
