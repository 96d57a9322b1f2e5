/*
 * Shows an editable name field for each HuiCardBean and writes what the user types straight back
 * into the bean's name, so the list data holds the edits without a save step. On each bind, the
 * field's watcher is kept in the view tag and replaced with one tied to the current item.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.HuiCardBean;

import java.util.List;

public class ShopSpecialAdapter extends BaseQuickAdapter<HuiCardBean, BaseViewHolder> {
    public ShopSpecialAdapter(int layoutResId, List<HuiCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuiCardBean item) {
        final EditText editText = helper.getView(R.id.et_name);
        // Drop the watcher of the previously bound item before reusing the view
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // The text is set before the new watcher is added, so loading the item's own name does not
        // trigger the write-back.
        editText.setText(item.name);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming stores input of only spaces as an empty name, and "  ab " as "ab".
                if (TextUtils.isEmpty(s.toString())) {
                    item.name = "";
                } else {
                    item.name = s.toString().trim();
                }
            }
        };
        editText.addTextChangedListener(textWatcher);
        // The tag lets the next bind of this reused view find this watcher and remove it; without
        // it, edits would also reach items bound earlier.
        editText.setTag(textWatcher);
    }


}
