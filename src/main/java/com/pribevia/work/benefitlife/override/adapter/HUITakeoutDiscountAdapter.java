/*
 * Edits a list of discount tiers, each with a minimum, a maximum and a discount, written straight
 * back into the VIPDiscountBean while the user types. Each EditText keeps its current TextWatcher
 * in its tag. convert removes the old watcher, sets the text, then adds a new watcher bound to the
 * new item and stores it in the tag. The first row's action icon is add and every later row's is
 * delete, and taps on it are reported through the adapter's child click listener.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.VIPDiscountBean;

import java.util.List;

public class HUITakeoutDiscountAdapter extends BaseQuickAdapter<VIPDiscountBean, BaseViewHolder> {
    public HUITakeoutDiscountAdapter(int layoutResId, List<VIPDiscountBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VIPDiscountBean item) {
        // An empty or null title falls back to the default label "订单满".
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.title) ? "订单满" : item.title);
        // set min
        EditText et_min = helper.getView(R.id.et_min);
        // Removing the previous watcher first matters on recycled rows. Otherwise the setText
        // below would fire it and overwrite the previous item's start, and watchers would pile up
        // on the field.
        if (et_min.getTag() instanceof TextWatcher) {
            et_min.removeTextChangedListener((TextWatcher) et_min.getTag());
        }
        // The text is set before the new watcher is attached, so loading the value does not write
        // it back into the item.
        et_min.setText(item.start);
        TextWatcher minWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field stores an empty string. Other input is stored trimmed, so input
                // that is only whitespace also ends up as an empty string.
                if (TextUtils.isEmpty(s.toString())) {
                    item.start = "";
                } else {
                    item.start = s.toString().trim();
                }
            }
        };
        et_min.addTextChangedListener(minWatcher);
        // The tag is how the next convert call for this view finds this watcher to remove it.
        et_min.setTag(minWatcher);

        // set max
        EditText et_max = helper.getView(R.id.et_max);
        // Same remove, set and attach order as the minimum field, here for item.end.
        if (et_max.getTag() instanceof TextWatcher) {
            et_max.removeTextChangedListener((TextWatcher) et_max.getTag());
        }
        et_max.setText(item.end);
        TextWatcher maxWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    item.end = "";
                } else {
                    item.end = s.toString().trim();
                }
            }
        };
        et_max.addTextChangedListener(maxWatcher);
        et_max.setTag(maxWatcher);

        // set discount
        EditText et_discount = helper.getView(R.id.et_discount);
        if (et_discount.getTag() instanceof TextWatcher) {
            et_discount.removeTextChangedListener((TextWatcher) et_discount.getTag());
        }
        et_discount.setText(item.discount);
        TextWatcher discountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    item.discount = "";
                } else {
                    item.discount = s.toString().trim();
                }
            }
        };
        et_discount.addTextChangedListener(discountWatcher);
        et_discount.setTag(discountWatcher);

        // set add/delete
        if (helper.getAdapterPosition() == 0) {
            ((ImageView) helper.getView(R.id.iv_opt)).setImageResource(R.mipmap.add_takeout);
        } else {
            ((ImageView) helper.getView(R.id.iv_opt)).setImageResource(R.mipmap.delete_takeout);
        }

        // 绑定子控件监听事件
        helper.addOnClickListener(R.id.iv_opt);
    }
}
