/*
 * Binds CouponBean items to coupon rows of a BaseQuickAdapter list: a price with a smaller
 * identifier prefix, condition, gift and marketing-effect labels and three description lines. The
 * select button, row background and status flag then depend on the mFrom string. The mode split
 * matches CardAdapter with two differences: the effect label is filled in every mode with its
 * background always applied, and the status flag appears only for mode "0". Views are set or
 * hidden on each bind so reused rows are brought up to date.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.CouponBean;

import java.util.List;

public class CouponAdapter  extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    private String mFrom;

    public CouponAdapter(int layoutResId, List<CouponBean> data,String from) {
        super(layoutResId, data);
        this.mFrom=from;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // With couponIdent "¥" and couponPrice "20" the markup is <font><small>¥</small>20</font>,
        // so the identifier renders smaller than the amount.
        helper.setText(R.id.tv_price, Html.fromHtml("<font><small>" +item.couponIdent+"</small>"+ item.couponPrice+"</font>" ));
        helper.setText(R.id.tv_condition, item.couponDesc);
        helper.setText(R.id.tv_name, item.salePrice);
        // The gift label is hidden when giftDesc is null or empty, otherwise shown with its text.
        if (!TextUtils.isEmpty(item.giftDesc)) {
            helper.setText(R.id.tv_gift, item.giftDesc);
            helper.setVisible(R.id.tv_gift, true);
        } else {
            helper.setVisible(R.id.tv_gift, false);
        }
        //营销效果
        if(!TextUtils.isEmpty(item.marketEffect)){
            helper.setText(R.id.tv_effect, item.marketEffect);
            helper.setVisible(R.id.tv_effect, true);
            // Unlike CardAdapter, the coupon background drawable is applied for marketType 0, 1 or
            // 2 whatever mFrom is.
            if(item.marketType == 0){
                helper.setTextColor(R.id.tv_effect, Color.parseColor("#90D15C"));
                helper.setBackgroundRes(R.id.tv_effect, R.drawable.shape_coupon_one);
            }else if(1 == item.marketType){
                helper.setTextColor(R.id.tv_effect, Color.parseColor("#FF903F"));
                helper.setBackgroundRes(R.id.tv_effect, R.drawable.shape_coupon_two);
            }else if(2 == item.marketType){
                helper.setTextColor(R.id.tv_effect, Color.parseColor("#FF5A3F"));
                helper.setBackgroundRes(R.id.tv_effect, R.drawable.shape_coupon_thr);
            }
        }else{
            helper.setVisible(R.id.tv_effect, false);
        }
        helper.setText(R.id.tv_desc_one, item.useDesc);
        helper.setText(R.id.tv_desc_two, item.receiveDesc);
        helper.setText(R.id.tv_desc_thr, item.browseDesc);

        TextView tv_select = helper.getView(R.id.tv_select);
        if ("2".equals(mFrom)) {
            // The selected state is true only when isExtConupon is 1, matching the 已选择 text set
            // below; any other value gives 选择 and the unselected state.
            tv_select.setSelected(1 == item.isExtConupon);
            if (1 == item.isExtConupon) {
                tv_select.setText("已选择");
                tv_select.setTextColor(Color.parseColor("#555555"));
            } else {
                tv_select.setText("选择");
                tv_select.setTextColor(Color.parseColor("#FF8A00"));
            }


            // isChoosed chooses between the selected and plain coupon backgrounds for the whole
            // row.
            if (item.isChoosed) {
                helper.itemView.setBackgroundResource(R.mipmap.coupon_bg_selected);
            } else {
                helper.itemView.setBackgroundResource(R.mipmap.coupon_bg);
            }

            helper.setVisible(R.id.tv_select, true);
            helper.setGone(R.id.iv_opt, false);
            helper.setGone(R.id.tv_flag, false);
        } else {
            helper.setVisible(R.id.iv_opt, true);
            helper.setGone(R.id.tv_select, false);

            // Only mode "0" shows the flag here; mode "3", which shows it in CardAdapter, removes
            // it.
            if ("0".equals(mFrom)) {
                // Same status mapping as CardAdapter but with the coupon_ing and grey_bg images: 0
                // shows the image alone, and 1 to 4 read expired, taken down, sold out and not yet
                // on sale.
                if (item.couponStatus == 0) {
                    helper.setBackgroundRes(R.id.tv_flag, R.mipmap.coupon_ing);
                    helper.setText(R.id.tv_flag, "");
                } else {
                    helper.setBackgroundRes(R.id.tv_flag, R.mipmap.grey_bg);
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
