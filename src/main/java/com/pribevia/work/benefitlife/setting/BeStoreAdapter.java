/*
 * RecyclerView adapter that lists stores, filling each row with name, category, address and phone
 * and marking the store whose id equals storeId. A row flags a hidden store and drops the category
 * line when it holds the placeholder text. Click and long-click events go to an optional listener
 * together with the row's current position.
 */
package com.pribevia.work.benefitlife.setting;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Store;

import java.util.ArrayList;
import java.util.List;

public class BeStoreAdapter extends RecyclerView.Adapter<BeStoreAdapter.ViewHolder> {
    /**
     * Replaced by the list passed to the constructor; the adapter reads that list directly and
     * keeps no copy of its own.
     */
    List<Store> datas = new ArrayList<>();
    Context context;
    String role;
    String storeId;
    //-----------------------------------------设置监听--------------------------------------------
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public BeStoreAdapter(Context context, List<Store> datas, String role, String storeId) {
        this.context = context;
        this.datas = datas;
        this.role = role;
        this.storeId = storeId;
    }

    //-----------------------------------------创建自定义的ViewHolder------------------------------
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_be_store_ry, parent, false));
    }

    //-----------------------------------------绑定到自定义的ViewHolder----------------------------
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        holder.tvStore.setText(datas.get(position).getName());
        holder.tvType.setText(datas.get(position).getClassname());
        holder.tvAddress.setText(datas.get(position).getAddress());
        holder.tvPhone.setText(datas.get(position).getTel());

        // An is_show of "0" shows the hidden marker; any other value, including null, hides it.
        if ("0".equals(datas.get(position).getIs_show())) {
            holder.ivhide.setVisibility(View.VISIBLE);
        } else {
            holder.ivhide.setVisibility(View.GONE);
        }
        // The category line is hidden when its text equals the category picker's placeholder.
        if (!"请选择类别".equals(datas.get(position).getClassname())) {
            holder.tvType.setVisibility(View.VISIBLE);
        } else {
            holder.tvType.setVisibility(View.GONE);
        }

        // The selected-circle image marks the row whose id matches storeId; every other row gets
        // the plain circle shape.
        if (storeId.equals(datas.get(position).getId())) {
            holder.ivPhone.setImageResource(R.mipmap.selected_circle);
        } else {
            holder.ivPhone.setImageResource(R.drawable.shape_circle);

        }
        // Listeners are attached only if one was set before this row was bound; setting it later
        // affects only rows bound after that.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured in onBind, so it
                    // follows inserts or removals made without a rebind.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);

                    // Returning false leaves the long press unconsumed, so a click may also fire
                    // on release.
                    return false;
                }
            });
        }
    }


    //-----------------------------------------item个数--------------------------------------------
    @Override
    public int getItemCount() {
        return datas.size();
    }

    //=========================================自定义的ViewHolder============================================
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by the ButterKnife binder in the constructor; ivPhone shows the selection circle.
         */
        ImageView ivhide;
        ImageView ivPhone;
        TextView tvStore;
        TextView tvType;
        TextView tvPhone;
        TextView tvAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //=========================================设置监听==================================================
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
