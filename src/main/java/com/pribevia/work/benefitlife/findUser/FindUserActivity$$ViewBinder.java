/*
 * Connects FindUserActivity's view fields to the views in its layout and sends clicks on four of
 * those views to the activity's onClick. bind looks each view up by id and casts it into the
 * matching field. It records every view that got a listener in an InnerUnbinder, and unbind later
 * nulls the fields and removes those listeners. bind must run after the layout is set, since every
 * lookup is required and the description strings are what a failed lookup reports.
 */
package com.pribevia.work.benefitlife.findUser;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class FindUserActivity$$ViewBinder<T extends FindUserActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.find_et_sale_code, "field 'etSaleCode'");
    target.etSaleCode = finder.castView(view, R.id.find_et_sale_code, "field 'etSaleCode'");
    view = finder.findRequiredView(source, R.id.find_et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.find_et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.find_et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.find_et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.find_tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = finder.castView(view, R.id.find_tv_code, "field 'tvCode'");
    unbinder.codeView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another, so a double tap
    // calls onClick once; all four listeners call the same method, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.find_et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.find_et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.find_rl_show_pwd, "field 'rlPwd' and method 'onClick'");
    target.rlPwd = finder.castView(view, R.id.find_rl_show_pwd, "field 'rlPwd'");
    unbinder.showPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.find_iv_show_pwd, "field 'ivPwd'");
    target.ivPwd = finder.castView(view, R.id.find_iv_show_pwd, "field 'ivPwd'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.head_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The confirm button has no field on the activity, so only its listener is bound, and the
    // unbinder keeps the view so that listener can be removed.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder whose unbind(T) clears more
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FindUserActivity> implements Unbinder {
    private T target;

    View codeView;

    View showPwdView;

    View backView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes a second call fail here instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views stored at bind time, because confirm has no field on
     * the target to reach it by.
     */
    protected void unbind(T target) {
      target.etSaleCode = null;
      target.etPhone = null;
      target.etCode = null;
      codeView.setOnClickListener(null);
      target.tvCode = null;
      target.etPwd = null;
      showPwdView.setOnClickListener(null);
      target.rlPwd = null;
      target.ivPwd = null;
      target.tvTitle = null;
      backView.setOnClickListener(null);
      target.rlBack = null;
      confirmView.setOnClickListener(null);
    }
  }
}
