/*
 * Adapter that renders VIPRecordBean items as item_vip_record rows with four text columns.
 * onCreateHolder inflates a VIPRecordHolder, and update fills it from the bean at the given
 * position, reading the collection as a List.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.VIPRecordBean;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class VIPRecordAdapter extends Adapter<VIPRecordAdapter.VIPRecordHolder, VIPRecordBean> {

	public VIPRecordAdapter(Context mContext, Collection<VIPRecordBean> mData) {
		super(mContext, mData);
	}

	@Override
	public VIPRecordHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
		return new VIPRecordHolder(inflater.inflate(R.layout.item_vip_record, parent, false));
	}

	class VIPRecordHolder extends Holder<VIPRecordBean> {

		@BindView(R.id.item_container)
		View item_container;
		@BindView(R.id.tv_one)
		TextView tv_one;
		@BindView(R.id.tv_two)
		TextView tv_two;
		@BindView(R.id.tv_three)
		TextView tv_three;
		@BindView(R.id.tv_four)
		TextView tv_four;

		/**
		 * No view here registers the holder as a click listener.
		 */
		public VIPRecordHolder(View itemView) {
			super(itemView);
		}

		@Override
		public VIPRecordBean update(Collection<VIPRecordBean> mData, int position) {
			VIPRecordBean item = ((List<VIPRecordBean>) mData).get(position);

			// Odd positions are selected and even ones are not, e.g. position 3 gives true and 4
			// gives false, alternating the selected state row by row.
			item_container.setSelected(position % 2 != 0);

			// The total gets a per-item unit suffix, e.g. total 5 is shown as 5/条.
			tv_one.setText(StringHandler.format("%s/条", item.total));
			tv_two.setText(StringHandler.format("%s", item.name));
			tv_three.setText(StringHandler.format("%s", item.time));
			// The fourth column always shows the fixed download label, whatever the bean holds.
			tv_four.setText("下载");

			return item;
		}

	}

}
