/*
 * Binds each MoneyResult.Crash at its position to one row: status text, money and input time, with
 * the model field always hidden and the colours chosen by is_success. Click and long click pass
 * the row and its current layout position to the listener. The list passed to the constructor is
 * kept as is and its size is the item count, so callers change that list and then notify the
 * adapter.
 */
package com.pribevia.work.benefitlife.money;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.MoneyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Withdrawal history rows (item_money_ry1): state, amount and time of each withdrawal. Its
 * OnItemClickListener is also the row listener of StoreAdapter and WorkerAdapter.
 */
public class MoneyAdapter extends RecyclerView.Adapter<MoneyAdapter.ViewHolder> {
    /**
     * The constructor replaces this default list with the caller's list.
     */
    public List<MoneyResult.Crash> data = new ArrayList<>();
    public Context context;

    public MoneyAdapter(Context context, List<MoneyResult.Crash> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row its layout params; RecyclerView
        // attaches it itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_money_ry1, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MoneyResult.Crash crash = data.get(position);
        // Hidden on every bind, so a recycled row never shows this field.
        holder.tvModel.setVisibility(View.GONE);
        // is_success "2" greys the row out; both branches set every colour for recycled rows.
        if ("2".equals(crash.getIs_success())) {
            holder.tvCrash.setTextColor(Color.parseColor("#BBBBBB"));
            holder.ivMoney.setTextColor(Color.parseColor("#BBBBBB"));
            holder.tvMoney.setTextColor(Color.parseColor("#BBBBBB"));
            holder.tvDate.setTextColor(Color.parseColor("#BBBBBB"));
        } else {
            holder.tvCrash.setTextColor(Color.parseColor("#656565"));
            holder.ivMoney.setTextColor(Color.parseColor("#333333"));
            holder.tvMoney.setTextColor(Color.parseColor("#333333"));
            holder.tvDate.setTextColor(Color.parseColor("#989898"));
        }
        // Texts are set on every bind, so recycled rows keep nothing from their earlier item.
        holder.tvCrash.setText(crash.getStatus());
        holder.tvMoney.setText(crash.getMoney());
        holder.tvDate.setText(crash.getInput_time());
        // Without a listener the row gets no handlers from this bind, so the listener has to be
        // set before rows are bound.
        if (mOnItemClickListener == null) return;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not captured at bind time, so it is
                // the holder's position at that moment.
                mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mOnItemClickListener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                // Returning false leaves the long press unconsumed, so the ordinary click may also
                // be delivered when the finger lifts.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCrash;
        TextView ivMoney;
        TextView tvMoney;
        TextView tvModel;
        TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCrash = (TextView) itemView.findViewById(R.id.item_money_tv_crash);
            tvMoney = (TextView) itemView.findViewById(R.id.item_money_tv_money);
            ivMoney = (TextView) itemView.findViewById(R.id.item_money_iv_money);
            tvModel = (TextView) itemView.findViewById(R.id.item_money_tv_model);
            tvDate = (TextView) itemView.findViewById(R.id.item_money_tv_date);
        }
    }

    /**
     * Attached to rows bound while it is set.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Both methods receive the whole row view and its layout position in data.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
