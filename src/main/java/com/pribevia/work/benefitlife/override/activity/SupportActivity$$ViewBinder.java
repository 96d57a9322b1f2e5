/*
 * Binds SupportActivity's root view, title bar, back icon, tab layout and view pager to its fields
 * through ButterKnife, and sends taps on iv_back to the activity's onClick. iv_back is the only
 * view given a listener, so it is the only view the unbinder keeps. unbind clears that listener
 * and every field, then drops the target, so a second call throws.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.EnhanceTabLayout;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class SupportActivity$$ViewBinder<T extends SupportActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // No cast is needed because root_container is declared as a plain View.
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // Saved so that unbind can still reach the view to detach its listener.
    unbinder.viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tab_container = finder.castView(finder.findRequiredView(source, R.id.tab_container, "field 'tab_container'"), R.id.tab_container, "field 'tab_container'");
    target.view_pager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'"), R.id.view_pager, "field 'view_pager'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SupportActivity> implements Unbinder {
    private T target;

    View viewIvBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A cleared target marks an unbinder that has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      // The listener captures the activity, so removing it stops the view from holding on to it.
      viewIvBack.setOnClickListener(null);
      target.iv_back = null;
      target.tab_container = null;
      target.view_pager = null;
    }
  }
}
