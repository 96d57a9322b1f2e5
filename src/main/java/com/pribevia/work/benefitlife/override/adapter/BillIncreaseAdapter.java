/*
 * Lists value-added platform purchases: the adapter inflates item_bill_increase per row, and
 * BillIncreaseHolder.update writes the name, status, image, a styled price, validity date and add
 * count from the BillIncreaseBean at that position. The price text is built as title plus price
 * and passed to the adapter's buildPrice. buildPrice marks the amount in bold red and enlarges its
 * digits.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillIncreaseBean;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// 平台增值
public class BillIncreaseAdapter extends Adapter<BillIncreaseAdapter.BillIncreaseHolder, BillIncreaseBean> {


    public BillIncreaseAdapter(Context context, Collection<BillIncreaseBean> beans) {
        super(context, beans);
    }

    @Override
    public BillIncreaseHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        return new BillIncreaseHolder(inflater.inflate(R.layout.item_bill_increase, parent, false));
    }

    class BillIncreaseHolder extends Holder<BillIncreaseBean> {

        AppCompatTextView tv_status;
        AppCompatImageView iv_image;
        AppCompatImageView iv_more;
        AppCompatTextView tv_name;
        AppCompatTextView tv_price;
        AppCompatTextView tv_time;
        AppCompatTextView tv_number;

        public BillIncreaseHolder(View itemView) {
            super(itemView);
            // Relies on iv_more being bound by the time super(itemView) returns. Taps on it go to
            // the holder's listener.
            iv_more.setOnClickListener(this);
        }

        @Override
        public BillIncreaseBean update(Collection<BillIncreaseBean> beans, int position) {
            // The collection must be a List for this cast to succeed.
            BillIncreaseBean bean = ((List<BillIncreaseBean>) beans).get(position);
            tv_name.setText(bean.goodsName);
            tv_status.setText(bean.stateTitle);
            // Only state 1 selects the status text. Any other value clears the selection.
            tv_status.setSelected(1 == bean.state);
            ImageHelper.imageLoader(mContext, iv_image, bean.goodsPic, 10, R.mipmap.default_image);
            // The title and price are joined by one space. buildPrice styles the result only when
            // it contains "¥" followed by digits.
            tv_price.setText(buildPrice(StringHandler.format("%s %s", bean.priceTitle, bean.price)));
            tv_time.setText(bean.validDate);
            tv_number.setText(bean.addSum);
            return bean;
        }

    }

    // ¥加大字体
    private Spannable buildPrice(String key) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            if (!StringHandler.isEmpty(key)) {
                builder.append(key);
                Pattern pattern = Pattern.compile("\u00a5\\d+");
                Matcher matcher = pattern.matcher(builder);
                // Unlike BillHotBuyAdapter.buildPrice, no ".00" is removed, and the bold red span
                // runs from the ¥ to the end of the text. For "价格 ¥19.90", bold red covers
                // "¥19.90" and only "19" is enlarged 1.5 times, since the size span starts after
                // the ¥ and stops at the first non-digit.
                if (matcher.find()) {
                    int start = matcher.start(), end = matcher.end();
                    builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(Color.RED), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new RelativeSizeSpan(1.5f), start + 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Throwable e) {
            // Errors while building spans are only logged. The caller then gets whatever text was
            // appended.
            Log.e(e.toString());
        }
        return builder;
    }

}
