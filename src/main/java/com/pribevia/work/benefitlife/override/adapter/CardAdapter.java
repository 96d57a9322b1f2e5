/*
 * Binds each CardBean to a row of a BaseQuickAdapter list, filling the count, prices, name and
 * sales text, then switching the row's controls by the mFrom string given at construction. When
 * mFrom is "2" the row shows a select button and a background chosen by the item's flags, and
 * removes the opt icon, flag and effect views. Any other value shows the opt icon and a colored
 * marketing-effect label, plus a status flag for "0" or "3". Most views are set or hidden on every
 * bind because the library reuses row views across items.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.CardBean;

import java.util.List;

public class CardAdapter extends BaseQuickAdapter<CardBean, BaseViewHolder> {
    /**
     * Mode string fixed for the adapter's lifetime; it is compared only with null-safe equals
     * calls, so null or an unknown value takes the non-"2" branch and gets no flag.
     */
    private String mFrom;

    public CardAdapter(int layoutResId, List<CardBean> data, String from) {
        super(layoutResId, data);
        this.mFrom = from;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardBean item) {
        // Both parts are required; if either is null or empty the count text is cleared, so a
        // reused row does not keep the previous card's count.
        if (!TextUtils.isEmpty(item.cardTimes)&&!TextUtils.isEmpty(item.timesDesc)) {
            SpannableString spannableString = new SpannableString(item.cardTimes + item.timesDesc);
            RelativeSizeSpan span = new RelativeSizeSpan(0.6f);
            // The span covers only the last character of the joined text, so cardTimes "12" and
            // timesDesc "ab" give "12ab" with only "b" drawn at 60% size.
            spannableString.setSpan(span, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_count,  spannableString);
        } else {
            helper.setText(R.id.tv_count, "");
        }

        if (!TextUtils.isEmpty(item.originaPrice)) {
            SpannableString spannableString = new SpannableString(item.originaPrice);
            // 中间横线（删除线）
            StrikethroughSpan span = new StrikethroughSpan();
            // The strikethrough runs over the whole original price, from index 0 to its length.
            spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_price_before, spannableString);
        } else {
            helper.setText(R.id.tv_price_before, "");
        }
        helper.setText(R.id.tv_price, item.salePrice);
        helper.setText(R.id.tv_name, item.cardName);
        helper.setText(R.id.tv_saled, item.saleDesc);
        TextView tv_select = helper.getView(R.id.tv_select);
        if ("2".equals(mFrom)) {
            // isExtConupon of 1 gives the 已选择 ("selected") label with the shape_card_unselected
            // drawable; any other value gives 选择 ("select") with shape_card_selected.
            if (1 == item.isExtConupon) {
                tv_select.setText("已选择");
                tv_select.setTextColor(Color.parseColor("#797979"));
                tv_select.setBackgroundResource(R.drawable.shape_card_unselected);
            } else {
                tv_select.setText("选择");
                tv_select.setTextColor(Color.parseColor("#FFFFFF"));
                tv_select.setBackgroundResource(R.drawable.shape_card_selected);
            }

            // isChoosed picks the whole row's background image, separately from the button state
            // above.
            if (item.isChoosed) {
                helper.itemView.setBackgroundResource(R.mipmap.card_bg_selected);
            } else {
                helper.itemView.setBackgroundResource(R.mipmap.card_bg);
            }

            // In this mode the effect label is removed even when marketEffect is set.
            helper.setVisible(R.id.tv_select, true);
            helper.setGone(R.id.iv_opt, false);
            helper.setGone(R.id.tv_flag, false);
            helper.setGone(R.id.tv_effect, false);
        } else {
            helper.setVisible(R.id.iv_opt, true);
            helper.setGone(R.id.tv_select, false);
            //营销效果
            if (!TextUtils.isEmpty(item.marketEffect)) {
                helper.setText(R.id.tv_effect, item.marketEffect);
                helper.setVisible(R.id.tv_effect, true);
                // marketType 0, 1 and 2 each pick a text color; the matching coupon drawable is
                // applied as background only when mFrom is "1".
                if (item.marketType == 0) {
                    helper.setTextColor(R.id.tv_effect, Color.parseColor("#90D15C"));
                    if ("1".equals(mFrom)) {
                        helper.setBackgroundRes(R.id.tv_effect, R.drawable.shape_coupon_one);
                    }
                } else if (1 == item.marketType) {
                    helper.setTextColor(R.id.tv_effect, Color.parseColor("#FF903F"));
                    if ("1".equals(mFrom)) {
                        helper.setBackgroundRes(R.id.tv_effect, R.drawable.shape_coupon_two);
                    }
                } else if (2 == item.marketType) {
                    helper.setTextColor(R.id.tv_effect, Color.parseColor("#FF5A3F"));
                    if ("1".equals(mFrom)) {
                        helper.setBackgroundRes(R.id.tv_effect, R.drawable.shape_coupon_thr);
                    }
                }
            } else {
                helper.setVisible(R.id.tv_effect, false);
            }

            // The status flag is shown only for modes "0" and "3"; mode "1" and any other value
            // remove it with setGone.
            if ("0".equals(mFrom) || TextUtils.equals("3", mFrom)) {
                // Status 0 shows the card_ing image with no text; statuses 1 to 4 share the grey
                // card background and read 已过期 (expired), 已下架 (taken down), 已售完 (sold out) and 未开售
                // (not yet on sale).
                if (item.couponStatus == 0) {
                    helper.setBackgroundRes(R.id.tv_flag, R.mipmap.card_ing);
                    helper.setText(R.id.tv_flag, "");
                } else {
                    helper.setBackgroundRes(R.id.tv_flag, R.mipmap.grey_bg_card);
                    if (1 == item.couponStatus) {
                        helper.setText(R.id.tv_flag, "已过期");
                    } else if (2 == item.couponStatus) {
                        helper.setText(R.id.tv_flag, "已下架");
                    } else if (3 == item.couponStatus) {
                        helper.setText(R.id.tv_flag, "已售完");
                    } else if (4 == item.couponStatus) {
                        helper.setText(R.id.tv_flag, "未开售");
                    }
                }

                helper.setVisible(R.id.tv_flag, true);

            } else {
                helper.setGone(R.id.tv_flag, false);
            }
        }

    }


}
