/*
 * Binds ExtendDetailActivity's layout views into the activity's fields through ButterKnife and
 * wires its clickable views to a single onClick method. bind looks up each required view from the
 * source through the Finder, narrows it with castView when the field type is more specific than
 * View, and stores it on the target. Four of the views also get a debouncing click listener that
 * forwards to target.onClick, and they are recorded in the InnerUnbinder that bind returns.
 * Calling unbind on that object detaches those listeners and nulls every bound field, and it may
 * only be called once.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

/**
 * Generic over the activity type so that a subclass of ExtendDetailActivity can be bound with the
 * same lookups, because every field it writes is declared on ExtendDetailActivity.
 */
public class ExtendDetailActivity$$ViewBinder<T extends com.pribevia.work.benefitlife.override.activity.ExtendDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails on a missing id instead of returning null, and the quoted description
    // names the field in that failure message, so every field below is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.iv_top, "field 'iv_top'");
    target.iv_top = finder.castView(view, R.id.iv_top, "field 'iv_top'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
    target.rl_top = view;
    view = finder.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
    target.view_bg = view;
    // The description mentions both the field and the method because this view serves both; a
    // failure here means the layout lacks a view that onClick depends on.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The view is kept on the unbinder because unbind needs the exact View instance in order to
    // clear its listener.
    unbinder.ivBackClick = view;
    // DebouncingOnClickListener drops a further click that arrives before the main thread
    // re-enables clicking, so a double tap on back cannot call onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
    view = finder.findRequiredView(source, R.id.rv_feature, "field 'rv_feature'");
    target.rv_feature = finder.castView(view, R.id.rv_feature, "field 'rv_feature'");
    view = finder.findRequiredView(source, R.id.ll_way, "field 'll_way'");
    target.ll_way = view;
    view = finder.findRequiredView(source, R.id.tv_way, "field 'tv_way'");
    target.tv_way = finder.castView(view, R.id.tv_way, "field 'tv_way'");
    view = finder.findRequiredView(source, R.id.rv_way, "field 'rv_way'");
    target.rv_way = finder.castView(view, R.id.rv_way, "field 'rv_way'");
    view = finder.findRequiredView(source, R.id.ll_case, "field 'll_case'");
    target.ll_case = view;
    view = finder.findRequiredView(source, R.id.tv_case, "field 'tv_case'");
    target.tv_case = finder.castView(view, R.id.tv_case, "field 'tv_case'");
    view = finder.findRequiredView(source, R.id.rv_case, "field 'rv_case'");
    target.rv_case = finder.castView(view, R.id.rv_case, "field 'rv_case'");
    // The layout id ll_preview is stored in the field ll_pic, and the error description uses the
    // field name.
    view = finder.findRequiredView(source, R.id.ll_preview, "field 'll_pic'");
    target.ll_pic = view;
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tv_preview'");
    target.tv_preview = finder.castView(view, R.id.tv_preview, "field 'tv_preview'");
    view = finder.findRequiredView(source, R.id.wv_container, "field 'wv_container'");
    target.wv_container = finder.castView(view, R.id.wv_container, "field 'wv_container'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
    target.rl_bottom = view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
    target.tv_left = finder.castView(view, R.id.tv_left, "field 'tv_left'");
    unbinder.tvLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    unbinder.tvRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tip, "field 'iv_tip' and method 'onClick'");
    target.iv_tip = finder.castView(view, R.id.iv_tip, "field 'iv_tip'");
    unbinder.ivTipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = view;
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subclass and clear
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the four listener-bearing views from one bind call; target going null
   * marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends com.pribevia.work.benefitlife.override.activity.ExtendDetailActivity> implements Unbinder {
    private T target;

    /**
     * Each of these four fields holds a view that bind gave a click listener, and unbind(T) calls
     * setOnClickListener(null) on it.
     */
    View ivBackClick;

    View tvLeftClick;

    View tvRightClick;

    View ivTipClick;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws, so a caller must call unbind
      // exactly once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target reference is dropped only after the fields are cleared, so the unbinder no
      // longer holds the activity.
      this.target = null;
    }

    /**
     * Runs the reverse of bind: listeners are detached and fields are nulled, in the order they
     * were bound, so any use of a view after unbinding surfaces as a null field.
     */
    protected void unbind(T target) {
      target.iv_top = null;
      target.rl_top = null;
      target.view_bg = null;
      ivBackClick.setOnClickListener(null);
      target.iv_back = null;
      target.tv_title = null;
      target.scroll_view = null;
      target.tv_name = null;
      target.tv_content = null;
      target.tv_tip = null;
      target.rv_feature = null;
      target.ll_way = null;
      target.tv_way = null;
      target.rv_way = null;
      target.ll_case = null;
      target.tv_case = null;
      target.rv_case = null;
      target.ll_pic = null;
      target.tv_preview = null;
      target.wv_container = null;
      target.rl_bottom = null;
      tvLeftClick.setOnClickListener(null);
      target.tv_left = null;
      tvRightClick.setOnClickListener(null);
      target.tv_right = null;
      ivTipClick.setOnClickListener(null);
      target.iv_tip = null;
      target.tips = null;
    }
  }
}
