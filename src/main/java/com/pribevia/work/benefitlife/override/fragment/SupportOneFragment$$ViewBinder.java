/*
 * Binds a SupportOneFragment's views after the RefreshFragment binder has run. rv_container,
 * tips_container and tv_tips are looked up and stored in the fragment, and clicks on
 * tips_container go to the fragment's onClick through a debouncing listener. The unbinder keeps
 * tips_container so that unbind can remove that listener before clearing the three fields.
 */
package com.pribevia.work.benefitlife.override.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pribevia.work.benefitlife.R;

public class SupportOneFragment$$ViewBinder<T extends com.pribevia.work.benefitlife.override.fragment.SupportOneFragment> extends com.pribevia.work.benefitlife.override.base.RefreshFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The parent binds first and hands back the unbinder from createUnbinder, so this cast
    // succeeds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    target.rv_container = finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
    view = finder.findRequiredView(source, R.id.tips_container, "field 'tips_container' and method 'onClick'");
    target.tips_container = view;
    unbinder.view2131232875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.tv_tips = finder.castView(finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.pribevia.work.benefitlife.override.fragment.SupportOneFragment> extends com.pribevia.work.benefitlife.override.base.RefreshFragment$$ViewBinder.InnerUnbinder<T> {
    View view2131232875;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      target.rv_container = null;
      // Clearing the listener stops later clicks from reaching onClick once the fragment's views
      // have been released.
      view2131232875.setOnClickListener(null);
      target.tips_container = null;
      target.tv_tips = null;
    }
  }
}
