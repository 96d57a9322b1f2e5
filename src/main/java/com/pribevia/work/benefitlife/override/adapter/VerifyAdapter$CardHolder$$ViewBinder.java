/*
 * Binds the card row's own views on top of the shared holder views and clears them again on
 * unbind. bind lets the parent bind the shared views and create the unbinder first, then fills the
 * four card text fields. The cast in bind holds because createUnbinder is overridden here, so the
 * parent's call returns this class's InnerUnbinder.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pribevia.work.benefitlife.R;

public class VerifyAdapter$CardHolder$$ViewBinder<T extends VerifyAdapter.CardHolder> extends VerifyAdapter$Holder$$ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		// The parent calls the overridden createUnbinder, so the returned object really is this
		// class's InnerUnbinder and the cast cannot fail. The shared views are already set when
		// this line returns.
		VerifyAdapter$CardHolder$$ViewBinder.InnerUnbinder viewBinder = (VerifyAdapter$CardHolder$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);

		// findRequiredView throws when the id is absent from the source, naming the field in its
		// message, so the card layout must contain all four of these ids.
		target.tv_time = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
		target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
		target.tv_date = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
		target.tv_total = finder.castView(finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'"), R.id.tv_total, "field 'tv_total'");
		return viewBinder;
	}

	@Override
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends VerifyAdapter.CardHolder> extends VerifyAdapter$Holder$$ViewBinder.InnerUnbinder<T> {

		protected InnerUnbinder(T target) {
			super(target);
		}

		@Override
		protected void unbind(T target) {
			// Clears the shared views first. The public unbind in the base class runs this only
			// once and then drops its reference.
			super.unbind(target);

			target.tv_time = null;
			target.tv_name = null;
			target.tv_date = null;
			target.tv_total = null;
		}
	}
}
