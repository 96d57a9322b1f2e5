/*
 * Wires each view field of a ProductNumAdapter.ViewHolder to the child view with the matching
 * resource id inside the item layout, then returns an unbinder that later clears those same nine
 * fields. bind looks up every view through the Finder and casts it to the field's type. The
 * returned InnerUnbinder keeps the holder until unbind is called.
 */
package com.pribevia.work.benefitlife.refund.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class ProductNumAdapter$ViewHolder$$ViewBinder<T extends ProductNumAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of these ids makes binding fail
   * rather than leave a field null. The quoted field name is the text ButterKnife puts into that
   * error.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_product_iv, "field 'ivIcon'");
    target.ivIcon = (ImageView) finder.castView(view, R.id.item_product_iv, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.item_product_name_tv, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.item_product_name_tv, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.item_product_number_tv, "field 'tvNumber'");
    target.tvNumber = (TextView) finder.castView(view, R.id.item_product_number_tv, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.item_product_money_tv, "field 'tvMoney'");
    target.tvMoney = (TextView) finder.castView(view, R.id.item_product_money_tv, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.item_product_info_tv, "field 'tvInfo'");
    target.tvInfo = (TextView) finder.castView(view, R.id.item_product_info_tv, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.item_product_res_tv, "field 'tvRes'");
    target.tvRes = (TextView) finder.castView(view, R.id.item_product_res_tv, "field 'tvRes'");
    view = finder.findRequiredView(source, R.id.item_product_number_show_tv, "field 'tvShowNum'");
    target.tvShowNum = (TextView) finder.castView(view, R.id.item_product_number_show_tv, "field 'tvShowNum'");
    view = finder.findRequiredView(source, R.id.item_product_add_iv, "field 'ivAdd'");
    target.ivAdd = (ImageView) finder.castView(view, R.id.item_product_add_iv, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.item_product_reduce_iv, "field 'ivReduce'");
    target.ivReduce = (ImageView) finder.castView(view, R.id.item_product_reduce_iv, "field 'ivReduce'");
    return unbinder;
  }

  /**
   * A separate factory lets a subclass supply its own InnerUnbinder, for example one that also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProductNumAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding is one-shot: target is set to null afterwards, so a second call throws the
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the nine fields that bind assigned, so the holder drops its view references.
     */
    protected void unbind(T target) {
      target.ivIcon = null;
      target.tvName = null;
      target.tvNumber = null;
      target.tvMoney = null;
      target.tvInfo = null;
      target.tvRes = null;
      target.tvShowNum = null;
      target.ivAdd = null;
      target.ivReduce = null;
    }
  }
}
