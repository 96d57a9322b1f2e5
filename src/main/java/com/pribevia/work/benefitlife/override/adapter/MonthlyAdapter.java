/*
 * Displays monthly records, one row per MonthlyBean, each showing a flag, a formatted name and
 * three labelled figures. onCreateHolder inflates the row layout and update fills it from the bean
 * at the given position.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.MonthlyBean;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class MonthlyAdapter extends Adapter<MonthlyAdapter.MonthlyHolder, MonthlyBean> {

    public MonthlyAdapter(Context context, Collection<MonthlyBean> data) {
        super(context, data);
    }

    @Override
    public MonthlyHolder onCreateHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        return new MonthlyHolder(layoutInflater.inflate(R.layout.item_monthly, viewGroup, false));
    }

    /**
     * update writes into these view fields, so they have to be bound before the first update.
     */
    class MonthlyHolder extends Holder<MonthlyBean> {

        View item_container;
        TextView tv_flag;
        TextView tv_name;
        View top_container;
        View view_line;
        TextView tv_one;
        TextView tv_two;
        TextView tv_three;

        public MonthlyHolder(View itemView) {
            super(itemView);
        }

        @Override
        public MonthlyBean update(Collection<MonthlyBean> data, int position) {
            // Assumes data is a List; any other Collection fails here with ClassCastException.
            MonthlyBean bean = ((List<MonthlyBean>)data).get(position);
            tv_flag.setText(bean.flag);
            tv_name.setText(StringHandler.formatPhone(bean.name));
            // Each of the three labelled lines puts one bean value into its single %s placeholder.
            tv_one.setText(StringHandler.format("消费次数：%s次", bean.time));
            tv_two.setText(StringHandler.format("消费总金额：%s元", bean.total));
            tv_three.setText(StringHandler.format("收益佣金：%s元", bean.money));

            // Runs after setText because the visibility is decided from the text just set on
            // tv_flag.
            ViewHelper.setVisibility(tv_flag, tv_flag.getText());
            return bean;
        }

    }

}
