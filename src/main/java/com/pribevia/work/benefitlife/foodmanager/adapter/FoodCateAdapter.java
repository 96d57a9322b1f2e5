/*
 * Adapter that shows six food rows in one of two modes, chosen by the flag given to the
 * constructor. With flag "1", each row shows edit, view and delete icons. Tapping edit or delete
 * opens an EdittextDialog, and its confirm callback calls the listener registered through
 * setOnOnItemClickListener. With any other flag, each row shows only the adjust icon and gets no
 * click handlers.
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

public class FoodCateAdapter extends RecyclerView.Adapter<FoodCateAdapter.ViewHolder> {
    Context context;
    /**
     * Both values are stored as given; flag is compared only with "1", and null also falls through
     * to the category mode.
     */
    public FoodCateAdapter(Context context,String flag) {
        this.context = context;
        this.flag = flag;
    }

    String flag;


    @Override
    public FoodCateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FoodCateAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_cate, parent, false));
    }

    @Override
    public void onBindViewHolder(final FoodCateAdapter.ViewHolder holder, int position) {
        // Every branch sets the visibility of all four icons, so a recycled row never keeps icons
        // from the other mode.
        if ("1".equals(flag)){//口味设置
            holder.ivAdjust.setVisibility(View.GONE);
            holder.ivEdit.setVisibility(View.VISIBLE);
            holder.ivView.setVisibility(View.VISIBLE);
            holder.ivDel.setVisibility(View.VISIBLE);
            // A new listener is attached on every bind, replacing the one from the holder's
            // previous binding.
            holder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final EdittextDialog dialog =new EdittextDialog(context,"修改类别名称","");
                    dialog.show();
                    dialog.setClicklistener(new EdittextDialog.ClickListenerInterface() {

                        @Override
                        public void doConfirm(String str) {
                            Log.d("TAG", "edit->"+str);
                            // The text entered in the dialog is only logged; onEdit receives no
                            // name or position. The listener must be registered before the user
                            // confirms.
                            onItemClickListener.onEdit();
                            dialog.dismiss();
                        }
                    });
                }
            });
            holder.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same dialog flow as edit but with the delete title and third argument "1";
                    // confirming calls onDel, again without a position.
                    final EdittextDialog dialog =new EdittextDialog(context,"是否删除口味：","1");
                    dialog.show();
                    dialog.setClicklistener(new EdittextDialog.ClickListenerInterface() {

                        @Override
                        public void doConfirm(String str) {
                            Log.d("TAG", "edit->"+str);
                            onItemClickListener.onDel();
                            dialog.dismiss();
                        }
                    });
                }
            });
        }else {//食品分类
            holder.ivAdjust.setVisibility(View.VISIBLE);
            holder.ivEdit.setVisibility(View.GONE);
            holder.ivView.setVisibility(View.GONE);
            holder.ivDel.setVisibility(View.GONE);
        }



    }

    @Override
    public int getItemCount() {
        // The row count is fixed at six, and onBindViewHolder never reads position, so every row
        // is bound the same way.
        return 6;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_food_cate_iv_adjust)
        ImageView ivAdjust;

        @BindView(R.id.item_food_cate_tv_name)
        TextView tvName;

        @BindView(R.id.item_food_cate_iv_edit)
        ImageView ivEdit;

        @BindView(R.id.item_food_cate_iv_view)
        View ivView;

        @BindView(R.id.item_food_cate_iv_del)
        ImageView ivDel;


        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the inflated item_food_cate view.
            ButterKnife.bind(this, view);
        }

    }

    public void setOnOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    private OnItemClickListener onItemClickListener;
    /**
     * Both callbacks take no arguments, so a receiver cannot tell which row was edited or deleted.
     */
    public interface OnItemClickListener{
        void onEdit();
        void onDel();
    }
}
