/*
 * Connects a ProductNumNewAdapter.ViewHolder to its row layout. bind finds each of five required
 * views by resource ID, casts it to its widget type and stores it in the holder's field. It then
 * returns an InnerUnbinder that holds the holder. Calling unbind on that object clears the five
 * fields and drops the holder, and a second call throws, so each binding can be undone only once.
 */
package com.pribevia.work.benefitlife.refund.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class ProductNumNewAdapter$ViewHolder$$ViewBinder<T extends ProductNumNewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is passed only as a description for the error that findRequiredView or
    // castView raises when a view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.item_product_name_tv, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.item_product_name_tv, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.item_product_info_tv, "field 'tvInfo'");
    target.tvInfo = (TextView) finder.castView(view, R.id.item_product_info_tv, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.item_product_number_show_tv, "field 'tvShowNum'");
    target.tvShowNum = (TextView) finder.castView(view, R.id.item_product_number_show_tv, "field 'tvShowNum'");
    view = finder.findRequiredView(source, R.id.item_product_add_iv, "field 'ivAdd'");
    target.ivAdd = (ImageView) finder.castView(view, R.id.item_product_add_iv, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.item_product_reduce_iv, "field 'ivReduce'");
    target.ivReduce = (ImageView) finder.castView(view, R.id.item_product_reduce_iv, "field 'ivReduce'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProductNumNewAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "still bound" flag: it is set to null right after the fields are
      // cleared, so a repeated unbind fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvName = null;
      target.tvInfo = null;
      target.tvShowNum = null;
      target.ivAdd = null;
      target.ivReduce = null;
    }
  }
}
