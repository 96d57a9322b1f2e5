/*
 * Lists an order's products using one of two row layouts, chosen for the whole adapter by a type
 * code rather than per item. setType maps the code to 0 or 1, getItemViewType returns that value
 * for every position, and onCreateHolder picks the layout from it. MultipleHolder.update fills the
 * image, title, prices and quantity from the bean at a position. Prices are formatted by build and
 * the quantity by buildNumber, and the stored type also decides how the list-price view is laid
 * out.
 */
package com.pribevia.work.benefitlife.crash.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.NewOrder;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

public class MultipleAdapter extends Adapter<MultipleAdapter.MultipleHolder, NewOrder.InfoBeanX.InfoBean> {
    /**
     * Starts at 0, so without a setType call every row uses the order layout.
     */
    private int mType;

    public MultipleAdapter(Context context, Collection<NewOrder.InfoBeanX.InfoBean> collection) {
        super(context, collection);
    }

    /**
     * Only the codes "5", "48", "49" and "50" give type 1; any other string, including null, gives
     * 0. For example, setType("48") sets 1 and setType("6") sets 0. It returns this so the call
     * can be chained after the constructor.
     */
    public MultipleAdapter setType(String type) {
        try {
            List<String> typeList = Arrays.asList("5", "48", "49", "50");
            if (!typeList.contains(type)) {
                this.mType = 0;
            } else {
                this.mType = 1;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return this;
    }

    public int getType() {
        return this.mType;
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // Every position gets the same view type, so all rows in one adapter share one layout.
            return this.mType;
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.getItemViewType(position);
    }


    @Override
    public MultipleHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        int itemView = R.layout.item_order_multiple_product;

        // View type 1 selects the product layout; any other value keeps the order layout.
        if (1 == viewType) {
            itemView = R.layout.item_product_multiple;
        }

        return new MultipleHolder(inflater.inflate(itemView, parent, false));
    }


    public class MultipleHolder extends Holder<NewOrder.InfoBeanX.InfoBean> {
        ImageView iv_image;
        TextView tv_title;
        TextView tv_pay_price;
        TextView tv_price;
        TextView tv_number;
        public MultipleHolder(View itemView) {
            super(itemView);
        }

        @Override
        public NewOrder.InfoBeanX.InfoBean update(Collection<NewOrder.InfoBeanX.InfoBean> data, int position) {
            // The collection handed to update must be a List, because items are fetched by index
            // after this cast.
            NewOrder.InfoBeanX.InfoBean bean = ((List<NewOrder.InfoBeanX.InfoBean>) data).get(position);
            ImageHelper.imageLoader(mContext, iv_image, bean.pic, 3, R.mipmap.default_image);
            tv_title.setText(bean.title);
            tv_pay_price.setText(build(bean.pay_price));
            /**
             * 划线价
             */
            CharSequence priceText = build(bean.price);
            tv_price.setText(priceText);
            try {
                // For type 0, ViewHelper sets the list-price view's visibility from the formatted
                // text. For type 1 the view stays as it is, and only its left margin changes: 0
                // when there is no price, dp_10 otherwise, so no gap is left before an empty
                // price.
                if (1 != mType) {
                    ViewHelper.setVisibility(tv_price, priceText);
                } else {
                    ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) tv_price.getLayoutParams();
                    margin.leftMargin = (int) (StringHandler.isEmpty(priceText) ? 0 : ResourcesHelper.getDimension(R.dimen.dp_10));
                    tv_price.setLayoutParams(margin);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
            // Strikes through the list price in both layouts, marking it as the pre-discount
            // value.
            tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_number.setText(buildNumber(bean.num));
            return bean;
        }
    }


    /**
     * 商品金额显示
     */
    private <T> CharSequence build(T source) {
        // value is declared outside the try so the catch path can still return whatever was read
        // before the failure.
        String value = "";
        try {
            value = StringHandler.defVal(source).trim();
            if (StringHandler.isEmpty(value)) {
                return value;
            }
            // A full-width yen sign is turned into the half-width one, so a "￥12" input comes out
            // as "¥12" and is returned by the next check.
            String replaced = value.replace("￥", "¥");
            if (replaced.startsWith("¥")) {
                return replaced;
            }
            // A "¥" is added only when the text begins with a digit: "12.5" becomes "¥12.5". Text
            // such as "-3" or "free" is returned unchanged.
            if (Pattern.compile("^\\d+").matcher(replaced).find()) {
                return StringHandler.format("%s%s", "¥", replaced);
            }
            return replaced;
        } catch (Throwable e) {
            Log.e(e);
        }
        // Reached only after an exception, and returns the empty string or the trimmed text read
        // before it.
        return value;
    }

    /**
     * 订单数量显示
     */
    private <T> String buildNumber(T source) {
        // The check for an existing x ignores case and surrounding spaces: "2" becomes "x2", while
        // "X3" is left as "X3". The output is formatted from the original source, not the trimmed
        // text.
        String method = StringHandler.trim(source).toLowerCase().startsWith("x") ? "%s" : "x%s";
        return StringHandler.format(method, source);
    }
}
