/*
 * Wires a GalleryPreviewFragment to its layout after the parent binder has bound the
 * RefreshFragment views. It looks up iv_image, stores it in the fragment's field, and routes
 * clicks on it and on fl_container to the fragment's onClick through debouncing listeners. Both
 * clicked views are also kept in the unbinder so that unbind can detach their listeners and clear
 * the field. bind and unbind work as a pair, and unbind expects bind to have filled both view
 * fields.
 */
package com.pribevia.work.benefitlife.override.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pribevia.work.benefitlife.R;

public class GalleryPreviewFragment$$ViewBinder<T extends com.pribevia.work.benefitlife.override.fragment.GalleryPreviewFragment> extends com.pribevia.work.benefitlife.override.base.RefreshFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // super.bind runs first and returns the unbinder made by createUnbinder below, which is why
    // the cast to InnerUnbinder holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onClick'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    unbinder.view2131231964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_container, "method 'onClick'");
    unbinder.view2131231317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.pribevia.work.benefitlife.override.fragment.GalleryPreviewFragment> extends com.pribevia.work.benefitlife.override.base.RefreshFragment$$ViewBinder.InnerUnbinder<T> {
    View view2131231964;

    View view2131231317;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      view2131231964.setOnClickListener(null);
      target.iv_image = null;

      view2131231317.setOnClickListener(null);
    }
  }
}
