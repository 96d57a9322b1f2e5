/*
 * Binds each AddressBean into a list row. The name view shows the bean's fullname, with the first
 * occurrence of the current keyword tinted, and a second view shows the full address. setKeyWord
 * only stores the keyword, and rows read it the next time convert runs for them. A caller that
 * changes the keyword must therefore also refresh the list before visible rows change.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.AddressBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder>{

    private String mKeyWord;

    public AddressAdapter(int layoutResId, List<AddressBean> data) {
        super(layoutResId, data);
    }

    public void setKeyWord(String keyword){
        mKeyWord = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        TextView tvAddress = helper.getView(R.id.tv_name);
        String text = item.fullname;
        // A null or empty keyword skips highlighting and shows the plain name.
        if(TextUtils.isEmpty(mKeyWord)){
            tvAddress.setText(text);
        }else if(text.contains(mKeyWord)){
            //关键字高亮显示
            SpannableString spannableString = new SpannableString(text);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF8C25"));
            // The span covers only the first match. For example, text "AB Road AB" with keyword
            // "AB" tints indices 0 to 2 (end exclusive), so the later repeat stays plain.
            spannableString.setSpan(
                    foregroundColorSpan, text.indexOf(mKeyWord),
                    text.indexOf(mKeyWord)+mKeyWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAddress.setText(spannableString);
        }else{
            tvAddress.setText(text);
        }
        helper.setText(R.id.tv_total_address,item.address);
    }
}
