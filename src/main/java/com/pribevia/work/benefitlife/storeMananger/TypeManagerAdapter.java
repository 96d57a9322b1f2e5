/*
 * Shows each store category (StoreType) as a row with its name, add and remove controls, and a
 * nested non-scrolling list of its subcategories. Each bind builds a fresh TypeManagerSmaAdapter
 * for the row's sub-list and forwards that adapter's removals outward. The add control opens a
 * text dialog and the remove control opens a confirmation dialog, and both report through the one
 * OnClickListener. This adapter does not change storeData after an add or a category removal, so
 * the listener's owner has to refresh the list. setOnClickListener must be called before any
 * click, since every callback goes straight to mOnClickListener.
 */
package com.pribevia.work.benefitlife.storeMananger;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.StoreType;
import com.pribevia.work.benefitlife.utils.DialogUtil.EdittextDialog;
import com.pribevia.work.benefitlife.utils.DialogUtil.TypeDialog;
import com.pribevia.work.benefitlife.utils.NoScroLayparams;

import java.util.ArrayList;
import java.util.List;

public class TypeManagerAdapter extends RecyclerView.Adapter<TypeManagerAdapter.ViewHolder> {
    /**
     * The empty list is replaced by the constructor's list, which is kept by reference. Changes
     * the caller makes to that list show up after the next notify.
     */
    List<StoreType> storeData = new ArrayList<>();
    private OnClickListener mOnClickListener;
    Context context;
    public TypeManagerAdapter(Context context, List<StoreType> storeData) {
        this.context=context;
        this.storeData=storeData;

    }

    @Override
    public TypeManagerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_manager_big, parent, false);
        TypeManagerAdapter.ViewHolder holder = new TypeManagerAdapter.ViewHolder(view);
        // The inner list gets its layout manager once per holder, with scrolling disabled, while
        // its adapter is replaced on every bind.
        NoScroLayparams layparams = new NoScroLayparams(context);
        layparams.setScrollEnabled(false);
        holder.rySma.setLayoutManager(layparams);
        return holder;
    }

    @Override
    public void onBindViewHolder(TypeManagerAdapter.ViewHolder holder, final int position) {
        String classname = storeData.get(position).getClassname();
        holder.tvName.setText(classname);
        final List<StoreType.SmaClass> smaclass = storeData.get(position).getSmaclass();
        // The category name is passed in so the sub-adapter's remove dialog can show the category
        // and subcategory names together.
        final TypeManagerSmaAdapter adapter = new TypeManagerSmaAdapter(context,smaclass,classname);
        holder.rySma.setAdapter(adapter);
        adapter.setOnClickListener(new TypeManagerSmaAdapter.OnClickListener() {

            @Override
            public void onRemove(String id) {
                mOnClickListener.onRemove(id);
            }
        });

        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category id is sent along with the typed text, so the listener knows which
                // category gets the new subcategory.
                final String cid = storeData.get(position).getId();
                final EdittextDialog dialog = new EdittextDialog(context,"添加小类","");
                dialog.show();
               dialog.setClicklistener(new EdittextDialog.ClickListenerInterface() {
                   @Override
                   public void doConfirm(String s) {
                        Log.d("TAG","edit->"+s);
                       mOnClickListener.onAddSma(s, cid);
                       dialog.dismiss();
                   }


               });
            }
        });
        holder.tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Removing a whole category goes through a TypeDialog showing its name. Only
                // confirm reports the id; cancel just closes the dialog.
                final String cid = storeData.get(position).getId();
                final String classname = storeData.get(position).getClassname();
                final TypeDialog myDialog = new TypeDialog(context,classname);
                myDialog.show();
                myDialog.setClicklistener(new TypeDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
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

    /**
     * Fields are package-visible so that ButterKnife.bind, called in the constructor, can fill
     * them through the matching ViewBinder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvAdd;
        TextView tvRemove;
        RecyclerView rySma;

        public ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * onAddSma receives the entered text and the parent category id. onRemove receives either a
     * category id or a subcategory id, because both kinds of removal are routed to it.
     */
    public interface OnClickListener {
        void onAddSma(String name,String cid);
        void onRemove(String id);

    }

    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }
}
