/*
 * Binds the five RefundNumAdapter.ViewHolder fields (name, info and count text, plus and minus
 * images) to views found by id under a source view, and returns an unbinder that clears them
 * again.
 */
package com.pribevia.work.benefitlife.crash.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class RefundNumAdapter$ViewHolder$$ViewBinder<T extends RefundNumAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    // Each id is required: findRequiredView fails with the quoted field description if the layout
    // lacks it, so a bind that completes leaves none of these fields null.
    view = finder.findRequiredView(source, R.id.item_product_name_tv, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.item_product_name_tv, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.item_product_info_tv, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.item_product_info_tv, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.item_product_number_show_tv, "field 'tvShowNum'");
    target.tvShowNum = finder.castView(view, R.id.item_product_number_show_tv, "field 'tvShowNum'");
    view = finder.findRequiredView(source, R.id.item_product_add_iv, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.item_product_add_iv, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.item_product_reduce_iv, "field 'ivReduce'");
    target.ivReduce = finder.castView(view, R.id.item_product_reduce_iv, "field 'ivReduce'");
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RefundNumAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Only the first unbind clears the fields; any later call throws because target has already
      // been set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets the same five fields that bind assigned back to null, so the holder keeps no views
     * after unbinding.
     */
    protected void unbind(T target) {
      target.tvName = null;
      target.tvInfo = null;
      target.tvShowNum = null;
      target.ivAdd = null;
      target.ivReduce = null;
    }
  }
}
