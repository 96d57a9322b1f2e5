/*
 * Adapter that shows VIPListBean items, one inflated item_vip_list row per item. onCreateHolder
 * builds a VIPListHolder whose fields are filled through the ButterKnife binding for that holder.
 * update then copies one bean's flag, term, name, prices and sold count into the row. update casts
 * the collection it receives to List and reads it by position, so the data must be a List.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.VIPListBean;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class VIPListAdapter extends Adapter<VIPListAdapter.VIPListHolder, VIPListBean> {

	public VIPListAdapter(Context mContext, Collection<VIPListBean> mData) {
		super(mContext, mData);
	}

	@Override
	public VIPListHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
		// Inflated with attachToRoot false, so parent only supplies layout params and the row is
		// not attached here.
		return new VIPListHolder(inflater.inflate(R.layout.item_vip_list, parent, false));
	}

	/**
	 * Fields are package-private so the binder class in the same package can assign and clear
	 * them.
	 */
	class VIPListHolder extends Holder<VIPListBean> {

		@BindView(R.id.item_container)
		View item_container;
		@BindView(R.id.tv_flag)
		TextView tv_flag;
		@BindView(R.id.content_container)
		View content_container;
		@BindView(R.id.tv_time)
		TextView tv_time;
		@BindView(R.id.tv_name)
		TextView tv_name;
		@BindView(R.id.iv_more)
		ImageView iv_more;
		@BindView(R.id.view_line)
		View view_line;
		@BindView(R.id.tv_market_price)
		TextView tv_market_price;
		@BindView(R.id.tv_price)
		TextView tv_price;
		@BindView(R.id.tv_total)
		TextView tv_total;

		public VIPListHolder(View itemView) {
			super(itemView);
			// Relies on super(itemView) having bound the fields, since iv_more is read right after
			// it; the holder itself is the click listener.
			iv_more.setOnClickListener(this);
		}

		@Override
		public VIPListBean update(Collection<VIPListBean> mData, int position) {
			// The cast means mData must be a List; a position outside its range throws from get.
			VIPListBean item = ((List<VIPListBean>) mData).get(position);

			tv_flag.setText(item.flag);
			tv_time.setText(StringHandler.format("期限%s年", item.time));
			// tv_flag is selected only when state equals 0, so state 1 or any other value leaves
			// it unselected.
			tv_flag.setSelected(item.state == 0);

			tv_name.setText(item.name);
			tv_market_price.setText(StringHandler.format("原价：¥%s", item.price));
			// OR-ing in the strike-through bit keeps the paint's other flags; repeating it on a
			// recycled row changes nothing because the bit is already set.
			tv_market_price.getPaint().setFlags(tv_market_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			tv_price.setText(StringHandler.format("售价：¥%s", item.sale));
			tv_total.setText(StringHandler.format("已售%s张", item.number));

			// Visibility is decided from the text already placed on tv_flag, so this must stay
			// after setText.
			ViewHelper.setVisibility(tv_flag, tv_flag.getText());

			return item;
		}

	}

}
