/*
 * Renders BillCodeInfoBean entries as rows from item_bill_action. Each row has an image loaded
 * from the bean's pic, a title, a description and an action label. The base Adapter calls
 * onCreateHolder to inflate rows and update to fill them, and this holder adds no click wiring of
 * its own. A divider under each row is hidden on the last one.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillCodeInfoBean;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class BillActionAdapter extends Adapter<BillActionAdapter.BillActionHolder,BillCodeInfoBean> {
    public BillActionAdapter(Context context, Collection<BillCodeInfoBean> data) {
        super(context, data);
    }

    @Override
    public BillActionHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int vType) {
        return new BillActionHolder(inflater.inflate(R.layout.item_bill_action, parent, false));
    }

    class BillActionHolder extends Holder<BillCodeInfoBean> {
        AppCompatImageView iv_image;
        AppCompatTextView tv_name;
        AppCompatTextView tv_describe;
        AppCompatTextView tv_add;
        View view_line;

        public BillActionHolder(View itemView) {
            super(itemView);
        }

        @Override
        public BillCodeInfoBean update(Collection<BillCodeInfoBean> data, int position) {
            BillCodeInfoBean bean = ((List<BillCodeInfoBean>) data).get(position);

            // The divider shows on every row except the last. With 3 items, positions 0 and 1 show
            // it and position 2 hides it; a single item never shows it.
            view_line.setVisibility(position < data.size() - 1 ?View.VISIBLE:View.GONE);

            // Qualified with BillActionAdapter.this to reach the enclosing adapter's mContext,
            // with R.mipmap.icon passed as the loader's extra image argument.
            ImageHelper.imageLoader(BillActionAdapter.this.mContext,iv_image,bean.pic,R.mipmap.icon);
            tv_name.setText(bean.title);
            tv_describe.setText(bean.desc);
            tv_add.setText(bean.clickTitle);
            return bean;
        }
    }
}
