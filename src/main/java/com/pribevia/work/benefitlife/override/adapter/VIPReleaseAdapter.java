/*
 * Adapter for VIPReleaseBeanN items that picks one of three row layouts per item from the bean's
 * types value. getItemViewType reads that value, and onCreateHolder maps it to a CommonHolder,
 * CardHolder or ThreeHolder. Each holder's update first runs the base Holder update for title,
 * name and description before filling its own views. CommonHolder, and through it ThreeHolder,
 * pass the ones text through build, which shrinks part of the text so a price or number stands
 * out. The collection is read as a List by position.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.VIPReleaseBeanN;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VIPReleaseAdapter extends Adapter<VIPReleaseAdapter.Holder, VIPReleaseBeanN> {

	public VIPReleaseAdapter(Context mContext, Collection<VIPReleaseBeanN> mData) {
		super(mContext, mData);
	}

	@Override
	public int getItemViewType(int position) {
		try {
			return ((List<VIPReleaseBeanN>) mData).get(position).types;
		} catch (Throwable e) {
			Log.e(e);
		}
		return super.getItemViewType(position);
	}

	@Override
	public VIPReleaseAdapter.Holder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
		// default shares the case 0 branch, so a types value other than 1 or 2, e.g. 5, gets the
		// common layout.
		switch (viewType) {
			default:
			case 0:
				return new CommonHolder(inflater.inflate(R.layout.item_vip_rights_one, parent, false));
			case 1:
				return new CardHolder(inflater.inflate(R.layout.item_vip_rights_two, parent, false));
			case 2:
				return new ThreeHolder(inflater.inflate(R.layout.item_vip_rights_three, parent, false));
		}
	}

	/**
	 * 强调价格或数字字体
	 */
	private Spannable build(String text) {
		// When StringHandler.isEmpty is true for text, or anything throws, the builder is returned
		// as built so far, so the caller never receives null.
		SpannableStringBuilder span = new SpannableStringBuilder();
		try {
			if (!StringHandler.isEmpty(text)) {
				int begin;
				int end;
				span.append(text);
				// A ¥ anywhere marks the text as a price, which flips which side of the number
				// gets shrunk below.
				boolean isPrice = text.contains("¥");
				// Matches the first run of digits with an optional decimal part, e.g. in ¥199.00/年
				// it finds 199.00 with start 1 and end 7.
				Pattern pattern = Pattern.compile("(\\d+\\.?\\d*)");
				Matcher matcher = pattern.matcher(span);
				if (matcher.find()) {
					begin = matcher.start();
					end = matcher.end();
					// For a price, the text before the number shrinks to 0.66, e.g. ¥199.00/年
					// shrinks only the ¥ from 0 to 1. Otherwise the text after the number shrinks,
					// e.g. 12次 shrinks 次 from end 2 to length 3. In both cases the number keeps
					// full size.
					span.setSpan(
						new RelativeSizeSpan(0.66f),
						isPrice ? 0 : end,
						isPrice ? begin : text.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else if (text.contains("折扣")) {
					// Only when no digits are found, text containing the discount word is shrunk
					// to 0.8 as a whole.
					span.setSpan(
						new RelativeSizeSpan(0.8f),
						0,
						text.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		} catch (Throwable e) {
			Log.e(e);
		}
		return span;
	}

	class Holder extends com.pribevia.work.benefitlife.override.recycler.Holder<VIPReleaseBeanN> {

		@BindView(R.id.item_container)
		View item_container;
		@BindView(R.id.tv_title)
		TextView tv_title;
		@Nullable @BindView(R.id.iv_left)
		ImageView iv_left;
		@Nullable @BindView(R.id.iv_right)
		ImageView iv_right;
		@BindView(R.id.tv_name)
		TextView tv_name;
		@BindView(R.id.tv_describe)
		TextView tv_describe;

		public Holder(View itemView) {
			super(itemView);
			// The whole row and each side image report clicks to this holder.
			item_container.setOnClickListener(this);
			// The side images are @Nullable and bound only when the layout has them, so null
			// entries are skipped.
			for (ImageView imageView : Arrays.asList(iv_left, iv_right)) {
				if (imageView != null) imageView.setOnClickListener(this);
			}
		}

		@Override
		public VIPReleaseBeanN update(Collection<VIPReleaseBeanN> mData, int position) {
			VIPReleaseBeanN item = ((List<VIPReleaseBeanN>) mData).get(position);
			// A failure while setting text is logged and the item is still returned, so subclass
			// updates keep running on it.
			try {
				tv_title.setText(item.titles);
				tv_name.setText(item.names);
				tv_describe.setText(item.describes);
				// Visibility is decided from the bean value rather than from the view's text.
				ViewHelper.setVisibility(tv_describe, item.describes);
			} catch (Throwable e) {
				Log.e(e);
			}
			return item;
		}

	}

	class CommonHolder extends Holder {

		@BindView(R.id.tv_one)
		TextView tv_one;
		@BindView(R.id.tv_two)
		TextView tv_two;

		public CommonHolder(View itemView) {
			super(itemView);
		}

		@Override
		public VIPReleaseBeanN update(Collection<VIPReleaseBeanN> mData, int position) {
			// Base fields are filled first, and this subclass then handles the two extra texts.
			VIPReleaseBeanN item = super.update(mData, position);

			// Only tv_one gets the emphasis from build; tv_two shows twos as given.
			tv_one.setText(build(item.ones));
			tv_two.setText(item.twos);

			return item;
		}

	}

	class CardHolder extends Holder {

		@BindView(R.id.iv_image)
		ImageView iv_image;
		@BindView(R.id.tv_other)
		TextView tv_other;
		@BindView(R.id.tv_date)
		TextView tv_date;

		public CardHolder(View itemView) {
			super(itemView);
		}

		@Override
		public VIPReleaseBeanN update(Collection<VIPReleaseBeanN> mData, int position) {
			VIPReleaseBeanN item = super.update(mData, position);

			// Image loading is delegated to ImageHelper with the adapter's context, passing the 3
			// and the default_image resource as given.
			ImageHelper.imageLoader(
				VIPReleaseAdapter.this.mContext,
				iv_image,
				item.images,
				3,
				R.mipmap.default_image
			);

			// With no date the description may use two lines and tv_date is hidden; with a date it
			// is limited to one line and tv_date is shown. Both branches set the value, so a
			// recycled row never keeps the previous item's limit.
			boolean isEmpty = StringHandler.isEmpty(item.date);
			tv_describe.setMaxLines(isEmpty ? 2 : 1);
			ViewHelper.setVisibility(tv_date, !isEmpty);
			tv_other.setText(item.others);
			tv_date.setText(item.date);

			return item;
		}

	}

	class ThreeHolder extends CommonHolder {

		@BindView(R.id.tv_flag)
		TextView tv_flag;
		@BindView(R.id.tv_date)
		TextView tv_date;
		@BindView(R.id.view_three)
		View view_three;
		@BindView(R.id.tv_tips)
		TextView tv_tips;

		public ThreeHolder(View itemView) {
			super(itemView);
		}

		@Override
		public VIPReleaseBeanN update(Collection<VIPReleaseBeanN> mData, int position) {
			VIPReleaseBeanN item = super.update(mData, position);

			String flag = item.flag;
			String tips = item.tips;
			// view_three and tv_tips both follow tips, so the tip area and its text show or hide
			// together, while tv_flag follows flag on its own.
			ViewHelper.setVisibility(view_three, tips);
			ViewHelper.setVisibility(tv_tips, tips);
			ViewHelper.setVisibility(tv_flag, flag);

			// Unlike the card row, this tv_date is not shown or hidden here; only its text
			// changes.
			tv_date.setText(item.date);
			tv_tips.setText(tips);
			tv_flag.setText(flag);

			return item;
		}

	}

}
