/*
 * Shows a list of refund records in a RecyclerView, one row per refund, and each row holds its own
 * nested product list. onCreateViewHolder inflates the row, and the ViewHolder constructor fills
 * its view fields through ButterKnife. onBindViewHolder then writes the refund's amounts, reason,
 * number and time into those fields, attaches a ProAdapter over the refund's products, and wires
 * two info icons to explanatory dialogs. The item click listener only affects rows bound after it
 * is set.
 */
package com.pribevia.work.benefitlife.crash.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.NewOrder;
import com.pribevia.work.benefitlife.utils.DialogUtil.MoneyDialog;

import java.util.ArrayList;
import java.util.List;

public class JustRefundAdapter extends RecyclerView.Adapter<JustRefundAdapter.ViewHolder> {
    Context context;
    /**
     * The constructor replaces this empty list with the caller's list reference, so the adapter
     * reads whatever that list holds at bind time.
     */
    List<NewOrder.InfoBeanX.RefundBean> refund = new ArrayList<>();
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public JustRefundAdapter(Context context, List<NewOrder.InfoBeanX.RefundBean> refund) {
        this.context = context;
        this.refund = refund;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_order_unrefund_just_ry, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //商家金额
        holder.tvStoreMon.setText(refund.get(position).getS_amount());
        //用户金额
        holder.tvUserMon.setText(refund.get(position).getAmount());
        //退款原因
        holder.tvReason.setText(refund.get(position).getReason());
        //退款编号
        holder.tvRefundNum.setText(refund.get(position).getReturnId());
        // Shows the refund's completion time from getSucced_time, which has no label comment of
        // its own.
        holder.tvTime.setText(refund.get(position).getSucced_time());
        // A new layout manager and a new ProAdapter are set on every bind. A recycled row
        // therefore shows only the current refund's products and never the previous ones.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        List<NewOrder.InfoBeanX.InfoBean> pro = refund.get(position).getPro();
        holder.recyclerView.setAdapter(new ProAdapter(context, pro, "0"));
        holder.ivUserNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a dialog explaining how the user's refund amount is derived from the
                // original and paid prices.
                new MoneyDialog(context, "退款金额说明", "用户收到退款金额=商品原价/订单原价×用户实付金额\n退款方式:原路退回").show();
            }
        });
        holder.ivStoreNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same kind of dialog for the merchant's share, which is based on the
                // discounted price minus the merchant subsidy.
                new MoneyDialog(context, "退款金额说明", "商家承担退款金额=商品原价/订单原价×(订单折扣价-商家补贴)\n退款方式:原路退回").show();
            }
        });

        //如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not taken from the bind-time
                    // position argument. If rows have moved since binding, the reported position
                    // still matches the row's current place.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }

            });
        }
    }

    @Override
    public int getItemCount() {
        // Row count equals the refund list size, so a null list passed to the constructor throws
        // here.
        return refund.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView tvUserMon;
        ImageView ivUserNote;
        TextView tvStoreMon;
        ImageView ivStoreNote;
        TextView tvRefundNum;
        TextView tvReason;
        TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            // Fills the view fields declared above through the generated view binder for this
            // holder.
            ButterKnife.bind(this, view);
        }
    }
}
