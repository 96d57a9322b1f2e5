/*
 * Lists settings entries as cards, each showing an icon, a title, a description line and a
 * trailing image, all taken from a SettingsBean. onCreateHolder inflates item_settings for every
 * row, and SettingsHolder.update draws the bean at the given position. build supplies a version
 * line when the about entry has no description of its own.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.SettingsBean;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;
import com.zyp.cardview.YcCardView;

import java.util.Collection;
import java.util.List;

public class SettingsAdapter extends Adapter<SettingsAdapter.SettingsHolder, SettingsBean> {

    public SettingsAdapter(Context context, Collection<SettingsBean> datas) {
        super(context, datas);
    }

    @Override
    public SettingsHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new SettingsHolder(inflater.inflate(R.layout.item_settings, parent, false));
    }

    class SettingsHolder extends Holder<SettingsBean> {

        View item_container;
        YcCardView rcv_container;
        View content_container;
        View top_container;

        ImageView iv_image;
        TextView tv_name;
        TextView tv_describe;
        ImageView iv_more;

        public SettingsHolder(View itemView) {
            super(itemView);
        }

        @Override
        public SettingsBean update(Collection<SettingsBean> bean, int position) {
            // The collection passed in must be a List, or this cast throws ClassCastException.
            SettingsBean item = ((List<SettingsBean>) bean).get(position);
            ImageHelper.imageLoader(mContext, iv_image, item.icon, R.mipmap.default_image);
            ImageHelper.imageLoader(mContext, iv_more, item.more, R.mipmap.item_manager_go);
            tv_describe.setText(build(item.title, item.describe));
            tv_name.setText(item.title);
            return item;
        }

    }

    private String build(String title, String describe) {
        // For the title "关于我们" with an empty describe, the result is "当前版本 v1.5.2". Any other pair
        // returns describe unchanged, even when it is null.
        if (StringHandler.isEmpty(describe) && StringHandler.defVal(title).contains("关于我们")) {
            return String.format("当前版本 %s", "v1.5.2");
        }
        return describe;
    }

}
