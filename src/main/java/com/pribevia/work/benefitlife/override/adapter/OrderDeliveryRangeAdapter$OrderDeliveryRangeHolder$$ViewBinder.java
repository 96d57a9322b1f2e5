/*
 * Binds the single tv_name field of a delivery-range item holder by id and returns an unbinder
 * that nulls it again. The unbinder can be used only once.
 */
package com.pribevia.work.benefitlife.override.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class OrderDeliveryRangeAdapter$OrderDeliveryRangeHolder$$ViewBinder<T extends OrderDeliveryRangeAdapter.OrderDeliveryRangeHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // castView requires the layout view with this id to be of tv_name's declared type.
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderDeliveryRangeAdapter.OrderDeliveryRangeHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind sees target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * tv_name is the only bound field, so clearing it is all unbind has to undo.
     */
    protected void unbind(T target) {
      target.tv_name = null;
    }
  }
}
