/*
 * Extends the base Holder binding for VIPReleaseAdapter.CardHolder rows with an image, an extra
 * text and a date view. bind first lets the parent bind the shared fields and then adds its own
 * three. unbind clears the parent's fields before its own.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pribevia.work.benefitlife.R;

public class VIPReleaseAdapter$CardHolder$$ViewBinder<T extends VIPReleaseAdapter.CardHolder> extends VIPReleaseAdapter$Holder$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The parent's bind calls the overridden createUnbinder below, so the object returned is this
    // class's InnerUnbinder and the cast holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.tv_other, "field 'tv_other'");
    target.tv_other = finder.castView(view, R.id.tv_other, "field 'tv_other'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends VIPReleaseAdapter.CardHolder> extends VIPReleaseAdapter$Holder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Calling super first clears the base fields along with the card-only ones, so one unbind call
     * releases every field of the row.
     */
    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.iv_image = null;
      target.tv_other = null;
      target.tv_date = null;
    }
  }
}
