/*
 * Lists TextSelectBean items, each row showing the item's name beside an iv_select mark that
 * appears only while the item's selected flag is true.
 */
package com.pribevia.work.benefitlife.override.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.TextSelectBean;

import java.util.List;

public class WeekSelectAdapter extends BaseQuickAdapter<TextSelectBean, BaseViewHolder> {

	public WeekSelectAdapter(int layoutResId, List<TextSelectBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, TextSelectBean item) {
		helper.setText(R.id.tv_name, item.name);
		// BaseViewHolder.setVisible switches between VISIBLE and INVISIBLE, so unselected rows
		// keep the mark's space and the names stay aligned.
		helper.setVisible(R.id.iv_select, item.selected);
	}
}
