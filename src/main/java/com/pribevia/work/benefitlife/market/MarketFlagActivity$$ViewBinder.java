/*
 * Looks up six views of MarketFlagActivity by id and stores them in its fields. The back area,
 * head_reg and the add button are routed to the activity's single onClick, which tells them apart
 * by view id. The returned unbinder keeps the three clickable views so that it can later drop
 * their listeners and null all six fields. Each lookup fails during bind if its id is missing from
 * the layout, and the message names the field.
 */
package com.pribevia.work.benefitlife.market;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

/**
 * Binds MarketFlagActivity; the back area, the add button and head_reg forward to target.onClick.
 */
public class MarketFlagActivity$$ViewBinder<T extends MarketFlagActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The one view variable is reused for each clickable view, so its value is saved into the
    // unbinder before it is overwritten.
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    unbinder.rlBackView = view;
    // Debounced, so a second tap that arrives before the first is handled is dropped; for head_reg
    // this stops a double tap from running the result code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.head_reg, "field 'tvReg' and method 'onClick'");
    target.tvReg = finder.castView(view, R.id.head_reg, "field 'tvReg'");
    unbinder.regView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etFlag and recyclerView get no listener, so the unbinder keeps no view for them.
    target.etFlag = finder.castView(finder.findRequiredView(source, R.id.market_flag_et, "field 'etFlag'"), R.id.market_flag_et, "field 'etFlag'");
    view = finder.findRequiredView(source, R.id.market_flag_add_tv, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.market_flag_add_tv, "field 'tvAdd'");
    unbinder.addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.market_flag_ry, "field 'recyclerView'"), R.id.market_flag_ry, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MarketFlagActivity> implements Unbinder {
    private T target;

    View rlBackView;

    View regView;

    View addTvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches the listeners through the saved views, then nulls all six fields that bind set.
     */
    protected void unbind(T target) {
      rlBackView.setOnClickListener(null);
      target.rlBack = null;
      target.tvTitle = null;
      regView.setOnClickListener(null);
      target.tvReg = null;
      target.etFlag = null;
      addTvView.setOnClickListener(null);
      target.tvAdd = null;
      target.recyclerView = null;
    }
  }
}
