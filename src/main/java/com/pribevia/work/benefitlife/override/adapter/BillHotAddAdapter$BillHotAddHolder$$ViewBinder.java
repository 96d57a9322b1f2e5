/*
 * Looks up each of the holder's six views in the item layout, casts it to the field's type and
 * stores it on the holder. bind then hands back an InnerUnbinder that later nulls those same
 * fields. The unbinder keeps the holder until unbind runs, which may happen only once.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

/**
 * Binds each holder field from the view with the same id in item_bill_hot_add; every id is
 * required.
 */
public class BillHotAddAdapter$BillHotAddHolder$$ViewBinder<T extends BillHotAddAdapter.BillHotAddHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is returned only after all six views are
    // found, so a missing id ends bind before the caller gets it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_product, "field 'et_product'");
    target.et_product = finder.castView(view, R.id.et_product, "field 'et_product'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'et_number'");
    target.et_number = finder.castView(view, R.id.et_number, "field 'et_number'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'");
    target.tv_unit = finder.castView(view, R.id.tv_unit, "field 'tv_unit'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
    target.et_price = finder.castView(view, R.id.et_price, "field 'et_price'");
    view = finder.findRequiredView(source, R.id.et_mark, "field 'et_mark'");
    target.et_mark = finder.castView(view, R.id.et_mark, "field 'et_mark'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    return unbinder;
  }

  /**
   * Kept as a separate protected step so that a subclass can return its own InnerUnbinder that
   * also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BillHotAddAdapter.BillHotAddHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after clearing, so a second unbind call throws here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.et_product = null;
      target.et_number = null;
      target.tv_unit = null;
      target.et_price = null;
      target.et_mark = null;
      target.tv_delete = null;
    }
  }
}
