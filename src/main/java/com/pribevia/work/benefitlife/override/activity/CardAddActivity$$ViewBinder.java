/*
 * Binds a CardAddActivity's fields and click handlers to the views found through the Finder, then
 * returns an unbinder that detaches them later. bind looks up each required id, casts the view to
 * the field's type when needed, and stores it on the target. Each of the six clickable views is
 * also kept in the unbinder so its listener can be removed. Every handler forwards to
 * target.onViewClicked, which tells the views apart by id, so bind must run before any field is
 * read and unbind may succeed only once per bind.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

/**
 * Generic over T so a subclass of CardAddActivity can reuse the same assignments, with
 * createUnbinder as the point where a subclass supplies its own unbinder.
 */
public class CardAddActivity$$ViewBinder<T extends CardAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded in it as soon as that view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // root_container is declared as a plain View, so no castView step is needed.
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    // iv_clear is both a field and a click target, so its description names both, and the same
    // view is kept as clearView for unbind.
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = finder.castView(view, R.id.iv_clear, "field 'ivClear'");
    unbinder.clearView = view;
    // DebouncingOnClickListener suppresses a click that arrives too soon after another one across
    // all such listeners, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_count, "field 'etCount'");
    target.etCount = finder.castView(view, R.id.et_count, "field 'etCount'");
    view = finder.findRequiredView(source, R.id.et_count_total, "field 'etCountTotal'");
    target.etCountTotal = finder.castView(view, R.id.et_count_total, "field 'etCountTotal'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.et_price_before, "field 'etPriceBefore'");
    target.etPriceBefore = finder.castView(view, R.id.et_price_before, "field 'etPriceBefore'");
    view = finder.findRequiredView(source, R.id.tv_get, "field 'tvGet'");
    target.tvGet = finder.castView(view, R.id.tv_get, "field 'tvGet'");
    view = finder.findRequiredView(source, R.id.tv_use, "field 'tvUse'");
    target.tvUse = finder.castView(view, R.id.tv_use, "field 'tvUse'");
    view = finder.findRequiredView(source, R.id.iv_select_no, "field 'ivSelectNo'");
    target.ivSelectNo = finder.castView(view, R.id.iv_select_no, "field 'ivSelectNo'");
    view = finder.findRequiredView(source, R.id.iv_select_yes, "field 'ivSelectYes'");
    target.ivSelectYes = finder.castView(view, R.id.iv_select_yes, "field 'ivSelectYes'");
    view = finder.findRequiredView(source, R.id.rl_limit, "field 'rlLimit'");
    target.rlLimit = finder.castView(view, R.id.rl_limit, "field 'rlLimit'");
    view = finder.findRequiredView(source, R.id.tv_limit_hint, "field 'tvLimitHint'");
    target.tvLimitHint = finder.castView(view, R.id.tv_limit_hint, "field 'tvLimitHint'");
    view = finder.findRequiredView(source, R.id.et_limit, "field 'etLimit'");
    target.etLimit = finder.castView(view, R.id.et_limit, "field 'etLimit'");
    view = finder.findRequiredView(source, R.id.view_limit, "field 'viewLimit'");
    // viewLimit and viewUnit are plain View fields, so they are assigned without a cast.
    target.viewLimit = view;
    view = finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'");
    target.etDesc = finder.castView(view, R.id.et_desc, "field 'etDesc'");
    view = finder.findRequiredView(source, R.id.et_unit, "field 'etUnit'");
    target.etUnit = finder.castView(view, R.id.et_unit, "field 'etUnit'");
    view = finder.findRequiredView(source, R.id.view_unit, "field 'viewUnit'");
    target.viewUnit = view;
    view = finder.findRequiredView(source, R.id.rl_unit, "field 'rlUnit'");
    target.rlUnit = finder.castView(view, R.id.rl_unit, "field 'rlUnit'");
    // tv_count_hint is bound twice: here as tvCount, whose text initData may replace, and again
    // below as an entry of mTextViewList.
    view = finder.findRequiredView(source, R.id.tv_count_hint, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count_hint, "field 'tvCount'");
    // rl_get has a click handler but no field, so its view is held only by the unbinder.
    view = finder.findRequiredView(source, R.id.rl_get, "method 'onViewClicked'");
    unbinder.rlGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id must equal the case in onViewClicked that opens the use-date picker.
    view = finder.findRequiredView(source, R.id.rl_use, "method 'onViewClicked'");
    // The rl_use view is stored under the name tvUseView, and unbind clears its listener through
    // that name.
    unbinder.tvUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_limit_no, "method 'onViewClicked'");
    unbinder.tvLimitNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_limit_yes, "method 'onViewClicked'");
    unbinder.tvLimitYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id must equal the case in onViewClicked that validates the form and starts
    // ChooseThemeActivity.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The eight hint labels are collected in this order into one list, which initData passes to
    // setFirstRed to colour the asterisk markers.
    target.mTextViewList = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_name_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_count_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_count_total_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_price_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_price_before_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_get_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_use_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_unit_hint, "field 'mTextViewList'"));
    return unbinder;
  }

  /**
   * Override point for a subclass binder that needs an unbinder which also clears its own
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and every clickable view so unbind can reach them after bind has returned.
   */
  protected static class InnerUnbinder<T extends CardAddActivity> implements Unbinder {
    private T target;

    View clearView;

    View rlGetView;

    View tvUseView;

    View tvLimitNoView;

    View tvLimitYesView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Sets every bound field back to null and removes all six click listeners, so the views no
     * longer call into the activity after unbinding.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.etName = null;
      clearView.setOnClickListener(null);
      target.ivClear = null;
      target.etCount = null;
      target.etCountTotal = null;
      target.etPrice = null;
      target.etPriceBefore = null;
      target.tvGet = null;
      target.tvUse = null;
      target.ivSelectNo = null;
      target.ivSelectYes = null;
      target.rlLimit = null;
      target.tvLimitHint = null;
      target.etLimit = null;
      target.viewLimit = null;
      target.etDesc = null;
      target.etUnit = null;
      target.viewUnit = null;
      target.rlUnit = null;
      target.tvCount = null;
      rlGetView.setOnClickListener(null);
      tvUseView.setOnClickListener(null);
      tvLimitNoView.setOnClickListener(null);
      tvLimitYesView.setOnClickListener(null);
      submitView.setOnClickListener(null);
      target.mTextViewList = null;
    }
  }
}
