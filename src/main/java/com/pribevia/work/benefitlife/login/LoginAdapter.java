/*
 * Shows one item_login_user_row per string of the list passed in, with the string in the row's
 * name view. A tap goes to the listener with the row's position at tap time. The caller's list is
 * kept as given, so the caller can look up the tapped name by that position.
 */
package com.pribevia.work.benefitlife.login;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved account names of the login screen's account list; a tap reports the row.
 */
public class LoginAdapter extends RecyclerView.Adapter<LoginAdapter.ViewHolder> {
    /**
     * Must not be null once the constructor has run, because getItemCount reads its size.
     */
    private List<String> data = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public LoginAdapter(List<String> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_user_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvName.setText(data.get(position));
        // Set again on each bind because holders are recycled; the closure captures the holder,
        // not the position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getLayoutPosition gives the row's place at the moment of the tap.
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.item_login_user_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Replaces any earlier listener; with null, taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
