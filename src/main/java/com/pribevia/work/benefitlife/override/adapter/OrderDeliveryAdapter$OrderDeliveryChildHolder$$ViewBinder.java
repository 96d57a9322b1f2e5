/*
 * Binds the image and title views of one cell in the nested grid of order-delivery items and
 * returns an unbinder that clears both fields once. Both lookups use castView, so the views in the
 * layout must match the field types.
 */
package com.pribevia.work.benefitlife.override.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class OrderDeliveryAdapter$OrderDeliveryChildHolder$$ViewBinder<T extends OrderDeliveryAdapter.OrderDeliveryChildHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so it holds the same holder that the lookups write into.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.iv_image = finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
    target.tv_submit = finder.castView(finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'"), R.id.tv_submit, "field 'tv_submit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderDeliveryAdapter.OrderDeliveryChildHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // This guard makes unbind single-use: after the first call target is null and any repeat
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.iv_image = null;
      target.tv_submit = null;
    }
  }
}
