/*
 * Adapter for a fixed list of six food-info rows; each row's delete icon opens a confirmation
 * EdittextDialog. Confirming logs the dialog text, calls the registered listener's onDel, then
 * dismisses the dialog. The listener must be set through setOnOnItemClickListener before any
 * confirm happens.
 */
package com.pribevia.work.benefitlife.foodmanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.utils.DialogUtil.EdittextDialog;

public class FoodInfoAdapter extends RecyclerView.Adapter<FoodInfoAdapter.ViewHolder> {

    Context context;
    public FoodInfoAdapter(Context context) {
        this.context=context;
    }



    @Override
    public FoodInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FoodInfoAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_info, parent, false));
    }

    @Override
    public void onBindViewHolder(final FoodInfoAdapter.ViewHolder holder, int position) {
        // Only the delete icon gets a handler, and it is replaced on each bind; tvName is never
        // written here.
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final EdittextDialog dialog =new EdittextDialog(context,"是否删除口味：","1");
                dialog.show();
                dialog.setClicklistener(new EdittextDialog.ClickListenerInterface() {

                    @Override
                    public void doConfirm(String str) {
                        Log.d("TAG", "edit->"+str);
                        // onDel carries no position, so the receiver gets no indication of which
                        // of the six rows was confirmed.
                        onItemClickListener.onDel();
                        dialog.dismiss();
                    }
                });

            }
        });
    }

    @Override
    public int getItemCount() {
        // Constant count: the list always has six rows whatever data exists.
        return 6;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_food_info_tv_name)
        TextView tvName;
        @BindView(R.id.item_food_info_iv_del)
        ImageView ivDel;


        public ViewHolder(View view) {
            super(view);
            // Assigns tvName and ivDel from the inflated item_food_info view.
            ButterKnife.bind(this, view);
        }

    }

    public void setOnOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener{

        void onDel();
    }
}
