/*
 * Binds the views and click handlers of OrderGenerateActivity from a view source and returns an
 * unbinder that undoes those bindings. bind looks up each required view by id through the Finder
 * and casts it where the target field has a narrower type. It keeps the submit and scan views in
 * the unbinder so their listeners can be detached later. Both click paths forward to the target's
 * onClick through a debouncing listener, and unbind works once per bind.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class OrderGenerateActivity$$ViewBinder<T extends OrderGenerateActivity> implements ViewBinder<T> {
  /**
   * Holds the target plus the two views that received listeners, because unbind has to reach those
   * views to detach them; target is set to null once unbinding is done.
   */
  protected static class InnerUnbinder<T extends OrderGenerateActivity> implements Unbinder {
    private T target;

    View submitView;

    View scanView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails loudly instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears every view field on the target and removes both click listeners, so the activity no
     * longer holds the bound views.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.tv_tips = null;
      submitView.setOnClickListener(null);
      target.tv_submit = null;
      target.et_table_name = null;
      target.view_line_one = null;
      target.view_line_two = null;
      target.srl_container = null;
      target.rv_container = null;
      scanView.setOnClickListener(null);
    }
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.tv_tips = finder.castView(finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");
    View view;
    // The same view serves as the tv_submit field and as a click source, so it is cast into the
    // field and also stored in the unbinder.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.et_table_name = finder.castView(finder.findRequiredView(source, R.id.et_table_name, "field 'et_table_name'"), R.id.et_table_name, "field 'et_table_name'");
    target.view_line_one = finder.findRequiredView(source, R.id.view_line_one, "field 'view_line_one'");
    target.view_line_two = finder.findRequiredView(source, R.id.view_line_two, "field 'view_line_two'");
    target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
    target.rv_container = finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
    // tv_scan has no field on the target, only a click handler, so the unbinder is the only place
    // this view is kept.
    view = finder.findRequiredView(source, R.id.tv_scan, "method 'onClick'");
    unbinder.scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can supply its own InnerUnbinder that clears extra state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
}
