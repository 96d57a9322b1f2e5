/*
 * Shows a store's feature tags as text labels, each with a background coloured from its
 * CaseInfoBean. onCreateHolder inflates item_extend_feature. update sets a new background and the
 * bean's title on tv_name for the bean at the position.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.CaseInfoBean;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

/**
 * 店铺特色
 */

public class FeatureAdapter extends Adapter<FeatureAdapter.FeatureHolder, CaseInfoBean> {
    /**
     * WIDTH and RADIUS are resolved once per adapter from dp_1 and dp_30 and reused for every
     * row's background.
     */
    private final int WIDTH = (int) ResourcesHelper.getDimension(R.dimen.dp_1);
    private final float RADIUS = ResourcesHelper.getDimension(R.dimen.dp_30);

    public FeatureAdapter(Context context, List<CaseInfoBean> data) {
        super(context, data);
    }

    @Override
    public FeatureHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new FeatureHolder(inflater.inflate(R.layout.item_extend_feature, parent, false));
    }

    class FeatureHolder extends Holder<CaseInfoBean> {
        TextView tv_name;

        public FeatureHolder(View itemView) {
            super(itemView);
        }

        @Override
        public CaseInfoBean update(Collection<CaseInfoBean> data, int position) {
            CaseInfoBean bean = ((List<CaseInfoBean>) data).get(position);
            // A fresh drawable is built on each bind, with bean.color passed in both colour
            // positions, so a recycled label never keeps the previous bean's colour.
            tv_name.setBackground(ViewHelper.buildColorDrawable(RADIUS, WIDTH, bean.color, bean.color));
            tv_name.setText(bean.title);
            return bean;
        }
    }
}
