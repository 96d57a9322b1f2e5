/*
 * Shows a list of CardManageBean records through the project's Adapter and Holder base classes.
 * onCreateHolder inflates one item_card_manage row per holder, and update fills that row's flag,
 * name and four labelled text lines from the bean at the given position. The holder's fields carry
 * @BindView ids, which the matching ViewBinder looks up and assigns.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.CardManageBean;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class CardManageAdapter extends Adapter<CardManageAdapter.CardManageHolder, CardManageBean> {

    public CardManageAdapter(Context context, Collection<CardManageBean> models) {
        super(context, models);
    }

    @Override
    public CardManageHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row takes the parent's layout parameters without being
        // added to the parent here.
        return new CardManageHolder(inflater.inflate(R.layout.item_card_manage, parent, false));
    }

    class CardManageHolder extends Holder<CardManageBean> {
        @BindView(R.id.item_container)
        View item_container;
        @BindView(R.id.tv_flag)
        TextView tv_flag;
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.top_container)
        View top_container;
        @BindView(R.id.view_line)
        View view_line;
        @BindView(R.id.tv_one)
        TextView tv_one;
        @BindView(R.id.tv_two)
        TextView tv_two;
        @BindView(R.id.tv_three)
        TextView tv_three;
        @BindView(R.id.tv_four)
        TextView tv_four;

        public CardManageHolder(View itemView) {
            super(itemView);
        }

        @Override
        public CardManageBean update(Collection<CardManageBean> models, int position) {
            // models is cast to a raw List and read by index, so the collection given to the
            // constructor must be a List or this line throws ClassCastException.
            CardManageBean bean = (CardManageBean) ((List) models).get(position);
            tv_flag.setText(bean.flag);
            tv_name.setText(StringHandler.formatPhone(bean.name));
            // Each line is a fixed Chinese label whose %s is filled from the bean: card opening
            // method, card earnings in yuan, card date and expiry date.
            tv_one.setText(StringHandler.format("开卡方式：%s", bean.type));
            tv_two.setText(StringHandler.format("开卡收益：%s元", bean.profit));
            tv_three.setText(StringHandler.format("办卡时间：%s", bean.start));
            tv_four.setText(StringHandler.format("到期时间：%s", bean.end));

            // Runs after the setText above, so ViewHelper decides visibility from this bean's flag
            // text rather than the previous one.
            ViewHelper.setVisibility(tv_flag, tv_flag.getText());
            // The bound bean is handed back to the caller in Adapter.
            return bean;
        }
    }

}
