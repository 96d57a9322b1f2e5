/*
 * Lists the subcategories of one category, each row with a remove control that asks for
 * confirmation in a TypeDialog. The dialog title is the category name and the subcategory name
 * joined by a dash. On confirm, the row is dropped from the local list and the whole list is
 * refreshed before the id goes to the OnClickListener. As a result the row disappears without
 * waiting for the listener's own work.
 */
package com.pribevia.work.benefitlife.storeMananger;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.StoreType;
import com.pribevia.work.benefitlife.utils.DialogUtil.TypeDialog;

import java.util.ArrayList;
import java.util.List;

public class TypeManagerSmaAdapter extends RecyclerView.Adapter<TypeManagerSmaAdapter.ViewHolder> {
    List<StoreType.SmaClass> storeData = new ArrayList<>();
    Context context;
    /**
     * Category name, used only to build the dialog title; for example "Food" and "Fruit" give
     * "Food-Fruit".
     */
    String bigName;
    private OnClickListener mOnClickListener;

    public TypeManagerSmaAdapter(Context context, List<StoreType.SmaClass> storeData,String bigName) {
        this.context=context;
        // The list is kept by reference, so the removal in doConfirm changes the list object the
        // caller passed in.
        this.storeData=storeData;
        this.bigName=bigName;
    }

    @Override
    public TypeManagerSmaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_manager_sma, parent, false);
        TypeManagerSmaAdapter.ViewHolder holder = new TypeManagerSmaAdapter.ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(TypeManagerSmaAdapter.ViewHolder holder, final int position) {
        String classname = storeData.get(position).getClassname();
        holder.tvName.setText(classname);
        holder.ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String cid = storeData.get(position).getId();
                final String classname = storeData.get(position).getClassname();
                final TypeDialog myDialog = new TypeDialog(context,bigName+"-"+classname);
                myDialog.show();
                myDialog.setClicklistener(new TypeDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        // notifyDataSetChanged rebinds every row, so each remaining row's click
                        // handler picks up its new position after the shift.
                        storeData.remove(position);
                        notifyDataSetChanged();
                        mOnClickListener.onRemove(cid);
                        myDialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        myDialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return storeData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        RelativeLayout ivRemove;

        public ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only removals are reported, and the id is that of the removed subcategory.
     */
    public interface OnClickListener {
        void onRemove(String id);

    }

    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }
}
