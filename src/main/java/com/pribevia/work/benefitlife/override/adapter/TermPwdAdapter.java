/*
 * Shows one password entry row per TermValidityBean, with a right/wrong flag, and copies typed
 * passwords back into the bean. The flag follows isRight: "1" shows the yes icon, "0" the no icon,
 * and any other non-empty value leaves the previous image in place but still shows it. An empty
 * isRight hides the flag. The EditText swaps its watcher through the view tag, so a recycled row
 * never writes into the bean it showed before.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.TermValidityBean;

import java.util.List;

public class TermPwdAdapter extends BaseQuickAdapter<TermValidityBean, BaseViewHolder> {


    public TermPwdAdapter(int layoutResId, List<TermValidityBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TermValidityBean item) {
        helper.setVisible(R.id.iv_flag,!item.selected);
        if (!TextUtils.isEmpty(item.isRight)) {
            if(TextUtils.equals("1",item.isRight)){
                helper.setImageResource(R.id.iv_flag,R.mipmap.yes);
            } else if(TextUtils.equals("0",item.isRight)){
                helper.setImageResource(R.id.iv_flag,R.mipmap.no);
            }
            helper.setVisible(R.id.iv_flag,true);
        } else {
            helper.setVisible(R.id.iv_flag,false);
        }
        EditText editText = (EditText) helper.getView(R.id.et_pwd);
        // Drops the watcher tied to whichever item this recycled view last showed.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // Text is set before the new watcher is attached, so restoring the saved password does not
        // write back into the bean.
        editText.setText(item.password);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cleared input stores "" and any other input is trimmed before being saved in
                // item.password.
                if (TextUtils.isEmpty(s.toString())) {
                    item.password = "";
                    return;
                }
                item.password = s.toString().trim();
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }
}
