/*
 * Wires the views of BillIncreaseReleaseActivity's layout into the activity's fields, routes their
 * clicks to its onClick, and later undoes that wiring. bind looks up each required id in the
 * source, casts the view and stores it on the target. It attaches a debouncing click listener to
 * the five clickable views and records each of them in an InnerUnbinder so the listener can be
 * removed later. The unbinder keeps the target until unbind runs once, and a second call fails.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class BillIncreaseReleaseActivity$$ViewBinder<T extends BillIncreaseReleaseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is bound.
    // createUnbinder is protected so a subclass binder can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the source and uses the description string
    // in its message, so a layout missing any of these ids stops binding at that view.
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
    View view;
    // The same view is stored on the target and kept in view1 because the unbinder needs its own
    // reference to clear the listener while it nulls the target field.
    view = finder.findRequiredView(source, R.id.iv_image_name, "field 'iv_image_name' and method 'onClick'");
    target.iv_image_name = finder.castView(view, R.id.iv_image_name, "field 'iv_image_name'");
    unbinder.view1 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession. Every
    // listener here forwards to the single target.onClick, which dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_mask, "field 'view_mask' and method 'onClick'");
    target.view_mask = finder.castView(view, R.id.view_mask, "field 'view_mask'");
    unbinder.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_method_name, "field 'tv_method_name' and method 'onClick'");
    target.tv_method_name = finder.castView(view, R.id.tv_method_name, "field 'tv_method_name'");
    unbinder.view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_time is bound here as its own field and again below as the last entry of tv_views, so
    // both refer to the same view.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    unbinder.view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // submit gets a click listener but no field on the target.
    view = finder.findRequiredView(source, R.id.submit, "method 'onClick'");
    unbinder.view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Utils.listOf keeps the order given, so tv_views holds nine labels in this order, ending with
    // tv_time.
    target.tv_views = Utils.listOf(
      finder.<AppCompatTextView>findRequiredView(source, R.id.tv_image, "field 'tv_views'")
      , finder.<AppCompatTextView>findRequiredView(source, R.id.tv_product, "field 'tv_views'")
      , finder.<AppCompatTextView>findRequiredView(source, R.id.tv_origin, "field 'tv_views'")
      , finder.<AppCompatTextView>findRequiredView(source, R.id.tv_current, "field 'tv_views'")
      , finder.<AppCompatTextView>findRequiredView(source, R.id.tv_condition, "field 'tv_views'")
      , finder.<AppCompatTextView>findRequiredView(source, R.id.tv_total, "field 'tv_views'")
      , finder.<AppCompatTextView>findRequiredView(source, R.id.tv_number, "field 'tv_views'")
      , finder.<AppCompatTextView>findRequiredView(source, R.id.tv_method, "field 'tv_views'")
      , finder.<AppCompatTextView>findRequiredView(source, R.id.tv_time, "field 'tv_views'")
      );
    // et_views holds the six edit fields in this order. The activity's text watchers switch on
    // each view's id, so this order does not affect where their text is stored.
    target.et_views = Utils.listOf(
      finder.<AppCompatEditText>findRequiredView(source, R.id.et_product_name, "field 'et_views'")
      , finder.<AppCompatEditText>findRequiredView(source, R.id.et_origin_name, "field 'et_views'")
      , finder.<AppCompatEditText>findRequiredView(source, R.id.et_current_name, "field 'et_views'")
      , finder.<AppCompatEditText>findRequiredView(source, R.id.et_condition_name, "field 'et_views'")
      , finder.<AppCompatEditText>findRequiredView(source, R.id.et_total_name, "field 'et_views'")
      , finder.<AppCompatEditText>findRequiredView(source, R.id.et_number_name, "field 'et_views'")
      );
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BillIncreaseReleaseActivity> implements Unbinder {
    private T target;

    View view1;

    View view2;

    View view3;

    View view4;

    View view5;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag. It is nulled after the first unbind, so a second call
      // throws instead of touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes each click listener through the saved view references and nulls every bound field on
     * the activity. view1 to view5 stay set on the unbinder itself.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.srl_container = null;
      view1.setOnClickListener(null);
      target.iv_image_name = null;
      view2.setOnClickListener(null);
      target.view_mask = null;
      view3.setOnClickListener(null);
      target.tv_method_name = null;
      view4.setOnClickListener(null);
      target.tv_time = null;
      view5.setOnClickListener(null);
      target.tv_views = null;
      target.et_views = null;
    }
  }
}
