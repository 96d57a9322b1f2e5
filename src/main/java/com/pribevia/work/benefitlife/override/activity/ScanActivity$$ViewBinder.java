/*
 * Binds the scan screen's container and title bar from the source and routes title bar clicks to
 * the activity's onClick through a debouncing listener. The title bar view is kept in the unbinder
 * so that unbinding can remove the listener. Unbinding clears both fields, and it may run only
 * once for each bind.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

// Generated code from Butter Knife. Do not modify!
public class ScanActivity$$ViewBinder<T extends com.pribevia.work.benefitlife.override.activity.ScanActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder =  createUnbinder(target);

    target.container = finder.castView(finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
    View view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title' and method 'onClick'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    unbinder.mtbTitleView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pribevia.work.benefitlife.override.activity.ScanActivity> implements Unbinder {
    private T target;

    View mtbTitleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is nulled after the first call completes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.container = null;

      // The listener is removed through the stored view, since target.mtb_title is nulled right
      // after.
      mtbTitleView.setOnClickListener(null);
      target.mtb_title = null;
    }
  }
}
