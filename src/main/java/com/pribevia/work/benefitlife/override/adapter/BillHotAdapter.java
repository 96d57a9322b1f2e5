/*
 * Shows BillListBean items as rows built from the item_group layout, each bound through its
 * BillHotHolder. update fills the title, the price line, the order and use counts and the picture
 * from the bean at the position. It then reads mFrom, set beforehand through setFrom, to decide
 * whether the status views, the seckill background and the more icon are shown. buildPrice turns
 * the formatted price text into coloured and sized spans.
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

/**
 * 爆款秒杀列表: rows of seckill BillListBean items in the item_group row layout (the seckill rows
 * of GroupAdapter). The value passed to setFrom decides the extras: "0" shows the up/down status,
 * "2" marks the chosen row with the seckill background, "1" shows neither.
 */
public class BillHotAdapter extends Adapter<BillHotAdapter.BillHotHolder, BillListBean> {

    /**
     * Null until setFrom is called; null matches neither "0" nor "2", so rows are then drawn as in
     * mode "1".
     */
    private String mFrom;

    public BillHotAdapter(Context context, Collection<BillListBean> data) {
        super(context, data);
    }

    @Override
    public BillHotHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new BillHotHolder(inflater.inflate(R.layout.item_group, parent, false));
    }

    /**
     * "0" list, "1" extend, "2" seckill choose. update reads it on every bind.
     */
    public void setFrom(String from) {
        // Nothing is rebound here, so rows already on screen keep their old look until they are
        // bound again.
        this.mFrom = from;
    }

    class BillHotHolder extends Holder<BillListBean> {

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
            // The whole row is the click target; the activity opens the window of the mode.
            itemView.setOnClickListener(this);
        }

        @Override
        public BillListBean update(Collection<BillListBean> data, int position) {
            // Casts the collection to List to index it by position; the base adapter must
            // therefore hold its data as a List.
            BillListBean bean = ((List<BillListBean>) data).get(position);
            tv_name.setText(bean.title);
            // A null price or original price is shown as "0.00"; for example price "9.90" and
            // orgPrice null give "底价 ¥9.90 原价：0.00".
            tv_price.setText(buildPrice(StringHandler.format("底价 ¥%s 原价：%s",
                    StringHandler.defVal(bean.price, "0.00"), StringHandler.defVal(bean.orgPrice, "0.00"))));
            tv_number.setText(StringHandler.format("订单数:%s  使用数:%s ", bean.orderCnt, bean.usedCnt));
            ImageHelper.imageLoader(mContext, iv_image, bean.pic, 10, R.mipmap.default_image);
            if ("0".equals(mFrom)) {
                // 上下架状态: code 4 draws the status in the selected state.
                tv_status.setText(bean.state);
                tv_status.setSelected(4 == bean.stateCode);
                // The marker view copies the text's selected state, so both draw as selected
                // exactly when stateCode is 4.
                view_status.setSelected(tv_status.isSelected());
                tv_status.setVisibility(View.VISIBLE);
                view_status.setVisibility(View.VISIBLE);
            } else {
                tv_status.setVisibility(View.GONE);
                view_status.setVisibility(View.GONE);
            }
            // tv_select is only ever hidden, in mode "2"; the other modes leave its visibility as
            // the layout or an earlier bind left it.
            if ("2".equals(mFrom)) {
                // 秒杀选择
                rl_bg.setBackgroundResource(bean.isChoosed ? R.mipmap.seckill_bg : R.mipmap.seckill_bg_w);
                tv_select.setVisibility(View.GONE);
                iv_more.setVisibility(View.GONE);
            } else {
                // The more icon is shown in every mode except "2".
                iv_more.setVisibility(View.VISIBLE);
            }
            return bean;
        }
    }

    /**
     * Styles "label ¥price original": the sale price bold red with larger digits, the rest grey
     * and struck through. Without both matches the text stays plain.
     */
    private Spannable buildPrice(String middle) {
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
        try {
            // Empty or null text gives back an empty builder with no spans.
            if (StringHandler.isEmpty(middle))
                return ssBuilder;
            ssBuilder.append(middle);
            // matcher finds "¥" plus the integer digits of the sale price; no finds the first run
            // of digits followed by a space, which ends the sale price. With "底价 ¥9.90 原价：12.00",
            // matcher covers "¥9" (3 to 5) and no covers "90 " (6 to 9).
            Matcher matcher = Pattern.compile("¥\\d+").matcher(ssBuilder);
            Matcher no = Pattern.compile("\\d+ ").matcher(ssBuilder);
            // Both patterns must match; otherwise the text keeps no styling at all.
            if (matcher.find() && no.find()) {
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
                // Everything after the sale price's trailing space, "原价：12.00" in the example, is
                // struck through and drawn grey.
                ssBuilder.setSpan(new ForegroundColorSpan(grey), no.end(), ssBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Throwable e) {
            // Any failure while styling is only logged; the builder is returned as it stands, so
            // the row still shows its text.
            Log.e(e.toString());
        }
        return ssBuilder;
    }
}
