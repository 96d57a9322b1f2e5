/*
 * Binds the views of a cash-out result screen to the fields of a CashOutFinishActivity, wires
 * three of them to its onClick method and returns an unbinder that undoes this work. bind looks up
 * each view by id in the source. It casts the view wherever the field has a narrower type than
 * View, and it records the three clickable views in the unbinder. Calling unbind later clears
 * every field and detaches those three listeners. A second unbind call fails because the target
 * has already been dropped.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

/**
 * The type parameter lets the same binder serve subclasses of the activity. The fields it assigns
 * are package-private, so they must stay reachable from this package.
 */
public class CashOutFinishActivity$$ViewBinder<T extends CashOutFinishActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each click-wired view can be stored in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the source has no view with that id.
    // Renaming an id in the layout or here therefore breaks bind as soon as it runs.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    // castView checks the found view against the field's declared type and fails on a mismatch;
    // for example, mtb_title must be a MultipleTitleBar. Fields typed as plain View skip this
    // step.
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
    target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
    view = finder.findRequiredView(source, R.id.ns_container, "field 'ns_container'");
    target.ns_container = finder.castView(view, R.id.ns_container, "field 'ns_container'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
    target.ll_container = view;
    view = finder.findRequiredView(source, R.id.failed_container, "field 'failed_container'");
    target.failed_container = view;
    view = finder.findRequiredView(source, R.id.iv_failed, "field 'iv_failed'");
    target.iv_failed = finder.castView(view, R.id.iv_failed, "field 'iv_failed'");
    view = finder.findRequiredView(source, R.id.tv_failed, "field 'tv_failed'");
    target.tv_failed = finder.castView(view, R.id.tv_failed, "field 'tv_failed'");
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
    target.tv_service = finder.castView(view, R.id.tv_service, "field 'tv_service'");
    // Kept so that unbind can detach the listener from this exact view.
    unbinder.serviceView = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread resets
    // it, so a quick double tap runs onClick once. All three wired views forward to the same
    // target.onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.success_container, "field 'success_container'");
    target.success_container = view;
    view = finder.findRequiredView(source, R.id.iv_success, "field 'iv_success'");
    target.iv_success = finder.castView(view, R.id.iv_success, "field 'iv_success'");
    view = finder.findRequiredView(source, R.id.tv_success, "field 'tv_success'");
    target.tv_success = finder.castView(view, R.id.tv_success, "field 'tv_success'");
    view = finder.findRequiredView(source, R.id.view_line_one, "field 'view_line_one'");
    target.view_line_one = view;
    view = finder.findRequiredView(source, R.id.tv_money_name, "field 'tv_money_name'");
    target.tv_money_name = finder.castView(view, R.id.tv_money_name, "field 'tv_money_name'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_mode_name, "field 'tv_mode_name'");
    target.tv_mode_name = finder.castView(view, R.id.tv_mode_name, "field 'tv_mode_name'");
    view = finder.findRequiredView(source, R.id.tv_mode, "field 'tv_mode'");
    target.tv_mode = finder.castView(view, R.id.tv_mode, "field 'tv_mode'");
    view = finder.findRequiredView(source, R.id.view_line_two, "field 'view_line_two'");
    target.view_line_two = view;
    view = finder.findRequiredView(source, R.id.tv_detail_name, "field 'tv_detail_name'");
    target.tv_detail_name = finder.castView(view, R.id.tv_detail_name, "field 'tv_detail_name'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tv_detail'");
    target.tv_detail = finder.castView(view, R.id.tv_detail, "field 'tv_detail'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
    target.tv_record = finder.castView(view, R.id.tv_record, "field 'tv_record'");
    unbinder.recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This protected hook lets a subclass binder return its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the three views that received click listeners, which unbind needs in
   * order to detach them.
   */
  protected static class InnerUnbinder<T extends CashOutFinishActivity> implements Unbinder {
    private T target;

    View serviceView;

    View submitView;

    View recordView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target afterwards releases the activity and arms the check above.
      this.target = null;
    }

    /**
     * Each listener is set to null on its stored view before the matching field is cleared. The
     * other fields are simply nulled, and the views themselves are left as they are.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.srl_container = null;
      target.ns_container = null;
      target.ll_container = null;
      target.failed_container = null;
      target.iv_failed = null;
      target.tv_failed = null;
      serviceView.setOnClickListener(null);
      target.tv_service = null;
      target.success_container = null;
      target.iv_success = null;
      target.tv_success = null;
      target.view_line_one = null;
      target.tv_money_name = null;
      target.tv_money = null;
      target.tv_mode_name = null;
      target.tv_mode = null;
      target.view_line_two = null;
      target.tv_detail_name = null;
      target.tv_detail = null;
      submitView.setOnClickListener(null);
      target.tv_submit = null;
      recordView.setOnClickListener(null);
      target.tv_record = null;
    }
  }
}
