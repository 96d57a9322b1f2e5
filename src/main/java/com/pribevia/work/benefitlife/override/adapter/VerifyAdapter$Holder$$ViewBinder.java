/*
 * Binds the four views every VerifyAdapter row shares and returns an Unbinder that clears them.
 * bind asks createUnbinder for the unbinder before any lookup; subclasses override that hook to
 * return their own InnerUnbinder. Each level's protected unbind(T) calls super first, so clearing
 * runs from the base fields down to the row-specific ones.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class VerifyAdapter$Holder$$ViewBinder<T extends VerifyAdapter.Holder> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		// The unbinder is created first, so a subclass override of createUnbinder decides its type
		// before any view is looked up.
		InnerUnbinder<T> viewBinder = createUnbinder(target);

		// item_container is stored as a plain View, so it needs no cast.
		target.item_container = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
		target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
		target.tv_flag = finder.castView(finder.findRequiredView(source, R.id.tv_flag, "field 'tv_flag'"), R.id.tv_flag, "field 'tv_flag'");
		target.iv_state = finder.castView(finder.findRequiredView(source, R.id.iv_state, "field 'iv_state'"), R.id.iv_state, "field 'iv_state'");
		return viewBinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends VerifyAdapter.Holder> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			T target = this.target;
			// A second call finds target already null and throws instead of clearing twice.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			// Dropping the reference marks the bindings as cleared and releases the holder.
			this.target = null;
		}

		protected void unbind(T target) {
			target.item_container = null;
			target.tv_title = null;
			target.tv_flag = null;
			target.iv_state = null;
		}
	}
}
