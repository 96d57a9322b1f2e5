/*
 * Shows theme tiles. An item with an id shows its image, a delete button when isSelf is 1, and
 * either an in-use mark or a "use theme" label depending on isSelected. An item with an empty id
 * is the custom-template tile, shown with the default image and its own label, without the delete
 * button or in-use mark.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.ThemeBean;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;

import java.util.List;

public class ThemeAdapter extends BaseQuickAdapter<ThemeBean, BaseViewHolder> {
    public ThemeAdapter(int layoutResId, List<ThemeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeBean item) {
        if (!TextUtils.isEmpty(item.id)) {
            ImageHelper.imageLoader(mContext, helper.getView(R.id.iv_pic), item.imgUrl);
            if (item.isSelf == 1) {
                helper.setVisible(R.id.iv_delete, true);
            } else {
                // setGone with false makes the view GONE, taking no space, unlike
                // setVisible(false), which only makes it invisible.
                helper.setGone(R.id.iv_delete, false);
            }
            // Each branch sets both iv_useing and tv_use, so a recycled tile never keeps the other
            // item's state.
            if (item.isSelected == 1) {
                helper.setVisible(R.id.iv_useing, true);
                helper.setGone(R.id.tv_use, false);
            } else {
                helper.setGone(R.id.iv_useing, false);
                helper.setText(R.id.tv_use, "使用主题");
                helper.setVisible(R.id.tv_use, true);
            }
            // The delete tap goes to the child-click listener; it is registered even when
            // iv_delete is hidden.
            helper.addOnClickListener(R.id.iv_delete);
        } else {
            // Every view is reset here as well, since this tile may reuse a view that showed a
            // real theme.
            helper.setImageResource(R.id.iv_pic, R.mipmap.default_image);
            helper.setGone(R.id.iv_delete, false);
            helper.setText(R.id.tv_use, "自定义模版(750*600)");
            helper.setVisible(R.id.tv_use, true);
            helper.setGone(R.id.iv_useing, false);
        }
    }
}
