/*
 * Shows promotion methods as an image with a title. onCreateHolder inflates item_extend_way per
 * holder, and update loads the bean's picture into iv_image and its title into tv_name.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.CaseInfoBean;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class FunctionAdapter extends Adapter<FunctionAdapter.FunctionHolder, CaseInfoBean> {

    public FunctionAdapter(Context context, List<CaseInfoBean> data) {
        super(context, data);
    }

    @Override
    public FunctionHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new FunctionHolder(inflater.inflate(R.layout.item_extend_way, parent, false));
    }

    class FunctionHolder extends Holder<CaseInfoBean> {
        ImageView iv_image;
        TextView tv_name;

        public FunctionHolder(View itemView) {
            super(itemView);
        }

        @Override
        public CaseInfoBean update(Collection<CaseInfoBean> data, int position) {
            // data must be a List, as the bean is read by position after this cast.
            CaseInfoBean bean = ((List<CaseInfoBean>) data).get(position);
            // The picture is loaded through ImageHelper with this adapter's context and
            // R.mipmap.default_image. ExtendSonItemAdapter passes the same resource for its rows.
            ImageHelper.imageLoader(FunctionAdapter.this.mContext, iv_image, bean.pic, 3, R.mipmap.default_image);
            tv_name.setText(bean.title);
            return bean;
        }
    }
}
