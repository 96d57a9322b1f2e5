/*
 * Adds the entity row's image and description views to the shared holder binding. Its
 * InnerUnbinder clears both after the parent's fields, so an unbound holder holds no view
 * references at any level.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pribevia.work.benefitlife.R;

public class VerifyAdapter$EntityHolder$$ViewBinder<T extends VerifyAdapter.EntityHolder> extends VerifyAdapter$Holder$$ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		// The parent has already bound the shared views and called the overridden createUnbinder,
		// which is why this cast matches.
		VerifyAdapter$EntityHolder$$ViewBinder.InnerUnbinder viewBinder = (VerifyAdapter$EntityHolder$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);

		// iv_image must be an ImageView and tv_describe a TextView in the entity layout, or the
		// cast step throws.
		target.iv_image = finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
		target.tv_describe = finder.castView(finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'"), R.id.tv_describe, "field 'tv_describe'");
		return viewBinder;
	}

	@Override
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends VerifyAdapter.EntityHolder> extends VerifyAdapter$Holder$$ViewBinder.InnerUnbinder<T> {

		protected InnerUnbinder(T target) {
			super(target);
		}

		@Override
		protected void unbind(T target) {
			super.unbind(target);

			target.iv_image = null;
			target.tv_describe = null;
		}
	}
}
