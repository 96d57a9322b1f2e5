/*
 * Binds each Product to one read-only row. The picture is loaded through Glide with a placeholder,
 * and the name, spec, price, discount and quantity are set as text from the product's getters. The
 * list passed to the constructor is kept as is and its size is the item count, so the owner
 * changes that list and then notifies the adapter. Rows have no click handling.
 */
package com.pribevia.work.benefitlife.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only product rows of an order: picture, name, spec, price, discount and quantity.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

    private Context context;
    private List<Product> data = new ArrayList<>();

    public ProductAdapter(Context context, List<Product> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row its layout params; RecyclerView
        // attaches it itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_product_show, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Product product = data.get(position);
        // Loading is tied to the adapter's context; pro_normal shows until the picture arrives.
        Glide.with(context).load(product.getPic()).placeholder(R.mipmap.pro_normal).into(holder.ivIcon);
        // Every text is set on each bind, so a recycled row keeps no text from its earlier
        // product.
        holder.tvName.setText(product.getPro_name());
        holder.tvInfo.setText(product.getParam());
        holder.tvMoney.setText(product.getPrice());
        holder.tvRes.setText(product.getZhekou());
        holder.tvNumber.setText(product.getPro_num());
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvInfo;
        TextView tvMoney;
        TextView tvRes;
        TextView tvNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.item_order_product_iv);
            tvName = (TextView) itemView.findViewById(R.id.item_order_product_name_tv);
            tvInfo = (TextView) itemView.findViewById(R.id.item_order_product_info_tv);
            tvMoney = (TextView) itemView.findViewById(R.id.item_order_product_money_tv);
            tvRes = (TextView) itemView.findViewById(R.id.item_order_product_res_tv);
            tvNumber = (TextView) itemView.findViewById(R.id.item_order_product_number_tv);
        }
    }
}
