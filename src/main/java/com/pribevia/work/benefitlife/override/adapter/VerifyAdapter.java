/*
 * Shows a mixed list of verification items, where each VerifyBean's type picks one of three row
 * layouts and holder classes. getItemViewType reads the type, and onCreateHolder maps it to an
 * entity, coupon or card holder. Each holder's update first runs Holder.update for the title, flag
 * and state icon, then fills its own fields. Card and coupon rows pass their count or amount text
 * through build, which enlarges and bolds the first number.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.VerifyBean;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;

import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerifyAdapter extends Adapter<VerifyAdapter.Holder, VerifyBean> {

	public VerifyAdapter(Context context, Collection<VerifyBean> data) {
		super(context, data);
	}

	@Override
	public int getItemViewType(int position) {
		// mData is cast to a List so it can be indexed by position. If that cast or the index
		// fails, the error is logged and the base adapter's view type is used.
		try {
			return ((List<VerifyBean>) mData).get(position).type;
		} catch (Throwable e) {
			Log.e(e);
			return super.getItemViewType(position);
		}
	}

	@Override
	public Holder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
		// Type 1 gives an entity row and 2 a coupon row. Type 0 and any other value fall to the
		// card layout, so an unknown type still gets a card holder.
		switch (viewType) {
			case 1:
				return new EntityHolder(inflater.inflate(R.layout.item_verify_entity, parent, false));
			case 2:
				return new CouponHolder(inflater.inflate(R.layout.item_verify_coupon, parent, false));
			default:
				return new CardHolder(inflater.inflate(R.layout.item_verify_card, parent, false));
		}
	}

	class Holder extends com.pribevia.work.benefitlife.override.recycler.Holder<VerifyBean> {

		View item_container;
		TextView tv_title;
		TextView tv_flag;
		ImageView iv_state;

		public Holder(View view) {
			super(view);
		}

		@Override
		public VerifyBean update(Collection<VerifyBean> data, int pos) {
			// This get sits outside the try, so a bad position or non-list data throws to the
			// caller. Failures in the view updates below are only logged.
			VerifyBean verify = ((List<VerifyBean>) data).get(pos);
			try {
				// Type 0 takes icon_state_1, type 1 icon_state_2, and every other type
				// icon_state_3. Despite its name, the variable holds a drawable id.
				int color = verify.type == 0 ? R.mipmap.icon_state_1 : 1 == verify.type ? R.mipmap.icon_state_2 : R.mipmap.icon_state_3;
				tv_flag.setText(verify.flag);
				tv_title.setText(verify.title);
				iv_state.setImageResource(color);
				// The row is marked selected only when state is 0.
				item_container.setSelected(verify.state == 0);
				ViewHelper.setVisibility(iv_state, Integer.valueOf(verify.state));
				ViewHelper.setVisibility(tv_flag, verify.flag);
			} catch (Throwable e) {
				Log.e(e);
			}
			return verify;
		}
	}

	class EntityHolder extends Holder {

		ImageView iv_image;
		TextView tv_describe;

		public EntityHolder(View view) {
			super(view);
		}

		@SuppressWarnings("all")
		@Override
		public VerifyBean update(Collection<VerifyBean> data, int pos) {
			// super.update fills the shared views and returns the same bean, so this method only
			// adds the image and description.
			VerifyBean verify = super.update(data, pos);
			try {
				ImageHelper.imageLoader(VerifyAdapter.this.mContext, iv_image, verify.image, 3, R.mipmap.default_image);
				tv_describe.setText(verify.describe);
			} catch (Throwable e) {
				Log.e(e);
			}
			return verify;
		}
	}

	class CardHolder extends Holder {

		TextView tv_time;
		TextView tv_name;
		TextView tv_date;
		TextView tv_total;

		public CardHolder(View view) {
			super(view);
		}

		@SuppressWarnings("all")
		@Override
		public VerifyBean update(Collection<VerifyBean> data, int pos) {
			VerifyBean verify = super.update(data, pos);
			try {
				// The remaining count is total minus use: with total 10 and use 3 the number
				// formatted in is 7, and build enlarges and bolds it.
				tv_time.setText(VerifyAdapter.this.build(StringHandler.format("剩余%s次", verify.total - verify.use)));
				tv_name.setText(verify.name);
				tv_date.setText(StringHandler.format("%s至%s", verify.start, verify.end));
				// The total line is not passed through build, so it keeps plain styling.
				tv_total.setText(StringHandler.format("总计:%s次", verify.total));
			} catch (Throwable e) {
				Log.e(e);
			}
			return verify;
		}
	}

	class CouponHolder extends Holder {

		TextView tv_name;
		TextView tv_money;
		TextView tv_date;
		TextView tv_number;

		public CouponHolder(View view) {
			super(view);
		}

		@SuppressWarnings("all")
		@Override
		public VerifyBean update(Collection<VerifyBean> data, int pos) {
			VerifyBean verify = super.update(data, pos);
			try {
				tv_name.setText(verify.name);
				// Only the amount goes through build. For money 12.5 the text holds 12.5, which
				// becomes the large bold part, while the date and count stay plain.
				tv_money.setText(VerifyAdapter.this.build(StringHandler.format("¥%s元", verify.money)));
				tv_date.setText(StringHandler.format("%s至%s", verify.start, verify.end));
				tv_number.setText(StringHandler.format("x %s", verify.number));
			} catch (Throwable e) {
				Log.e(e);
			}
			return verify;
		}
	}

	// Enlarges and bolds the first number in the text
	private CharSequence build(CharSequence data) {
		// The builder is returned even when styling fails, so callers always get at least the
		// copied text.
		SpannableStringBuilder builder = new SpannableStringBuilder();
		try {
			builder.append(data);
			// Matches digits, an optional dot, then more digits. In 剩余12次 it takes 12, and in
			// ¥3.50元 it takes 3.50.
			Pattern pattern = Pattern.compile("\\d+\\.?\\d*");
			Matcher matcher = pattern.matcher(builder);
			// Only the first match is styled. Text without digits comes back unchanged.
			if (matcher.find()) {
				int start = matcher.start();
				int end = matcher.end();
				// 1.6f draws the number at 1.6 times the surrounding text size.
				// EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking on the spans.
				RelativeSizeSpan size = new RelativeSizeSpan(1.6f);
				builder.setSpan(size, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		} catch (Throwable e) {
			Log.e(e);
		}
		return builder;
	}
}
