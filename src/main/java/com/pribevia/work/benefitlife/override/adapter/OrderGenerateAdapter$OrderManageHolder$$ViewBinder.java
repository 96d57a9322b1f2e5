/*
 * Binds the three views of an order-generate row into an OrderGenerateAdapter.OrderManageHolder
 * and releases them again. bind fetches each required id from source through the Finder, casts it
 * to the field's type and assigns it. It then returns an InnerUnbinder for the same target. That
 * unbinder's unbind nulls the three fields once and throws IllegalStateException on any later
 * call.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class OrderGenerateAdapter$OrderManageHolder$$ViewBinder<T extends OrderGenerateAdapter.OrderManageHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can return its own InnerUnbinder subclass
    // that clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
    target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
    view = finder.findRequiredView(source, R.id.tv_one_name, "field 'tv_one_name'");
    target.tv_one_name = finder.castView(view, R.id.tv_one_name, "field 'tv_one_name'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'");
    target.iv_delete = finder.castView(view, R.id.iv_delete, "field 'iv_delete'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderGenerateAdapter.OrderManageHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_one = null;
      target.tv_one_name = null;
      target.iv_delete = null;
    }
  }
}
