/*
 * Shows a list of bill entries in a RecyclerView, one item_bill_ry1 row per Bill.InfoBean.
 * onCreateViewHolder inflates a row and ButterKnife fills the ViewHolder's fields.
 * onBindViewHolder then picks an icon from the entry's type, fills the texts, styles the price
 * through buildPrice and hides the divider on the last row. A callback registered through
 * setOnItemClickListener receives the row view and its current layout position.
 */
package com.pribevia.work.benefitlife.crash.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Bill;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BillAdapter extends RecyclerView.Adapter<BillAdapter.ViewHolder> {
    private List<Bill.InfoBean> data = new ArrayList<>();
    public Context context;

    public BillAdapter(Context context, List<Bill.InfoBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill_ry1, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Known type codes map to bundled icons; any other code, including null, falls through to
        // loading the entry's pic with default_image as the fallback image.
        String typeXinxi = data.get(position).getType();
        if ("29".equals(typeXinxi)) {            //当面付
            holder.ivModel.setImageResource(R.mipmap.order_mark);
        } else if ("18".equals(typeXinxi) || "23".equals(typeXinxi)) {         //首页的扫码
            holder.ivModel.setImageResource(R.mipmap.order_scan);
        } else if ("4".equals(typeXinxi)) {         //物业
            holder.ivModel.setImageResource(R.mipmap.order_buy);
        } else if ("1".equals(typeXinxi)) {         //团购
            holder.ivModel.setImageResource(R.mipmap.order_team);
        } else if ("12".equals(typeXinxi)) {        //汽车
            holder.ivModel.setImageResource(R.mipmap.order_car);
        } else {
            ImageHelper.imageLoader(context ,holder.ivModel, data.get(position).pic ,R.mipmap.default_image);
        }

        Bill.InfoBean info = data.get(position);

        int size = data.size();
        // The divider is hidden only on the final row: with 5 entries, position 4 gives size ==
        // position + 1, so its line is GONE.
        if(size==1 || size==position+1){//只有一行，或者最后一行
            holder.view_line.setVisibility(View.GONE);
        }else{
            holder.view_line.setVisibility(View.VISIBLE);
        }
        holder.tvDesc.setText(info.desc);
        holder.tvModel.setText(data.get(position).getLeixing());
        holder.tvOrderId.setText(data.get(position).getId());
        // The colour set next depends only on Is_zf: exactly "0" gives dark grey, and anything
        // else, including null, gives orange.
        holder.tvMoney.setText(buildPrice(data.get(position).getPrice()));
        //是否结算改变价格颜色
        if ("0".equals(data.get(position).getIs_zf())) {
            holder.tvMoney.setTextColor(Color.parseColor("#333333"));
        }else {
            holder.tvMoney.setTextColor(Color.parseColor("#FF8D26"));
        }
        holder.tvTime.setText(data.get(position).getCj_time());
        // The click handler is attached only if a listener is already set at bind time; rows bound
        // before setOnItemClickListener get one only when they are rebound.
        if(mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is read at click time instead of the bound position,
                    // since rows can shift after binding.
                    int layoutPosition=holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView,layoutPosition);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivModel;
        TextView tvModel;
        TextView tvOrderId;
        TextView tvMoney;
        TextView tvTime;
        TextView tvDesc;        //描述，优惠，详细的结算信息等
        View view_line;
        /**
         * ButterKnife.bind fills the package-private fields above through the matching ViewBinder,
         * and a missing or wrongly typed view fails here.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //设置价格字体大小
    private Spannable buildPrice(String price){
        // Enlarges the first run of digits in price by 1.3 times. For "¥12.50" the match is "12",
        // spanning 1 to 3, so only those two digits grow and ".50" keeps its normal size. When
        // StringHandler.isEmpty reports the price as empty, the builder comes back empty.
        SpannableStringBuilder sb = new SpannableStringBuilder();
        try {
            if(!StringHandler.isEmpty(price)){
                sb.append(price);
                Pattern pattern = Pattern.compile("\\d+");
                Matcher matcher = pattern.matcher(sb);
                if(matcher.find()){
                    //找到数字
                    int first =  matcher.start();
                    int last = matcher.end();
                    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.3f);
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either end of the digits
                    // from being enlarged.
                    sb.setSpan(sizeSpan, first, last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Throwable e) {
            // Any Throwable is only logged; the caller still gets whatever the builder held at
            // that point.
            Log.e(e.toString());
        }

        return sb;
    }


   //点击事件
    private OnItemClickListener mOnItemClickListener;
    public  interface  OnItemClickListener{
        void onItemClick(View view,int pistion);
    }
    /**
     * Replaces any earlier listener; passing null stops later bindings from attaching click
     * handlers.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener=listener;
    }

}
