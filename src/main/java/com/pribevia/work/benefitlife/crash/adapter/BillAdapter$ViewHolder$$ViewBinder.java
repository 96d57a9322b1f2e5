/*
 * Looks up each view of a bill row by its id and stores it in the matching ViewHolder field, then
 * returns an Unbinder that clears those same fields. bind fills the fields in one pass over the
 * row view, and the returned InnerUnbinder keeps the holder until its single unbind call.
 */
package com.pribevia.work.benefitlife.crash.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class BillAdapter$ViewHolder$$ViewBinder<T extends BillAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView and castView pair fails with a message naming the field if the id is
    // absent from the row or the view there has another type.
    view = finder.findRequiredView(source, R.id.item_bill_iv, "field 'ivModel'");
    target.ivModel = (ImageView) finder.castView(view, R.id.item_bill_iv, "field 'ivModel'");
    view = finder.findRequiredView(source, R.id.item_bill_model_tv, "field 'tvModel'");
    target.tvModel = (TextView) finder.castView(view, R.id.item_bill_model_tv, "field 'tvModel'");
    view = finder.findRequiredView(source, R.id.item_bill_id_tv, "field 'tvOrderId'");
    target.tvOrderId = (TextView) finder.castView(view, R.id.item_bill_id_tv, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.item_bill_money_tv, "field 'tvMoney'");
    target.tvMoney = (TextView) finder.castView(view, R.id.item_bill_money_tv, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.item_bill_time_tv, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.item_bill_time_tv, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.item_bill_desc_tv, "field 'tvDesc'");
    target.tvDesc = (TextView) finder.castView(view, R.id.item_bill_desc_tv, "field 'tvDesc'");
    // view_line is kept as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_line = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BillAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target was set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Must null every field that bind set; a field left out would keep its view reachable from the
     * holder after unbinding.
     */
    protected void unbind(T target) {
      target.ivModel = null;
      target.tvModel = null;
      target.tvOrderId = null;
      target.tvMoney = null;
      target.tvTime = null;
      target.tvDesc = null;
      target.view_line = null;
    }
  }
}
