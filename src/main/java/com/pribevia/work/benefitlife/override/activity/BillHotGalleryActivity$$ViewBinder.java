/*
 * Binds the gallery screen's views into the activity's fields and sends clicks on the submit
 * button and two other views to the activity's onClick, each through a debouncing listener. bind
 * looks up every view with findRequiredView, which throws if a required view is absent, and casts
 * it to the field's type. It records the three clickable views in the unbinder, and unbind later
 * nulls the fields and detaches those listeners exactly once.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class BillHotGalleryActivity$$ViewBinder<T extends BillHotGalleryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can supply its own InnerUnbinder; the
    // unbinder made here gathers the views whose listeners must be removed later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
    target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
    view = finder.findRequiredView(source, R.id.one_container, "field 'one_container'");
    target.one_container = finder.castView(view, R.id.one_container, "field 'one_container'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    view = finder.findRequiredView(source, R.id.two_container, "field 'two_container'");
    target.two_container = finder.castView(view, R.id.two_container, "field 'two_container'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    // The raw view is kept so unbind can still clear its listener after the tv_submit field has
    // been nulled.
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_one gets no field, only a listener, so the unbinder's clickView reference is the only
    // handle kept to it.
    view = finder.findRequiredView(source, R.id.tv_one, "method 'onClick'");
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two, "method 'onClick'");
    unbinder.otherClickView = view;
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

  /**
   * Holds the target until unbind and keeps the three click views whose listeners it detaches.
   */
  protected static class InnerUnbinder<T extends BillHotGalleryActivity> implements Unbinder {
    private T target;

    View submitView;

    View clickView;

    View otherClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field and removes all three click listeners, so the views no longer call
     * back into the activity.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.srl_container = null;
      target.one_container = null;
      target.tv_tips = null;
      target.two_container = null;
      submitView.setOnClickListener(null);
      target.tv_submit = null;
      clickView.setOnClickListener(null);
      otherClickView.setOnClickListener(null);
    }
  }
}
