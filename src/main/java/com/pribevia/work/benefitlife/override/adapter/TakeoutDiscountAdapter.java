/*
 * Shows editable discount rows (title, min, max, discount) and writes each field's edits straight
 * back into its TakeoutDiscountBean. convert runs each time a row is bound. For each of the three
 * EditTexts it removes the watcher left by the previous binding (kept in the view's tag), sets the
 * text from the item, then attaches a new watcher for this item and stores it in the tag. The row
 * at position 0 shows an add icon and every other row a delete icon.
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
import com.pribevia.work.benefitlife.override.api.bean.origin.TakeoutDiscountBean;

import java.util.List;

public class TakeoutDiscountAdapter extends BaseQuickAdapter<TakeoutDiscountBean, BaseViewHolder> {


    public TakeoutDiscountAdapter(int layoutResId, List<TakeoutDiscountBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeoutDiscountBean item) {

        helper.setText(R.id.tv_name, item.title);
        EditText editText = (EditText) helper.getView(R.id.et_min);
        // A recycled row still carries the watcher of the item it showed before. Without removing
        // it, typing here would also overwrite that other item, and the setText below would fire
        // it too.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // Set before the new watcher is added, so loading the item's own value does not echo back
        // into the bean.
        editText.setText(item.min);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input stores an empty string rather than null. Other input is trimmed, so
                // " 5 " is stored as "5" and "   " becomes "".
                if (TextUtils.isEmpty(s.toString())) {
                    item.min = "";
                    return;
                }
                item.min = s.toString().trim();
            }
        };
        editText.addTextChangedListener(watcher);
        // The tag is how the next bind of this view finds the watcher to remove.
        editText.setTag(watcher);
        EditText editText1 = (EditText) helper.getView(R.id.et_max);
        // Same remove, set, attach, tag order as for et_min, here for the max field.
        if (editText1.getTag() instanceof TextWatcher) {
            editText1.removeTextChangedListener((TextWatcher) editText1.getTag());
        }
        editText1.setText(item.max);
        TextWatcher watcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    item.max = "";
                    return;
                }
                item.max = s.toString().trim();
            }
        };
        editText1.addTextChangedListener(watcher1);
        editText1.setTag(watcher1);
        EditText editText2 = (EditText) helper.getView(R.id.et_discount);
        // Same order again for the discount field.
        if (editText2.getTag() instanceof TextWatcher) {
            editText2.removeTextChangedListener((TextWatcher) editText2.getTag());
        }
        editText2.setText(item.discount);
        TextWatcher watcher2 = new TextWatcher() {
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
                    return;
                }
                item.discount = s.toString().trim();
            }
        };
        editText2.addTextChangedListener(watcher2);
        editText2.setTag(watcher2);
        if (helper.getAdapterPosition() == 0) {
            ((ImageView)helper.getView(R.id.iv_opt)).setImageResource(R.mipmap.add_takeout);
        } else {
            ((ImageView)helper.getView(R.id.iv_opt)).setImageResource(R.mipmap.delete_takeout);
        }
        // Routes taps on iv_opt to the adapter's item-child click listener instead of the row
        // click.
        helper.addOnClickListener(R.id.iv_opt);
    }
}
