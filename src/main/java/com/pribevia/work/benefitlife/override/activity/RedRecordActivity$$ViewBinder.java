/*
 * Assigns RedRecordActivity's root, title bar, tab strip and pager fields from its layout, and
 * returns an unbinder that clears them once.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

/**
 * Binds the RedRecordActivity views of activity_red_record; every id is required.
 */
public class RedRecordActivity$$ViewBinder<T extends RedRecordActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if an id is missing, and castView checks each view against its
    // field's type. root_container skips the cast because it is a plain View.
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = (MultipleTitleBar) finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.tl_record = (TabLayout) finder.castView(finder.findRequiredView(source, R.id.tl_record, "field 'tl_record'"), R.id.tl_record, "field 'tl_record'");
    target.vp_record = (ViewPager) finder.castView(finder.findRequiredView(source, R.id.vp_record, "field 'vp_record'"), R.id.vp_record, "field 'vp_record'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RedRecordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields that bind assigns; a field added to bind needs a matching
     * line here.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.tl_record = null;
      target.vp_record = null;
    }
  }
}
