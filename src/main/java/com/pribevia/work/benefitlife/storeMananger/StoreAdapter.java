package com.pribevia.work.benefitlife.storeMananger;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Store;
import com.pribevia.work.benefitlife.money.MoneyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Store rows (item_be_store_ry). With manager "1" each row carries a mark for removal that a tap
 * toggles before the listener is told; with "0" a tap only reaches the listener.
 */
public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ViewHolder> {
    private Context context;
    private List<Store> datas = new ArrayList<>();
    private String role;
    private String manager;
    /**
     * Positions marked for removal.
     */
    private List<Integer> marked = new ArrayList<>();
    private MoneyAdapter.OnItemClickListener mOnItemClickListener;

    public StoreAdapter(Context context, List<Store> datas, String role, String manager) {
        this.context = context;
        this.datas = datas;
        this.role = role;
        this.manager = manager;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_be_store_ry, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Store store = datas.get(position);
        holder.tvStore.setText(store.getName());
        holder.tvType.setText(store.getClassname());
        holder.tvAddress.setText(store.getAddress());
        holder.tvPhone.setText(store.getTel());
        // is_show "0" marks a hidden store.
        holder.ivHide.setVisibility("0".equals(store.getIs_show()) ? View.VISIBLE : View.GONE);
        if ("1".equals(manager)) {
            holder.ivCheck.setVisibility(View.VISIBLE);
            holder.ivCheck.setImageResource(marked.contains(position) ? R.mipmap.item_manager_y : R.mipmap.item_manager_n);
        } else {
            holder.ivCheck.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getLayoutPosition();
                if ("1".equals(manager)) {
                    if (marked.contains(pos)) {
                        marked.remove(Integer.valueOf(pos));
                    } else {
                        marked.add(pos);
                    }
                    notifyItemChanged(pos);
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Whether every store is marked.
     */
    public boolean seleAll() {
        return datas.size() > 0 && marked.size() == datas.size();
    }

    /**
     * Clears every mark, so all stores are kept.
     */
    public void addAll() {
        marked.clear();
    }

    /**
     * Marks every store for removal.
     */
    public void removeAll() {
        marked.clear();
        for (int i = 0; i < datas.size(); i++) {
            marked.add(i);
        }
    }

    /**
     * Ids of the marked stores, in list order.
     */
    public List<String> remove() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (marked.contains(i)) {
                ids.add(datas.get(i).getId());
            }
        }
        return ids;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHide;
        ImageView ivCheck;
        TextView tvStore;
        TextView tvType;
        TextView tvPhone;
        TextView tvAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            ivHide = (ImageView) itemView.findViewById(R.id.item_be_store_iv_hide);
            ivCheck = (ImageView) itemView.findViewById(R.id.item_be_store_phone_iv);
            tvStore = (TextView) itemView.findViewById(R.id.item_be_store_name_tv);
            tvType = (TextView) itemView.findViewById(R.id.item_be_store_type_tv);
            tvPhone = (TextView) itemView.findViewById(R.id.item_be_store_phone_tv);
            tvAddress = (TextView) itemView.findViewById(R.id.item_be_store_address_tv);
        }
    }

    public void setOnItemClickListener(MoneyAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
