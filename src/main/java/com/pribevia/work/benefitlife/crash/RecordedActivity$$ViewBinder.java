/*
 * Binds a RecordedActivity's views from its content view. bind looks up each required view, stores
 * it in the matching field and routes back-button clicks to target.onClick. The returned
 * InnerUnbinder keeps the back view so it can later detach that listener and null every bound
 * field. Any missing view makes findRequiredView throw, so every id here must exist in the layout.
 */
package com.pribevia.work.benefitlife.crash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

/**
 * ViewBinder used by ButterKnife.bind(this) in onCreate of RecordedActivity (and of
 * RecordNewActivity, which has no binder of its own), after setContentView.
 */
public class RecordedActivity$$ViewBinder<T extends com.pribevia.work.benefitlife.crash.RecordedActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method in the exception thrown when head_back_rl
    // is missing.
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    // Kept so unbind can remove the click listener without reading the target's field.
    unbinder.rlBackView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap on
    // back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.record_ry, "field 'recyclerView'"), R.id.record_ry, "field 'recyclerView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    // viewLoading and viewNoData are declared as plain View, so no cast is needed.
    target.viewLoading = finder.findRequiredView(source, R.id.record_loading, "field 'viewLoading'");
    target.viewNoData = finder.findRequiredView(source, R.id.record_nodata, "field 'viewNoData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.pribevia.work.benefitlife.crash.RecordedActivity> implements Unbinder {
    private T target;

    View rlBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropped so the unbinder no longer keeps the activity alive.
      target = null;
    }

    protected void unbind(T target) {
      // The listener captures target, so it is removed before the fields are nulled.
      rlBackView.setOnClickListener(null);
      target.rlBack = null;
      target.tvTitle = null;
      target.recyclerView = null;
      target.refreshLayout = null;
      target.viewLoading = null;
      target.viewNoData = null;
    }
  }
}
