/*
 * Shows hot-buy goods as list rows: the adapter inflates item_bill_hot_buy for each row, and
 * BillHotHolder.update fills name, status, image, a styled price line and the order, use and view
 * counts from the HotGoodsBean at that position. The holder is an inner class, so update can call
 * the adapter's private buildPrice to turn the formatted price text into spans. buildEffect and
 * buildDrawable are further span and background helpers held by the adapter.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.HotGoodsBean;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// 爆款抢购
public class BillHotBuyAdapter extends Adapter<BillHotBuyAdapter.BillHotHolder, HotGoodsBean> {

    private String mFrom;

    public BillHotBuyAdapter(Context context, Collection<HotGoodsBean> beans) {
        super(context, beans);
    }

    @Override
    public BillHotHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        // attachToRoot is false: the parent only supplies layout params, and the RecyclerView adds
        // the row view itself.
        return new BillHotHolder(inflater.inflate(R.layout.item_bill_hot_buy, parent, false));
    }

    public void setFrom(String from) {
        this.mFrom = from;
    }

    class BillHotHolder extends Holder<HotGoodsBean> {

        View view_status;
        AppCompatTextView tv_status;
        AppCompatImageView iv_image;
        AppCompatImageView iv_more;
        AppCompatTextView tv_name;
        AppCompatTextView tv_effect;
        AppCompatTextView tv_price;
        AppCompatTextView tv_number;
        AppCompatTextView tv_select;
        RelativeLayout rl_bg;

        public BillHotHolder(View itemView) {
            super(itemView);
        }

        @Override
        public HotGoodsBean update(Collection<HotGoodsBean> beans, int position) {
            // The adapter's collection must be a List, or this cast throws ClassCastException.
            // position must also lie within it.
            HotGoodsBean bean = ((List<HotGoodsBean>) beans).get(position);
            tv_name.setText(bean.proname);
            tv_status.setText(bean.state);
            // Only on_line equal to 1 marks the status as selected. view_status copies that state,
            // so both views change their look together.
            tv_status.setSelected(1 == bean.on_line);
            view_status.setSelected(tv_status.isSelected());
            ImageHelper.imageLoader(mContext, iv_image, bean.propicpath, 10, R.mipmap.default_image);

            // The StringHandler.defVal results are written back into the bean, so binding changes
            // the bean's prices as well as the row.
            bean.prounitprice = StringHandler.defVal(bean.prounitprice, "0.00");
            bean.market_price = StringHandler.defVal(bean.market_price, "0.00");
            tv_price.setText(buildPrice(StringHandler.format("抢购价 \u00a5%s  原价：%s", bean.prounitprice, bean.market_price)));
            tv_number.setText(StringHandler.format("订单数：%s    |    使用数：%s    |    浏览数：%s", bean.num, bean.use_num, bean.click_num));
            return bean;
        }

    }

    // 冒号后的文字变色
    private Spannable buildEffect(String key, String color) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            if (!StringHandler.isEmpty(key) && !StringHandler.isEmpty(color)) {
                builder.append(key);
                // The class matches an ASCII colon, a '|' or a full-width colon, and .* runs to
                // the end of the line. The span starts one character after the match, so the
                // separator keeps its colour; for "效果：提升", only "提升" is coloured.
                Pattern pattern = Pattern.compile("[:|\uff1a].*");
                Matcher matcher = pattern.matcher(builder);
                if (matcher.find()) {
                    int start = matcher.start(), end = matcher.end();
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start + 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Throwable e) {
            // An invalid colour string makes Color.parseColor throw IllegalArgumentException. It
            // is logged here, and the text comes back without a span.
            Log.e(e.toString());
        }
        return builder;
    }

    // ¥加大字体
    private Spannable buildPrice(String key) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            if (!StringHandler.isEmpty(key)) {
                // Every ".00" is dropped before matching, so "¥29.00" shows as "¥29".
                builder.append(key.replaceAll("\\.00", ""));

                Pattern pattern1 = Pattern.compile("\u00a5\\d+");
                Matcher matcher1 = pattern1.matcher(builder);
                Pattern pattern2 = Pattern.compile("\\d+ ");
                Matcher matcher2 = pattern2.matcher(builder);
                // Both matches must succeed, or the text is returned plain. For "抢购价 ¥29.50
                // 原价：59.90", matcher1 finds "¥29" and matcher2 finds the first digits followed by
                // a space, "50 ". Bold red then covers "¥29.50 ", only "29" is drawn 1.5 times
                // larger, and " 原价：59.90" is struck through in grey.
                if (matcher1.find() && matcher2.find()) {
                    int start = matcher1.start(), end = matcher1.end();
                    builder.setSpan(new StyleSpan(Typeface.BOLD), start, matcher2.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(Color.RED), start, matcher2.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new RelativeSizeSpan(1.5f), start + 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    int color = Color.parseColor("#999999");
                    builder.setSpan(new StrikethroughSpan(), matcher2.end(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(color), matcher2.end(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return builder;
    }

    // 圆角描边背景
    private GradientDrawable buildDrawable(String color) {
        color = StringHandler.defVal(color, "#FFFFFF");
        GradientDrawable builder = new GradientDrawable();
        // The stroke width is cast to whole pixels, and with a transparent fill the result is an
        // outline only. An unparsable colour throws here, since this method catches nothing.
        builder.setStroke((int) ResourcesHelper.getDimension(R.dimen.dp_1), Color.parseColor(color));
        builder.setCornerRadius(ResourcesHelper.getDimension(R.dimen.dp_3));
        builder.setColor(Color.TRANSPARENT);
        return builder;
    }

}
