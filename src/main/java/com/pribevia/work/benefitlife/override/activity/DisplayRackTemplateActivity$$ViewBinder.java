/*
 * Connects the activity's view fields to views looked up by resource id in the given source, and
 * sends clicks on the tips container and the tips text to the activity's onClick. bind returns an
 * unbinder that later clears those fields and removes both click listeners. The unbinder keeps its
 * own references to the two clickable views, because the target fields are nulled during unbind.
 * unbind works once; a second call throws.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class DisplayRackTemplateActivity$$ViewBinder<T extends DisplayRackTemplateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = finder.castView(finder.<View>findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.tl_container = finder.castView(finder.<View>findRequiredView(source, R.id.tl_container, "field 'tl_container'"), R.id.tl_container, "field 'tl_container'");
    target.view_pager = finder.castView(finder.<View>findRequiredView(source, R.id.view_pager, "field 'view_pager'"), R.id.view_pager, "field 'view_pager'");
    View view;
    view = finder.findRequiredView(source, R.id.tips_container, "field 'tips_container' and method 'onClick'");
    target.tips_container = view;
    unbinder.tipsContainerView = view;
    // The debouncing listener drops taps that arrive before it re-enables, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    unbinder.tvTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept as an overridable hook so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DisplayRackTemplateActivity> implements Unbinder {
    private T target;

    View tipsContainerView;

    View tvTipsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran. Nulling it afterwards makes a repeated call fail
      // instead of touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.tl_container = null;
      target.view_pager = null;
      // Listeners are removed through the unbinder's own view references because the matching
      // target fields are being set to null.
      tipsContainerView.setOnClickListener(null);
      target.tips_container = null;
      tvTipsView.setOnClickListener(null);
      target.tv_tips = null;
    }
  }
}
