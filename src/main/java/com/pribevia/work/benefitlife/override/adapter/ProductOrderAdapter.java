/*
 * Lists ordered products, filling each row with an image loaded through ImageHelper plus the
 * product's name, flag and number text. The holder only displays data and registers no listeners.
 * The private build method joins strings with runs of tabs.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.ProductOrderBean;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class ProductOrderAdapter extends Adapter<ProductOrderAdapter.ProductOrderHolder,ProductOrderBean> {


    public ProductOrderAdapter(Context context, List<ProductOrderBean> data){
        super(context, data);
    }

    @Override
    public ProductOrderHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ProductOrderHolder(inflater.inflate(R.layout.item_product_order, parent, false));
    }

    class ProductOrderHolder extends Holder<ProductOrderBean> {

        View item_container;
        ImageView iv_image;
        TextView tv_name;
        TextView tv_flag;
        TextView tv_number;

        @Override
        public ProductOrderBean update(Collection<ProductOrderBean> data, int position) {
            // The raw cast needs data to be a List, which the List-typed constructor supplies.
            ProductOrderBean item = (ProductOrderBean) ((List) data).get(position);
            ImageHelper.imageLoader(mContext, iv_image, item.image, 3, R.mipmap.default_image);
            tv_number.setText(item.number);
            tv_name.setText(item.name);
            tv_flag.setText(item.flag);
            return item;
        }

        public ProductOrderHolder(View itemView) {
            super(itemView);
        }
    }

    private String build(List<String> data) {
        StringBuilder builder = new StringBuilder();
        try {
            if(null != data && !data.isEmpty()){
                for (String item : data) {
                    // Each element gets three tabs after it, so ["a","b"] builds a, three tabs, b,
                    // three tabs before trimming.
                    builder.append(item).append("\t\t\t");
                }
            }
        } catch (Throwable e) {
            // Errors while appending are logged, and whatever was built so far is still returned.
            Log.e(e);
        }
        // trim drops the trailing tabs, leaving a, three tabs, b for the example. Null or empty
        // input returns an empty string.
        return builder.toString().trim();
    }
}
