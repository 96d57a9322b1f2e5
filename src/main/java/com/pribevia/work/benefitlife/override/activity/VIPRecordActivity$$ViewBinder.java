/*
 * Binds the view fields of a VIPRecordActivity: each id is looked up as a required view in the
 * source through the Finder and cast where the field type is narrower than View. It also gives
 * tv_tips a debouncing click listener that forwards to the activity's onClick. bind returns an
 * InnerUnbinder that holds the target and the tips view. The first unbind clears every bound field
 * and detaches that listener; a second unbind throws IllegalStateException.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class VIPRecordActivity$$ViewBinder<T extends VIPRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so the tips view can be recorded on it while
    // binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.view_one = finder.findRequiredView(source, R.id.view_one, "field 'view_one'");
    View view;
    // The description names both the field and the method, so a missing tv_tips reports both uses.
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    // The view is kept on the unbinder so unbind can remove its listener without reading the
    // target's field.
    unbinder.tvTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.top_container = finder.findRequiredView(source, R.id.top_container, "field 'top_container'");
    target.view_two = finder.findRequiredView(source, R.id.view_two, "field 'view_two'");
    target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
    target.rv_container = finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
    // The four navigation TextViews are collected into one list in the order tv_one, tv_two,
    // tv_three, tv_four. Each lookup reports the shared field name if it fails.
    target.tv_navigates = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_one, "field 'tv_navigates'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_two, "field 'tv_navigates'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_three, "field 'tv_navigates'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_four, "field 'tv_navigates'"));
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VIPRecordActivity> implements Unbinder {
    View tvTipsView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Nulling target after the first call makes unbinding one-shot.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.view_one = null;
      // The listener is detached through the saved view, so the activity's onClick is no longer
      // reachable from it.
      tvTipsView.setOnClickListener(null);
      target.tv_tips = null;
      target.top_container = null;
      target.view_two = null;
      target.srl_container = null;
      target.rv_container = null;
      target.tv_navigates = null;
    }
  }
}
