/*
 * Binds the extend activity's layout views to its fields and its click handler, and later undoes
 * that binding. bind looks up every required id in the source and casts typed fields to their
 * declared types. It attaches click listeners to the two clickable views, and both forward to
 * onViewClicked. It also gathers five hint labels into mTextViewList. It returns an InnerUnbinder
 * holding the target and the two clickable views; its unbind nulls the same fields, removes those
 * listeners, and fails if called a second time.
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

public class HUICardExtendActivity$$ViewBinder<T extends HUICardExtendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as it is found, which lets unbind detach its listener later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required, and the quoted description names the field in the error raised
    // when the id is missing from the layout. Plain View fields such as this one are assigned
    // without a cast.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    // castView checks the found view against the field's declared type, so if a layout changes
    // this widget's class, the failure happens here at bind time rather than at first use.
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.tv_extend_hint, "field 'tvExtendHint'");
    target.tvExtendHint = finder.castView(view, R.id.tv_extend_hint, "field 'tvExtendHint'");
    view = finder.findRequiredView(source, R.id.tv_extend, "field 'tvExtend'");
    target.tvExtend = finder.castView(view, R.id.tv_extend, "field 'tvExtend'");
    view = finder.findRequiredView(source, R.id.tv_price_before_hint, "field 'tvPriceBeforeHint'");
    target.tvPriceBeforeHint = finder.castView(view, R.id.tv_price_before_hint, "field 'tvPriceBeforeHint'");
    view = finder.findRequiredView(source, R.id.et_price_before, "field 'etPriceBefore'");
    target.etPriceBefore = finder.castView(view, R.id.et_price_before, "field 'etPriceBefore'");
    view = finder.findRequiredView(source, R.id.rl_price_before, "field 'rlPriceBefore'");
    target.rlPriceBefore = finder.castView(view, R.id.rl_price_before, "field 'rlPriceBefore'");
    view = finder.findRequiredView(source, R.id.view_price_before, "field 'viewPriceBefore'");
    target.viewPriceBefore = view;
    view = finder.findRequiredView(source, R.id.tv_price_hint, "field 'tvPriceHint'");
    target.tvPriceHint = finder.castView(view, R.id.tv_price_hint, "field 'tvPriceHint'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.tv_price_floor_hint, "field 'tvPriceFloorHint'");
    target.tvPriceFloorHint = finder.castView(view, R.id.tv_price_floor_hint, "field 'tvPriceFloorHint'");
    view = finder.findRequiredView(source, R.id.et_price_floor, "field 'etPriceFloor'");
    target.etPriceFloor = finder.castView(view, R.id.et_price_floor, "field 'etPriceFloor'");
    view = finder.findRequiredView(source, R.id.tv_count_hint, "field 'tvCountHint'");
    target.tvCountHint = finder.castView(view, R.id.tv_count_hint, "field 'tvCountHint'");
    view = finder.findRequiredView(source, R.id.et_count, "field 'etCount'");
    target.etCount = finder.castView(view, R.id.et_count, "field 'etCount'");
    view = finder.findRequiredView(source, R.id.tv_level_one, "field 'tvLevelOne'");
    target.tvLevelOne = finder.castView(view, R.id.tv_level_one, "field 'tvLevelOne'");
    view = finder.findRequiredView(source, R.id.tv_level_two, "field 'tvLevelTwo'");
    target.tvLevelTwo = finder.castView(view, R.id.tv_level_two, "field 'tvLevelTwo'");
    view = finder.findRequiredView(source, R.id.tv_level_thr, "field 'tvLevelThr'");
    target.tvLevelThr = finder.castView(view, R.id.tv_level_thr, "field 'tvLevelThr'");
    view = finder.findRequiredView(source, R.id.switch_open, "field 'switchOpen'");
    target.switchOpen = finder.castView(view, R.id.switch_open, "field 'switchOpen'");
    view = finder.findRequiredView(source, R.id.rl_count, "field 'rlCount'");
    target.rlCount = finder.castView(view, R.id.rl_count, "field 'rlCount'");
    view = finder.findRequiredView(source, R.id.rl_open, "field 'rlOpen'");
    target.rlOpen = finder.castView(view, R.id.rl_open, "field 'rlOpen'");
    view = finder.findRequiredView(source, R.id.view_open, "field 'viewOpen'");
    target.viewOpen = view;
    // The clickable views are not stored in target fields; they are kept on the unbinder only so
    // that unbind can clear their listeners.
    view = finder.findRequiredView(source, R.id.rl_extend, "method 'onViewClicked'");
    unbinder.rlExtendView = view;
    // ButterKnife's debouncing listener drops a repeat tap that lands before the previous one has
    // finished, then passes the tapped view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    unbinder.btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The five hint label ids are looked up again for the list, in the order given by the
    // BindViews annotation. tv_extend_hint here resolves to the same view already stored in
    // tvExtendHint.
    target.mTextViewList = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_extend_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_price_before_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_price_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_price_floor_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_count_hint, "field 'mTextViewList'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HUICardExtendActivity> implements Unbinder {
    private T target;

    View rlExtendView;

    View btnSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call fails fast here instead of
      // touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind assigned, so the activity keeps no view references once it is
     * unbound.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.tvExtendHint = null;
      target.tvExtend = null;
      target.tvPriceBeforeHint = null;
      target.etPriceBefore = null;
      target.rlPriceBefore = null;
      target.viewPriceBefore = null;
      target.tvPriceHint = null;
      target.etPrice = null;
      target.tvPriceFloorHint = null;
      target.etPriceFloor = null;
      target.tvCountHint = null;
      target.etCount = null;
      target.tvLevelOne = null;
      target.tvLevelTwo = null;
      target.tvLevelThr = null;
      target.switchOpen = null;
      target.rlCount = null;
      target.rlOpen = null;
      target.viewOpen = null;
      // Only these two views received listeners in bind. Removing the listeners stops taps from
      // reaching a target whose view fields are now null.
      rlExtendView.setOnClickListener(null);
      btnSaveView.setOnClickListener(null);
      target.mTextViewList = null;
    }
  }
}
