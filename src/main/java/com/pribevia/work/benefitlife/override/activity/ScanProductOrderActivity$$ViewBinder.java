/*
 * Binds the views of a ScanProductOrderActivity layout to the activity's package-private fields
 * through Butter Knife's Finder. It routes clicks on the submit view to the activity's onClick and
 * returns an unbinder that later nulls those fields. Each lookup is required, so binding fails
 * with the field name when the source holds no view with that id. unbind may run once; a second
 * call throws. The unbinder keeps the submit view so it can detach that view's listener.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

/**
 * Generic over subclasses of the activity, so the same binder fills fields those subclasses
 * inherit.
 */
public class ScanProductOrderActivity$$ViewBinder<T extends ScanProductOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so the submit view can be stored on it during
    // binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.root_container = (View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    // castView checks the found view against the field's type and reports the field name on a
    // mismatch; plain View fields only need findRequiredView.
    target.mtb_title = (MultipleTitleBar) finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.nsv_container = (View) finder.findRequiredView(source, R.id.nsv_container, "field 'nsv_container'");
    target.one_container = (View) finder.findRequiredView(source, R.id.one_container, "field 'one_container'");
    target.tv_order = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_order, "field 'tv_order'"), R.id.tv_order, "field 'tv_order'");
    target.tv_state = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'"), R.id.tv_state, "field 'tv_state'");
    target.two_container = (View) finder.findRequiredView(source, R.id.two_container, "field 'two_container'");
    target.tv_info = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'"), R.id.tv_info, "field 'tv_info'");
    target.tv_info1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_info1, "field 'tv_info1'"), R.id.tv_info1, "field 'tv_info1'");
    target.three_container = (View) finder.findRequiredView(source, R.id.three_container, "field 'three_container'");
    target.tv_time = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
    target.tv_time1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_time1, "field 'tv_time1'"), R.id.tv_time1, "field 'tv_time1'");
    target.tv_title = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.rv_container = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
    target.bottom_container = (View) finder.findRequiredView(source, R.id.bottom_container, "field 'bottom_container'");
    View view;
    // The description names both the field and the onClick method, so a missing id reports both
    // bindings.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    unbinder.submitView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been posted,
    // so rapid taps on submit reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_note = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_note, "field 'tv_note'"), R.id.tv_note, "field 'tv_note'");
    target.tips_container = (View) finder.findRequiredView(source, R.id.tips_container, "field 'tips_container'");
    target.tv_tips = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");
    return unbinder;
  }

  /**
   * Hook a subclass can override to supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ScanProductOrderActivity> implements Unbinder {
    private T target;

    /**
     * Set during bind so that unbind can clear this view's click listener.
     */
    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks a completed unbind, so a repeat call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields so the target is released and the guard above trips on any later
      // call.
      this.target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.nsv_container = null;
      target.one_container = null;
      target.tv_order = null;
      target.tv_state = null;
      target.two_container = null;
      target.tv_info = null;
      target.tv_info1 = null;
      target.three_container = null;
      target.tv_time = null;
      target.tv_time1 = null;
      target.tv_title = null;
      target.rv_container = null;
      target.bottom_container = null;
      // Removing the listener drops the anonymous listener's reference to the target activity.
      submitView.setOnClickListener(null);
      target.tv_submit = null;
      target.tv_note = null;
      target.tips_container = null;
      target.tv_tips = null;
    }
  }
}
