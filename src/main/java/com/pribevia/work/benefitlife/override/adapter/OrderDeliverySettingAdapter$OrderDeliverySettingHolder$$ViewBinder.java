/*
 * Wires the five views of a delivery-fee row into an OrderDeliverySettingAdapter holder, and later
 * undoes that wiring. bind looks up each id in source through Butter Knife's Finder, casts the
 * view to the field's type and stores it on the target. It then returns an InnerUnbinder holding
 * the same target. Calling unbind on that object nulls all five fields and drops its reference, so
 * a second call fails.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class OrderDeliverySettingAdapter$OrderDeliverySettingHolder$$ViewBinder<T extends OrderDeliverySettingAdapter.OrderDeliverySettingHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a required id is missing, findRequiredView
    // fails and the target is left partly filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    view = finder.findRequiredView(source, R.id.et_one_name, "field 'et_one_name'");
    target.et_one_name = finder.castView(view, R.id.et_one_name, "field 'et_one_name'");
    view = finder.findRequiredView(source, R.id.et_two_name, "field 'et_two_name'");
    target.et_two_name = finder.castView(view, R.id.et_two_name, "field 'et_two_name'");
    view = finder.findRequiredView(source, R.id.et_three_name, "field 'et_three_name'");
    target.et_three_name = finder.castView(view, R.id.et_three_name, "field 'et_three_name'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderDeliverySettingAdapter.OrderDeliverySettingHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call throws here instead of
      // touching a released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_name = null;
      target.tv_delete = null;
      target.et_one_name = null;
      target.et_two_name = null;
      target.et_three_name = null;
    }
  }
}
