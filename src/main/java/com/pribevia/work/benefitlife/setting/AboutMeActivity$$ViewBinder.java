/*
 * Connects AboutMeActivity's fields to views in its layout and routes their clicks to the
 * activity. bind looks up each view by id and casts it where a typed field needs that. It also
 * keeps every view that received a listener in an InnerUnbinder. unbind later removes those
 * listeners and nulls each field. The returned unbinder therefore has to be kept after bind and
 * used once.
 */
package com.pribevia.work.benefitlife.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class AboutMeActivity$$ViewBinder<T extends AboutMeActivity> implements ViewBinder<T> {
  @Override
  @NonNull
  public Unbinder bind(@NonNull Finder finder, @NonNull final T target, Object source) {
    // Created first so each click view can be recorded in it as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names every binding on this view, so a missing id gives a message listing
    // all of them; view_server gets both a click handler and a long-click handler.
    view = finder.findRequiredView(source, R.id.view_server, "field 'view_server', method 'onClick', and method 'onLongClick'");
    target.view_server = view;
    // Kept so unbind can detach this view's listeners even though the activity's field is nulled
    // in the same pass.
    unbinder.viewServer = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which
    // forwards to the activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The activity's onLongClick always returns true, so every long press on this view is
        // consumed.
        return target.onLongClick(p0);
      }
    });
    // Kept as a plain View, so no cast is needed.
    target.debug_container = finder.findRequiredView(source, R.id.debug_container, "field 'debug_container'");
    // castView checks the found view against the field type and names the field if the cast fails.
    target.et_password = finder.<EditText>castView(finder.findRequiredView(source, R.id.et_password, "field 'et_password'"), R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.<TextView>castView(view, R.id.submit_tv, "field 'tv_submit'");
    unbinder.viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.<TextView>castView(finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.<RelativeLayout>castView(view, R.id.head_back_rl, "field 'rlBack'");
    unbinder.viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_phone_tv, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = finder.<TextView>castView(view, R.id.about_phone_tv, "field 'tvPhone'");
    unbinder.viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQq = finder.<TextView>castView(finder.findRequiredView(source, R.id.about_qq_tv, "field 'tvQq'"), R.id.about_qq_tv, "field 'tvQq'");
    target.tvVersion = finder.<TextView>castView(finder.findRequiredView(source, R.id.about_version, "field 'tvVersion'"), R.id.about_version, "field 'tvVersion'");
    target.tvUpdate = finder.<TextView>castView(finder.findRequiredView(source, R.id.about_update_tv, "field 'tvUpdate'"), R.id.about_update_tv, "field 'tvUpdate'");
    view = finder.findRequiredView(source, R.id.about_update_ll, "field 'llUpdate' and method 'onClick'");
    target.llUpdate = finder.<LinearLayout>castView(view, R.id.about_update_ll, "field 'llUpdate'");
    unbinder.viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  @NonNull
  protected InnerUnbinder<T> createUnbinder(@NonNull T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus each view that got a listener; the target is cleared after the first
   * unbind.
   */
  protected static class InnerUnbinder<T extends AboutMeActivity> implements Unbinder {
    private T target;

    View viewServer;

    View viewSubmit;

    View viewBack;

    View viewPhone;

    View viewUpdate;

    protected InnerUnbinder(@NonNull T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the saved views because the target's fields are nulled in the
     * same pass.
     */
    protected void unbind(@NonNull T target) {
      viewServer.setOnClickListener(null);
      viewServer.setOnLongClickListener(null);
      target.view_server = null;
      target.debug_container = null;
      target.et_password = null;
      viewSubmit.setOnClickListener(null);
      target.tv_submit = null;
      target.tvTitle = null;
      viewBack.setOnClickListener(null);
      target.rlBack = null;
      viewPhone.setOnClickListener(null);
      target.tvPhone = null;
      target.tvQq = null;
      target.tvVersion = null;
      target.tvUpdate = null;
      viewUpdate.setOnClickListener(null);
      target.llUpdate = null;
    }
  }
}
