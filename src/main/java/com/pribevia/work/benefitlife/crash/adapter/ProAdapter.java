/*
 * Fills a RecyclerView with order line items, choosing one row style for the whole list from the
 * flag given at construction. onCreateViewHolder and onBindViewHolder make the same flag test, so
 * every holder that bind receives is of the type create made. Flag "30" gives the buy row, a flag
 * in MULTIPLE gives the multiple row, and anything else gives the default product row. Each
 * holder's constructor runs ButterKnife.bind, which fills its view fields through the ViewBinder
 * classes in this package.
 */
package com.pribevia.work.benefitlife.crash.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.NewOrder;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.Log;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class ProAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<NewOrder.InfoBeanX.InfoBean> data;
    private final String flag;
    /**
     * Starts empty for each adapter; a flag found here selects MultipleHolder rows.
     */
    private final Collection<String> MULTIPLE = new HashSet<>();

    public ProAdapter(Context context, List<NewOrder.InfoBeanX.InfoBean> data, String flag) {
        this.context = context;
        this.data = data;
        this.flag = flag;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // viewType is ignored: every row of one adapter gets the same layout, decided by flag
        // alone.
        if ("30".equals(flag)) {
            return new BuyViewHolder(inflater.inflate(R.layout.item_product_buy_rl, parent, false));
        }
        if (MULTIPLE.contains(flag)) {
            return new MultipleHolder(inflater.inflate(R.layout.item_product_multiple, parent, false));
        }
        return new ViewHolder(inflater.inflate(R.layout.item_product_new_rl, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if ("30".equals(flag)) {
            // This cast holds because flag is final and onCreateViewHolder returned a
            // BuyViewHolder for the same test.
            BuyViewHolder holder1 = (BuyViewHolder) holder;
            holder1.tvName.setText(data.get(position).getTitle());
            holder1.tvNumber.setText("×  " + data.get(position).getNum());
            holder1.tvMoney.setText("¥ " + data.get(position).getPay_price());
            holder1.tvAllPrice.setText("¥ " + data.get(position).getPrice());
            // Example: price 99 and pay_price 79 show "¥ 79" beside a struck-through "¥ 99".
            holder1.tvAllPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            if (MULTIPLE.contains(flag)) {
                // Any failure while binding a multiple row, including an out-of-range position
                // from update, is logged instead of ending the bind with an exception.
                try {
                    if (holder instanceof Holder) {
                        Holder<NewOrder.InfoBeanX.InfoBean> holder2 = (Holder<NewOrder.InfoBeanX.InfoBean>) holder;
                        holder2.update(data, position);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            } else {
                ViewHolder holder1 = (ViewHolder) holder;
                String pic = data.get(position).getPic();
                ImageHelper.imageLoader(context, holder1.ivIcon, pic, 4, R.mipmap.pro_normal);
                holder1.tvName.setText(data.get(position).getTitle());
                holder1.tvNumber.setText("× " + data.get(position).getNum());

                // Unlike the other prices, pay_price is set here without the "¥ " prefix, so it
                // shows exactly as the bean holds it.
                holder1.tvMoney.setText(data.get(position).getPay_price());

                holder1.tvInfo.setText(data.get(position).getParam());
                holder1.tvAllPrice.setText("¥ " + data.get(position).getPrice());
                holder1.tvAllPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so items added to it appear only after the caller
        // notifies the adapter.
        return data.size();
    }

    public class ViewHolder extends Holder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvNumber;
        TextView tvMoney;
        TextView tvInfo;
        TextView tvAllPrice;

        public ViewHolder(View view) {
            super(view);
        }
    }

    class MultipleHolder extends Holder<NewOrder.InfoBeanX.InfoBean> {
        ImageView iv_image;
        TextView tv_title;
        TextView tv_number;
        TextView tv_pay_price;
        TextView tv_price;

        public MultipleHolder(View view) {
            super(view);
        }

        @Override
        public NewOrder.InfoBeanX.InfoBean update(List<NewOrder.InfoBeanX.InfoBean> list, int position) {
            // super.update just returns list.get(position). It runs outside this try, so a bad
            // position reaches the catch in onBindViewHolder.
            NewOrder.InfoBeanX.InfoBean bean = super.update(list, position);
            try {
                ImageHelper.imageLoader(context, iv_image, bean.pic, 4, R.mipmap.pro_normal);
                tv_title.setText(bean.title);
                tv_number.setText(bean.num);
                tv_pay_price.setText(bean.pay_price);
                tv_price.setText(bean.price);
                tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } catch (Throwable e) {
                Log.e(e);
            }
            // The bean is returned even when setting a view failed, since that failure was only
            // logged.
            return bean;
        }
    }

    class Holder<T> extends RecyclerView.ViewHolder {

        public Holder(View view) {
            super(view);
            // Binding in the shared base constructor means every subclass has its view fields
            // filled as soon as it is built.
            ButterKnife.bind(this, view);
        }

        public T update(List<T> list, int position) {
            return list.get(position);
        }
    }

    public class BuyViewHolder extends Holder {
        TextView tvName;
        TextView tvNumber;
        TextView tvMoney;
        TextView tvAllPrice;

        public BuyViewHolder(View view) {
            super(view);
        }
    }
}
