/*
 * Shows BillListBean rows as item_group cards, with the layout chosen by one adapter-wide source
 * code. onCreateHolder inflates a GroupHolder, and the generated binder fills its views. update
 * reads the bean at the adapter position and writes price defaults back into it. For code "0" or
 * "2" it fills the texts and the image, and it builds the price line through buildPrice, which
 * styles the first ¥ amount and strikes through the text after it. mFrom starts as null, so
 * setFrom must be called before rows are bound for either layout to appear.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillListBean;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GroupAdapter extends Adapter<GroupAdapter.GroupHolder, BillListBean> {

    /**
     * Read on every update call, so a change affects only rows bound after it; "0" and "2" are the
     * only values with their own layout.
     */
    private String mFrom;

    public GroupAdapter(Context mContext, Collection<BillListBean> mList) {
        super(mContext, mList);
    }

    @Override
    public GroupAdapter.GroupHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        return new GroupHolder(inflater.inflate(R.layout.item_group, parent, false));
    }

    public void setFrom(String from) {
        this.mFrom = from;
    }

    class GroupHolder extends Holder<BillListBean> {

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

        public GroupHolder(View itemView) {
            super(itemView);
        }

        /**
         * Any other value, including null, only hides the status views. The price defaults are
         * written before the texts are built, so a missing price shows as 0.00.
         */
        @Override
        public BillListBean update(Collection<BillListBean> mList, int adapterPos) {
            // mList is cast to List, so the collection passed in must be a List for positional
            // access.
            BillListBean bean = ((List<BillListBean>) mList).get(adapterPos);
            // default
            bean.groupPrice = StringHandler.defVal(bean.groupPrice, "0.00");
            bean.orgPrice = StringHandler.defVal(bean.orgPrice, "0.00");
            if ("0".equals(mFrom)) {
                tv_name.setText(bean.name);
                tv_status.setText(bean.state);
                // Only state code 4 marks the status text selected, and the status bar copies that
                // flag so both switch style together.
                tv_status.setSelected(4 == bean.stateCode);
                view_status.setSelected(tv_status.isSelected());
                tv_status.setVisibility(View.VISIBLE);
                view_status.setVisibility(View.VISIBLE);
                tv_price.setText(buildPrice(StringHandler.format("拼团价 ¥%s 原价：%s", bean.groupPrice, bean.orgPrice)));
                tv_number.setText(StringHandler.format("%s       %s", bean.groupPeoNum, bean.buyCnt));
                ImageHelper.imageLoader(mContext, iv_image, bean.logo, 10, R.mipmap.default_image);
            } else {
                tv_status.setVisibility(View.GONE);
                view_status.setVisibility(View.GONE);
                // In this layout the background shows whether the bean is chosen. tv_select and
                // iv_more are hidden, and the title, base price, order count and usage count are
                // shown instead.
                if ("2".equals(mFrom)) {
                    // 秒杀
                    if (bean.isChoosed) {
                        rl_bg.setBackgroundResource(R.mipmap.seckill_bg);
                    } else {
                        rl_bg.setBackgroundResource(R.mipmap.seckill_bg_w);
                    }
                    tv_select.setVisibility(View.GONE);
                    iv_more.setVisibility(View.GONE);
                    tv_name.setText(bean.title);
                    tv_price.setText(buildPrice(StringHandler.format("底价 ¥%s 原价：%s", bean.price, bean.orgPrice)));
                    tv_number.setText(StringHandler.format("订单数:%s  使用数:%s ", bean.orderCnt, bean.usedCnt));
                    ImageHelper.imageLoader(mContext, iv_image, bean.pic, 10, R.mipmap.default_image);
                }
            }
            return bean;
        }

    }

    /**
     * Colors the text after the first ':', '：' or '|' up to the end of the line; for example
     * "效果：好" gets the color on "好" only. Empty text or an empty color returns an empty spannable.
     * A color string that Color.parseColor rejects is logged, and the text is returned unstyled.
     */
    private Spannable buildEffect(String middle, String color) {
        // 创建空白可拼接的spannable对
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
        try {
            if (StringHandler.isEmpty(middle) || StringHandler.isEmpty(color))
                return ssBuilder;

            // 添加第一段文本
            ssBuilder.append(middle);
            // 获取实例
            Matcher matcher = Pattern.compile("[:|：].*").matcher(ssBuilder);
            if (matcher.find()) {
                // start
                int start = matcher.start();
                int end = matcher.end();
                // 字体颜色
                ssBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(color))
                        , start + 1
                        , end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return ssBuilder;
    }

    /**
     * Takes text such as "拼团价 ¥12.50 原价：20.00". The ¥ matcher finds "¥12". The first digits
     * followed by a space are "50 ", because "12" is followed by a dot. So "¥12.50 " becomes bold
     * and red, only "12" is enlarged 1.5 times, and "原价：20.00" through the end is struck through
     * in grey. If either pattern finds nothing, the text is returned unstyled. Any exception is
     * logged, and the text built so far is returned.
     */
    private Spannable buildPrice(String middle) {
        // 创建空白可拼接的spannable对
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
        try {
            if (StringHandler.isEmpty(middle))
                return ssBuilder;

            // 添加第一段文本
            ssBuilder.append(middle);
            // 获取实例
            Matcher matcher = Pattern.compile("¥\\d+").matcher(ssBuilder);
            // This relies on the label before ¥ holding no digits, because the first digit run
            // followed by a space anywhere in the text ends the red part and starts the
            // struck-through part.
            Matcher no = Pattern.compile("\\d+ ").matcher(ssBuilder);
            if (matcher.find() && no.find()) {
                // start
                int start = matcher.start();
                int end = matcher.end();
                // 粗体
                ssBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, no.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 字体颜色
                ssBuilder.setSpan(new ForegroundColorSpan(Color.RED), start, no.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 字体放大
                ssBuilder.setSpan(new RelativeSizeSpan(1.5f), start + 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                int grey = Color.parseColor("#999999");
                // 删除线
                ssBuilder.setSpan(new StrikethroughSpan(), no.end(), ssBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 字体颜色
                ssBuilder.setSpan(new ForegroundColorSpan(grey), no.end(), ssBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return ssBuilder;
    }

}
