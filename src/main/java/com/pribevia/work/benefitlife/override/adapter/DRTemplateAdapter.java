/*
 * Lists TemplateBean items in item_rdrtemplate rows, each showing a loaded image, a number and a
 * name. The inner StoreStandHolder uses the outer adapter's mContext for ImageHelper and reads its
 * bean by position from the model collection.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.TemplateBean;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class DRTemplateAdapter extends Adapter<DRTemplateAdapter.StoreStandHolder, TemplateBean> {
    /**
     * Accepts any Collection, but update casts it to List, so callers must pass a List.
     */
    public DRTemplateAdapter(Context context, Collection<TemplateBean> models) {
        super(context, models);
    }

    @Override
    public StoreStandHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new StoreStandHolder(inflater.inflate(R.layout.item_rdrtemplate, parent, false));
    }

    class StoreStandHolder extends Holder<TemplateBean> {
        @BindView(R.id.whl_container)
        View whl_container;
        @BindView(R.id.iv_image)
        AppCompatImageView iv_image;
        @BindView(R.id.tv_apply)
        AppCompatTextView tv_apply;
        @BindView(R.id.tv_name)
        AppCompatTextView tv_name;

        public StoreStandHolder(View itemView) {
            super(itemView);
        }

        @Override
        public TemplateBean update(Collection<TemplateBean> models, int position) {
            TemplateBean bean = (TemplateBean) ((List) models).get(position);
            // Uses the four-argument imageLoader, without the extra numeric argument CaseAdapter
            // passes.
            ImageHelper.imageLoader(DRTemplateAdapter.this.mContext, iv_image, bean.image, R.mipmap.default_image);
            // tv_apply shows the bean's number and tv_name its name, both taken as they are.
            tv_apply.setText(bean.number);
            tv_name.setText(bean.name);
            return bean;
        }
    }

}
