/*
 * Binds the splash screen's image view to the activity with Butter Knife, so a debounced tap on it
 * calls the activity's no-argument onClick. bind looks up the view, keeps it in an InnerUnbinder
 * and returns that unbinder; calling unbind later detaches the listener.
 */
package com.pribevia.work.benefitlife.splash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the looked-up view can be stored on it for unbinding.
    SplashActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout has no iv_image, so the click hook cannot silently go
    // missing.
    view = finder.findRequiredView(source, R.id.iv_image, "method 'onClick'");
    unbinder.view = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so one burst of taps
    // runs at most one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected SplashActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new SplashActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clicked view until unbind, which may run only once.
   */
  protected static class InnerUnbinder<T extends SplashActivity> implements Unbinder {
    private T target;

    View view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target was set to null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      view.setOnClickListener(null);
    }
  }
}
