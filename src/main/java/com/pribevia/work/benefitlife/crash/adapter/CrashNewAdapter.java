/*
 * Drives a mixed list in which each Crash.InfoBean's getItemType picks the kind of row.
 * onCreateViewHolder turns the view type into a holder, and onBindViewHolder fills the holder by
 * its class. The HEAD row takes its text from the four balance strings stored in the adapter, not
 * from its item, while date rows show getMonth of their own item. The list is the caller's and
 * read in place, so a HEAD or TITLE row appears only where the caller put an item of that type,
 * and positions count those items.
 */
package com.pribevia.work.benefitlife.crash.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Crash;

import java.util.ArrayList;
import java.util.List;

/**
 * Bill page list: a HEAD row (item type 1) with the balances and the page's buttons, a TITLE row
 * (item type 2), then one row per date of the records. The buttons of the HEAD row report to the
 * listener's onBack, onCrash, onData, onInBill and onOutBill; a date row reports onItemClick.
 */
public class CrashNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int HEAD = 1;
    public static final int TITLE = 2;
    /**
     * 0 also covers every item type other than 1 or 2.
     */
    public static final int MONTH = 0;

    private Context context;
    private List<Crash.InfoBean> data = new ArrayList<>();
    /**
     * Withdrawable amount, total, credited and pending amounts shown in the HEAD row.
     */
    private String money, all, inBill, outBill;
    private OnItemClickListener mOnItemClickListener;

    public CrashNewAdapter(Context context, List<Crash.InfoBean> data, String money, String all, String inBill, String outBill) {
        this.context = context;
        this.data = data;
        this.money = money;
        this.all = all;
        this.inBill = inBill;
        this.outBill = outBill;
    }

    /**
     * New balances for the HEAD row; they show after the next notify.
     */
    public void setMoney(String money, String all, String inBill, String outBill) {
        this.money = money;
        this.all = all;
        this.inBill = inBill;
        this.outBill = outBill;
    }

    @Override
    public int getItemViewType(int position) {
        // E.g. item types 1, 2, 0 and 5 give HEAD, TITLE, MONTH and MONTH.
        int type = data.get(position).getItemType();
        if (type == HEAD || type == TITLE) {
            return type;
        }
        return MONTH;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == HEAD) {
            return new HeadHolder(inflater.inflate(R.layout.item_crash_new_head, parent, false));
        } else if (viewType == TITLE) {
            return new TitleHolder(inflater.inflate(R.layout.item_crash_new_title, parent, false));
        }
        // Date rows reuse the layout of CrashAdapter's rows.
        return new MonthHolder(inflater.inflate(R.layout.item_crash_month_ry, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, which matches the view type. TitleHolder has nothing to
        // bind.
        if (holder instanceof HeadHolder) {
            HeadHolder head = (HeadHolder) holder;
            // Every HEAD row shows the adapter's current values; a null string shows as empty
            // text.
            head.tvMoney.setText(money);
            head.tvAll.setText(all);
            head.tvIn.setText(inBill);
            head.tvOut.setText(outBill);
        } else if (holder instanceof MonthHolder) {
            ((MonthHolder) holder).tvMonth.setText(data.get(position).getMonth());
            // Set on each bind, like CrashAdapter. The tap reports getLayoutPosition, which counts
            // the HEAD and TITLE items before the date rows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                    }
                    // Unconsumed, so releasing a long press also fires onItemClick.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Includes the HEAD and TITLE items, since they live in the same list.
        return data.size();
    }

    /**
     * Its five buttons get their listeners once, when the holder is created. onClick reads
     * mOnItemClickListener when a button is tapped, so a listener set after creation still
     * receives the taps.
     */
    class HeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvMoney;
        TextView tvAll;
        TextView tvIn;
        TextView tvOut;

        HeadHolder(View itemView) {
            super(itemView);
            tvMoney = (TextView) itemView.findViewById(R.id.crash_head_money_tv);
            tvAll = (TextView) itemView.findViewById(R.id.crash_head_all_tv);
            tvIn = (TextView) itemView.findViewById(R.id.crash_head_in_tv);
            tvOut = (TextView) itemView.findViewById(R.id.crash_head_out_tv);
            itemView.findViewById(R.id.crash_head_back_rl).setOnClickListener(this);
            itemView.findViewById(R.id.crash_head_date_rl).setOnClickListener(this);
            itemView.findViewById(R.id.crash_head_crash_tv).setOnClickListener(this);
            itemView.findViewById(R.id.crash_head_in_ll).setOnClickListener(this);
            itemView.findViewById(R.id.crash_head_out_ll).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped while no listener is set.
            if (mOnItemClickListener == null) {
                return;
            }
            // Dispatch is by the tapped view's id; the date area calls onData.
            int id = v.getId();
            if (id == R.id.crash_head_back_rl) {
                mOnItemClickListener.onBack();
            } else if (id == R.id.crash_head_date_rl) {
                mOnItemClickListener.onData();
            } else if (id == R.id.crash_head_crash_tv) {
                mOnItemClickListener.onCrash();
            } else if (id == R.id.crash_head_in_ll) {
                mOnItemClickListener.onInBill();
            } else if (id == R.id.crash_head_out_ll) {
                mOnItemClickListener.onOutBill();
            }
        }
    }

    /**
     * Static row from its layout, with no fields and no clicks.
     */
    class TitleHolder extends RecyclerView.ViewHolder {
        TitleHolder(View itemView) {
            super(itemView);
        }
    }

    class MonthHolder extends RecyclerView.ViewHolder {
        TextView tvMonth;

        MonthHolder(View itemView) {
            super(itemView);
            tvMonth = (TextView) itemView.findViewById(R.id.item_crash_month_tv);
        }
    }

    /**
     * onItemClick and onItemLongClick come from date rows; the other five methods come from the
     * HEAD row's buttons.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

        void onBack();

        void onCrash();

        void onData();

        void onInBill();

        void onOutBill();
    }

    /**
     * May be set after the rows exist, because every handler reads this field at tap time.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
