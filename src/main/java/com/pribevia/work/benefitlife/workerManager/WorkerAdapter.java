package com.pribevia.work.benefitlife.workerManager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Worker;
import com.pribevia.work.benefitlife.money.MoneyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Staff rows: name, account and store. With manager "1" each row carries a mark for removal that a
 * tap toggles before the listener is told; with "0" a tap only reaches the listener.
 */
public class WorkerAdapter extends RecyclerView.Adapter<WorkerAdapter.ViewHolder> {
    private Context context;
    private List<Worker> datas = new ArrayList<>();
    private String role;
    private String manager;
    /**
     * Positions marked for removal.
     */
    private List<Integer> marked = new ArrayList<>();
    private MoneyAdapter.OnItemClickListener mOnItemClickListener;

    public WorkerAdapter(Context context, List<Worker> datas, String role, String manager) {
        this.context = context;
        this.datas = datas;
        this.role = role;
        this.manager = manager;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worker_manager_ry, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Worker worker = datas.get(position);
        holder.tvName.setText(worker.getName());
        holder.tvUser.setText(worker.getUser_name());
        holder.tvStore.setText(worker.getStore_name());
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
     * Whether every worker is marked.
     */
    public boolean seleAll() {
        return datas.size() > 0 && marked.size() == datas.size();
    }

    /**
     * Clears every mark, so all workers are kept.
     */
    public void addAll() {
        marked.clear();
    }

    /**
     * Marks every worker for removal.
     */
    public void removeAll() {
        marked.clear();
        for (int i = 0; i < datas.size(); i++) {
            marked.add(i);
        }
    }

    /**
     * Ids of the marked workers, in list order.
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
        ImageView ivCheck;
        TextView tvName;
        TextView tvUser;
        TextView tvStore;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCheck = (ImageView) itemView.findViewById(R.id.item_worker_manager_iv);
            tvName = (TextView) itemView.findViewById(R.id.item_worker_manager_name_tv);
            tvUser = (TextView) itemView.findViewById(R.id.item_worker_manager_user_tv);
            tvStore = (TextView) itemView.findViewById(R.id.item_worker_manager_store_tv);
        }
    }

    public void setOnItemClickListener(MoneyAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
