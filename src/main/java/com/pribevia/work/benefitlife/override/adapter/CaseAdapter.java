/*
 * Lists CaseInfoBean entries in item_extend_case rows, each with a loaded picture, a title and a
 * brief. The inner holder uses the outer adapter's mContext to load images through ImageHelper,
 * passing the default_image resource along.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.CaseInfoBean;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class CaseAdapter extends Adapter<CaseAdapter.CaseHolder, CaseInfoBean> {

    /**
     * Takes a List, which update relies on when it casts models back to List.
     */
    public CaseAdapter(Context context, List<CaseInfoBean> models) {
        super(context, models);
    }

    @Override
    public CaseHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new CaseHolder(inflater.inflate(R.layout.item_extend_case, parent, false));
    }

    class CaseHolder extends Holder<CaseInfoBean> {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.view_line)
        View view_line;


        public CaseHolder(View itemView) {
            super(itemView);
        }

        @Override
        public CaseInfoBean update(Collection<CaseInfoBean> models, int position) {
            CaseInfoBean bean = (CaseInfoBean) ((List) models).get(position);
            // The bean's pic, the number 3 and default_image are passed to ImageHelper unchanged.
            ImageHelper.imageLoader(CaseAdapter.this.mContext, iv_image, bean.pic, 3, R.mipmap.default_image);
            // The divider is made INVISIBLE on every row, so it keeps its layout space but is
            // never drawn.
            view_line.setVisibility(View.INVISIBLE);
            tv_content.setText(bean.brief);
            tv_name.setText(bean.title);
            return bean;
        }
    }

}
