/*
 * Shows a two-level category list and reports what is picked. Each big class row binds its name
 * and a nested RecyclerView driven by a fresh SmaAdapter over that class's small classes. Both
 * levels read the outer adapter's single listener field and its chosen id, store. A tap on a big
 * class name reports the row position; a tap on a small class reports its id, its name and the
 * parent's name.
 */
package com.pribevia.work.benefitlife.storeMananger;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.StoreType;

import java.util.ArrayList;
import java.util.List;

/**
 * Store categories for picking one: each big class row lists its small classes under it. Tapping
 * a big class reports its position through onItemClick, tapping a small class reports it through
 * onStore. The class whose id equals store (the current choice) is highlighted.
 */
public class TypeChooseAdapter extends RecyclerView.Adapter<TypeChooseAdapter.ViewHolder> {
    private Context context;
    private List<StoreType> storeData = new ArrayList<>();
    /**
     * Id of the current choice, compared against big class and small class ids alike, so a row at
     * either level whose id equals it is drawn in the highlight color; null highlights nothing.
     */
    private String store;
    /**
     * Read at tap time, so the listener may be set after the adapter is attached; with none set,
     * taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public TypeChooseAdapter(Context context, List<StoreType> storeData, String store) {
        this.context = context;
        this.storeData = storeData;
        this.store = store;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_type_choose, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final StoreType type = storeData.get(position);
        holder.tvName.setText(type.getClassname());
        // Example: with store "12", a big class whose id is "12" turns orange while the other rows
        // stay dark grey.
        holder.tvName.setTextColor(isChosen(type.getId()) ? Color.parseColor("#FF8D26") : Color.parseColor("#333333"));
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getLayoutPosition is read at tap time instead of capturing the bound
                    // position, since the row may have moved after it was bound.
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        List<StoreType.SmaClass> smaClass = type.getSmaclass();
        if (smaClass != null && smaClass.size() > 0) {
            holder.rySma.setVisibility(View.VISIBLE);
            // A new SmaAdapter per bind carries this class's small classes and its name, so each
            // onStore call can report the parent name along with the child.
            holder.rySma.setAdapter(new SmaAdapter(smaClass, type.getClassname()));
        } else {
            holder.rySma.setVisibility(View.GONE);
            // Clearing the adapter for a null or empty list keeps a recycled row from still
            // showing the small classes of the big class it held before.
            holder.rySma.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return storeData.size();
    }

    private boolean isChosen(String id) {
        return store != null && store.equals(id);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        RecyclerView rySma;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.item_store_type_choose_name);
            rySma = (RecyclerView) itemView.findViewById(R.id.item_store_type_choose_ry);
            // Each holder makes its own layout manager, because a RecyclerView needs one and the
            // instance cannot be shared between lists.
            rySma.setLayoutManager(new LinearLayoutManager(context));
            // With nested scrolling off, the inner lists move with the outer list instead of
            // scrolling on their own.
            rySma.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Small classes of one big class.
     */
    class SmaAdapter extends RecyclerView.Adapter<SmaAdapter.SmaHolder> {
        private List<StoreType.SmaClass> smaData;
        private String parentName;

        SmaAdapter(List<StoreType.SmaClass> smaData, String parentName) {
            this.smaData = smaData;
            this.parentName = parentName;
        }

        @Override
        public SmaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SmaHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_type_choose_sma, parent, false));
        }

        @Override
        public void onBindViewHolder(SmaHolder holder, int position) {
            final StoreType.SmaClass sma = smaData.get(position);
            holder.tvName.setText(sma.getClassname());
            holder.tvName.setTextColor(isChosen(sma.getId()) ? Color.parseColor("#FF8D26") : Color.parseColor("#656565"));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Only ids and names are passed on; the tap does not change store or
                        // redraw any highlight.
                        mOnItemClickListener.onStore(sma.getId(), sma.getClassname(), parentName);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return smaData.size();
        }

        class SmaHolder extends RecyclerView.ViewHolder {
            TextView tvName;

            SmaHolder(View itemView) {
                super(itemView);
                tvName = (TextView) itemView.findViewById(R.id.item_store_type_choose_sma_name);
            }
        }
    }

    public interface OnItemClickListener {
        /**
         * A big class was picked.
         */
        void onItemClick(View view, int position);

        /**
         * A small class was picked.
         */
        void onStore(String childId, String childName, String parentName);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
