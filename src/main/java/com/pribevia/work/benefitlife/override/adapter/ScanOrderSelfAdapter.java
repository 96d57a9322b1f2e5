/*
 * Fills one row per VerifyOrderBean with the product name, a quantity, the list price and the paid
 * price, and loads the product picture through ImageHelper. Both prices are drawn through
 * Html.fromHtml with a smaller yen sign in front, and the tv_red view is always hidden.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.VerifyOrderBean;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;

import java.util.List;

public class ScanOrderSelfAdapter extends BaseQuickAdapter<VerifyOrderBean, BaseViewHolder> {

    private int mSize;

    public ScanOrderSelfAdapter(int layoutResId, List<VerifyOrderBean> data) {
        super(layoutResId, data);
        mSize = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, VerifyOrderBean item) {
        helper.setText(R.id.tv_name, item.pro_name);
        // For pro_num 3 the text reads "x3".
        helper.setText(R.id.tv_count, "x" + item.pro_num);

        helper.setText(R.id.tv_price_before, Html.fromHtml( "<font><small>¥</small>" + item.price + "</font>"));

        helper.setText(R.id.tv_price, Html.fromHtml( "<font><small>¥</small>" + item.pay_price + "</font>"));
        ImageHelper.imageLoader(mContext, helper.getView(R.id.iv_pic), item.pro_pic);

        helper.setGone(R.id.tv_red, false);
    }


}
