/*
 * Connects AddWorkerActivity to its layout. bind finds each required view by id, casts it to its
 * field's type and stores it on the activity. It also attaches a debouncing click listener to six
 * of those views, and each listener forwards the click to the activity's onClick. The returned
 * InnerUnbinder keeps those six clickable views, so unbind can later remove their listeners and
 * null every bound field. bind needs the layout to be set already, and unbind may run only once
 * per bind.
 */
package com.pribevia.work.benefitlife.workerManager.addworker;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

/**
 * Binds into any AddWorkerActivity subtype T, so the same binder also serves subclasses of the
 * screen.
 */
public class AddWorkerActivity$$ViewBinder<T extends com.pribevia.work.benefitlife.workerManager.addworker.AddWorkerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each clickable view in turn, because the view is needed both for the field and
    // for the listener.
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted description
    // names the field in that error.
    target.viewLoading = finder.findRequiredView(source, R.id.add_worker_loading, "field 'viewLoading'");
    target.viewNodata = finder.findRequiredView(source, R.id.add_worker_nodata, "field 'viewNodata'");
    // castView checks the found view against the field's type, and a mismatch fails with the field
    // named in the message.
    target.rlShow = finder.castView(finder.findRequiredView(source, R.id.add_worker_show, "field 'rlShow'"), R.id.add_worker_show, "field 'rlShow'");
    target.tvCode = finder.castView(finder.findRequiredView(source, R.id.add_worker_code_tv, "field 'tvCode'"), R.id.add_worker_code_tv, "field 'tvCode'");
    target.etName = finder.castView(finder.findRequiredView(source, R.id.add_worker_name_et, "field 'etName'"), R.id.add_worker_name_et, "field 'etName'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.add_worker_phone_et, "field 'tvPhone'"), R.id.add_worker_phone_et, "field 'tvPhone'");
    target.tvPwd = finder.castView(finder.findRequiredView(source, R.id.add_worker_pwd_tv, "field 'tvPwd'"), R.id.add_worker_pwd_tv, "field 'tvPwd'");
    target.tvPwdShow = finder.castView(finder.findRequiredView(source, R.id.add_worker_pwd_tv_show, "field 'tvPwdShow'"), R.id.add_worker_pwd_tv_show, "field 'tvPwdShow'");
    target.ivPwd = finder.castView(finder.findRequiredView(source, R.id.add_worker_pwd_iv, "field 'ivPwd'"), R.id.add_worker_pwd_iv, "field 'ivPwd'");
    // The description names both the field and onClick because this one view backs both.
    view = finder.findRequiredView(source, R.id.add_worker_pwd_ll, "field 'llPwd' and method 'onClick'");
    target.llPwd = finder.castView(view, R.id.add_worker_pwd_ll, "field 'llPwd'");
    // Kept on the unbinder so its listener can still be removed after the activity's field has
    // been nulled.
    unbinder.pwdView = view;
    // The debouncing listener suppresses rapid repeat taps. All six listeners call the same
    // onClick, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStore = finder.castView(finder.findRequiredView(source, R.id.add_worker_store_tv, "field 'tvStore'"), R.id.add_worker_store_tv, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.add_worker_store_ll, "field 'llStore' and method 'onClick'");
    target.llStore = finder.castView(view, R.id.add_worker_store_ll, "field 'llStore'");
    unbinder.storeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivStore = finder.castView(finder.findRequiredView(source, R.id.add_worker_store_iv, "field 'ivStore'"), R.id.add_worker_store_iv, "field 'ivStore'");
    // viewLevel is declared as a plain View, so no cast is applied.
    target.viewLevel = finder.findRequiredView(source, R.id.add_bel_store, "field 'viewLevel'");
    target.llLevelNo = finder.castView(finder.findRequiredView(source, R.id.add_worker_level_ll, "field 'llLevelNo'"), R.id.add_worker_level_ll, "field 'llLevelNo'");
    view = finder.findRequiredView(source, R.id.add_worker_level_ll_show, "field 'llLevel' and method 'onClick'");
    target.llLevel = finder.castView(view, R.id.add_worker_level_ll_show, "field 'llLevel'");
    unbinder.levelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLevelShow = finder.castView(finder.findRequiredView(source, R.id.add_worker_level_tv_show, "field 'tvLevelShow'"), R.id.add_worker_level_tv_show, "field 'tvLevelShow'");
    target.tvLevelHide = finder.castView(finder.findRequiredView(source, R.id.add_worker_level_tv_hide, "field 'tvLevelHide'"), R.id.add_worker_level_tv_hide, "field 'tvLevelHide'");
    view = finder.findRequiredView(source, R.id.add_worker_add_tv, "field 'tvAddWorker' and method 'onClick'");
    target.tvAddWorker = finder.castView(view, R.id.add_worker_add_tv, "field 'tvAddWorker'");
    unbinder.addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_worker_confirm_tv, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.add_worker_confirm_tv, "field 'tvConfirm'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHide = finder.castView(finder.findRequiredView(source, R.id.add_worker_bottom_hide, "field 'llHide'"), R.id.add_worker_bottom_hide, "field 'llHide'");
    target.tvHide = finder.castView(finder.findRequiredView(source, R.id.add_worker_bottom_hide_tv, "field 'tvHide'"), R.id.add_worker_bottom_hide_tv, "field 'tvHide'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.head_reg, "field 'tvHeadReg' and method 'onClick'");
    target.tvHeadReg = finder.castView(view, R.id.head_reg, "field 'tvHeadReg'");
    unbinder.headRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBack = finder.castView(finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack'"), R.id.head_back_rl, "field 'rlBack'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the six views that received click listeners, which is what unbind needs
   * to undo bind.
   */
  protected static class InnerUnbinder<T extends com.pribevia.work.benefitlife.workerManager.addworker.AddWorkerActivity> implements Unbinder {
    private T target;

    View pwdView;

    View storeView;

    View levelView;

    View addView;

    View confirmView;

    View headRegView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails instead of touching cleared
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each anonymous listener references the target. Clearing the listeners removes the views'
     * references back to the activity, and nulling the fields removes the activity's references to
     * the views.
     */
    protected void unbind(T target) {
      target.viewLoading = null;
      target.viewNodata = null;
      target.rlShow = null;
      target.tvCode = null;
      target.etName = null;
      target.tvPhone = null;
      target.tvPwd = null;
      target.tvPwdShow = null;
      target.ivPwd = null;
      pwdView.setOnClickListener(null);
      target.llPwd = null;
      target.tvStore = null;
      storeView.setOnClickListener(null);
      target.llStore = null;
      target.ivStore = null;
      target.viewLevel = null;
      target.llLevelNo = null;
      levelView.setOnClickListener(null);
      target.llLevel = null;
      target.tvLevelShow = null;
      target.tvLevelHide = null;
      addView.setOnClickListener(null);
      target.tvAddWorker = null;
      confirmView.setOnClickListener(null);
      target.tvConfirm = null;
      target.llHide = null;
      target.tvHide = null;
      target.tvTitle = null;
      headRegView.setOnClickListener(null);
      target.tvHeadReg = null;
      target.rlBack = null;
    }
  }
}
