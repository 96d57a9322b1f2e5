/*
 * Wires HUICardMaidanExtendActivity's view fields and click handling to a layout through
 * ButterKnife's ViewBinder contract. bind looks up each view by resource id with Finder, which
 * must find every one, stores nine of them in the target's fields, and sends clicks on the rl_day
 * row and btn_save button to the target's onViewClicked. The returned InnerUnbinder keeps the
 * target and the two clickable views so that unbind can later clear exactly what bind set, once
 * only.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class HUICardMaidanExtendActivity$$ViewBinder<T extends com.pribevia.work.benefitlife.override.activity.HUICardMaidanExtendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it
    // gets a listener.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent; the quoted text names the field or method for
    // that failure message.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.switch_open, "field 'switchOpen'");
    target.switchOpen = finder.castView(view, R.id.switch_open, "field 'switchOpen'");
    view = finder.findRequiredView(source, R.id.et_first, "field 'etFirst'");
    target.etFirst = finder.castView(view, R.id.et_first, "field 'etFirst'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.et_day, "field 'etDay'");
    target.etDay = finder.castView(view, R.id.et_day, "field 'etDay'");
    view = finder.findRequiredView(source, R.id.et_normal, "field 'etNormal'");
    target.etNormal = finder.castView(view, R.id.et_normal, "field 'etNormal'");
    view = finder.findRequiredView(source, R.id.switch_same, "field 'switchSame'");
    target.switchSame = finder.castView(view, R.id.switch_same, "field 'switchSame'");
    view = finder.findRequiredView(source, R.id.iv_day, "field 'ivDay'");
    target.ivDay = finder.castView(view, R.id.iv_day, "field 'ivDay'");
    // rl_day and btn_save are looked up only for their listeners, so they are kept on the unbinder
    // rather than on the target.
    view = finder.findRequiredView(source, R.id.rl_day, "method 'onViewClicked'");
    unbinder.rlDayView = view;
    // DebouncingOnClickListener calls doClick, so both views reach the single onViewClicked, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    unbinder.btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept as a separate protected method so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pribevia.work.benefitlife.override.activity.HUICardMaidanExtendActivity> implements Unbinder {
    /**
     * Set to null after the first unbind; that null is what detects a second call.
     */
    private T target;

    View rlDayView;

    View btnSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of touching fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the nine fields bind assigned and removes both click listeners, so the views no
     * longer call into the target.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.switchOpen = null;
      target.etFirst = null;
      target.tvDay = null;
      target.etDay = null;
      target.etNormal = null;
      target.switchSame = null;
      target.ivDay = null;

      rlDayView.setOnClickListener(null);
      btnSaveView.setOnClickListener(null);
    }
  }
}
