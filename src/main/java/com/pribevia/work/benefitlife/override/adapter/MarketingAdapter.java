/*
 * Lists marketing entries with a name, a state line, an optional text color and an optional
 * background image. The layout's own text colors are captured once and restored on rows without a
 * font color, so recycled rows do not keep another entry's tint.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.MarketIndexBean;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;

import java.util.List;

public class MarketingAdapter extends BaseQuickAdapter<MarketIndexBean, BaseViewHolder> {
    private ColorStateList mDefaultTitleColor;
    private ColorStateList mDefaultDescColor;
    public MarketingAdapter(int layoutResId, List<MarketIndexBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketIndexBean item) {
        helper.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_desc, item.state);
        // 颜色设置
        String fontColor = item.fontColor;
        // Captured on the first bind, before any color is set on any row, so the saved lists are
        // the inflated defaults. Later binds reuse them.
        if (mDefaultTitleColor == null) {
            mDefaultTitleColor = ((TextView) helper.getView(R.id.tv_title)).getTextColors();
            mDefaultDescColor = ((TextView) helper.getView(R.id.tv_desc)).getTextColors();
        }
        // A non-empty fontColor must be a string that Color.parseColor accepts, such as "#FF8A00";
        // it tints both texts alike.
        if (!TextUtils.isEmpty(fontColor)) {
            helper.setTextColor(R.id.tv_title, Color.parseColor(fontColor));
            helper.setTextColor(R.id.tv_desc, Color.parseColor(fontColor));
        } else {
            ((TextView) helper.getView(R.id.tv_title)).setTextColor(mDefaultTitleColor);
            ((TextView) helper.getView(R.id.tv_desc)).setTextColor(mDefaultDescColor);
        }
        // Without a background URL the image is cleared, so a recycled row does not show the
        // previous entry's picture.
        if (!TextUtils.isEmpty(item.backgroundImg)) {
            // 背景
            ImageHelper.imageLoader(mContext, helper.getView(R.id.iv_bg), item.backgroundImg, R.mipmap.default_transparent_image);
        } else {
            helper.setImageDrawable(R.id.iv_bg, null);
        }
    }
}
