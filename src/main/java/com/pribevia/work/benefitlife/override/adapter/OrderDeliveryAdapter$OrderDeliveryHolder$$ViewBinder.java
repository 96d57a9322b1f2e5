/*
 * Fills the seven view fields of an order-delivery row holder: title, status, description, switch,
 * two plain views and the nested grid. It returns an unbinder that nulls them. The holder
 * constructor uses rv_container and sb_switch right after super returns, so this binding has to
 * have run before then.
 */
package com.pribevia.work.benefitlife.override.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class OrderDeliveryAdapter$OrderDeliveryHolder$$ViewBinder<T extends OrderDeliveryAdapter.OrderDeliveryHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_status = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'"), R.id.tv_status, "field 'tv_status'");
    target.tv_describe = finder.castView(finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'"), R.id.tv_describe, "field 'tv_describe'");
    // sb_switch is cast to the field's SwitchButton type and rv_container to RecyclerView. A
    // layout view of any other type fails here.
    target.sb_switch = finder.castView(finder.findRequiredView(source, R.id.sb_switch, "field 'sb_switch'"), R.id.sb_switch, "field 'sb_switch'");
    target.view_one = finder.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.rv_container = finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
    target.view_two = finder.findRequiredView(source, R.id.view_two, "field 'view_two'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderDeliveryAdapter.OrderDeliveryHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Repeated unbind throws because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Every field bound above is nulled here, so a holder kept after unbind holds no views.
     */
    protected void unbind(T target) {
      target.tv_name = null;
      target.tv_status = null;
      target.tv_describe = null;
      target.sb_switch = null;
      target.view_one = null;
      target.rv_container = null;
      target.view_two = null;
    }
  }
}
