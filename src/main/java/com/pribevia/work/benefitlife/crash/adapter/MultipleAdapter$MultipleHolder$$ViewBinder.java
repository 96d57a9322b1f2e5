/*
 * Binds the five view fields of a MultipleAdapter.MultipleHolder to views found by resource id,
 * and returns an unbinder that clears them again. Each lookup is required and is cast to the
 * field's type. The unbinder holds the holder until its single allowed unbind call.
 */
package com.pribevia.work.benefitlife.crash.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
@SuppressWarnings("unchecked")
public class MultipleAdapter$MultipleHolder$$ViewBinder<T extends MultipleAdapter.MultipleHolder> implements ViewBinder<T> {
  /**
   * The image, title, paid price, list price and quantity views are all looked up in whichever row
   * layout the holder was inflated from. Both layouts must therefore contain all five ids.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.iv_image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
    target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tv_pay_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_price, "field 'tv_pay_price'"), R.id.tv_pay_price, "field 'tv_pay_price'");
    target.tv_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
    target.tv_number = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MultipleAdapter.MultipleHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * After the fields are cleared the target is dropped, so a repeated unbind throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the five fields assigned in bind.
     */
    protected void unbind(T target) {
      target.iv_image = null;
      target.tv_title = null;
      target.tv_pay_price = null;
      target.tv_price = null;
      target.tv_number = null;
    }
  }
}
