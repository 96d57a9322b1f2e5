/*
 * Binds the coupon row's name, money, date and number views after the shared holder views, and
 * nulls them on unbind. Because createUnbinder is overridden, the unbinder the parent creates is
 * this class's InnerUnbinder. Its unbind clears the parent's fields before these four.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pribevia.work.benefitlife.R;

public class VerifyAdapter$CouponHolder$$ViewBinder<T extends VerifyAdapter.CouponHolder> extends VerifyAdapter$Holder$$ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		// Safe to cast because the parent builds the unbinder through the overridden
		// createUnbinder. The parent also binds the shared views before the coupon fields below.
		VerifyAdapter$CouponHolder$$ViewBinder.InnerUnbinder viewBinder = (VerifyAdapter$CouponHolder$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);

		// Each lookup throws if the coupon layout lacks the id, and castView fails if the view is
		// not the field's declared type.
		target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
		target.tv_money = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'"), R.id.tv_money, "field 'tv_money'");
		target.tv_date = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
		target.tv_number = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");
		return viewBinder;
	}

	@Override
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends VerifyAdapter.CouponHolder> extends VerifyAdapter$Holder$$ViewBinder.InnerUnbinder<T> {

		protected InnerUnbinder(T target) {
			super(target);
		}

		@Override
		protected void unbind(T target) {
			// The parent's fields are cleared first, then the coupon-only fields.
			super.unbind(target);

			target.tv_name = null;
			target.tv_money = null;
			target.tv_date = null;
			target.tv_number = null;
		}
	}
}
