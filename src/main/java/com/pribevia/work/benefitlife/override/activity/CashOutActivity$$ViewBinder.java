/*
 * Binds the cash-out screen's layout views into the activity's fields and wires the clickable ones
 * to the activity's single onViewClicked handler. bind looks up each view by id, casts it to the
 * field's type, and stores the clickable views in an unbinder. That unbinder keeps the references
 * that unbind later needs to detach the listeners and null the fields. bind must run before the
 * activity touches any view field, and unbind can run only once per bind.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

/**
 * Generic over subclasses of CashOutActivity, so a subclass of the activity can reuse these
 * bindings.
 */
public class CashOutActivity$$ViewBinder<T extends CashOutActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent from the inflated layout; the quoted text
    // names the field in that error.
    target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
    target.etMoney = finder.castView(finder.findRequiredView(source, R.id.et_money, "field 'etMoney'"), R.id.et_money, "field 'etMoney'");
    View view;
    // tv_all is both a field and a click source, so the same View is cast into the field, kept on
    // the unbinder and given a listener.
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    unbinder.tvAllView = view;
    // The debouncing listener drops rapid repeat clicks; every bound view forwards to
    // onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFee = finder.castView(finder.findRequiredView(source, R.id.tv_fee, "field 'tvFee'"), R.id.tv_fee, "field 'tvFee'");
    target.tvGet = finder.castView(finder.findRequiredView(source, R.id.tv_get, "field 'tvGet'"), R.id.tv_get, "field 'tvGet'");
    target.tvInfo = finder.castView(finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'"), R.id.tv_info, "field 'tvInfo'");
    target.llWexin = finder.castView(finder.findRequiredView(source, R.id.ll_wexin, "field 'llWexin'"), R.id.ll_wexin, "field 'llWexin'");
    target.ivWexinNo = finder.castView(finder.findRequiredView(source, R.id.iv_weixin_no, "field 'ivWexinNo'"), R.id.iv_weixin_no, "field 'ivWexinNo'");
    target.ivWexinPic = finder.castView(finder.findRequiredView(source, R.id.iv_weixin_pic, "field 'ivWexinPic'"), R.id.iv_weixin_pic, "field 'ivWexinPic'");
    target.tvTip = finder.castView(finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'"), R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
    unbinder.tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, commit and blank views have no field on the activity, so the unbinder field holds
    // the only reference needed to remove their listeners.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    unbinder.btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_blank, "method 'onViewClicked'");
    unbinder.viewBlankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return its own InnerUnbinder subclass with extra
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the six clicked views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends CashOutActivity> implements Unbinder {
    private T target;

    View tvAllView;

    View tvChangeView;

    View tvConfirmView;

    View ivBackView;

    View btnCommitView;

    View viewBlankView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so a second unbind fails loudly instead of
      // touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the per-field cleanup succeeds, which arms the check above for any
      // later call.
      target = null;
    }

    /**
     * Detaches each listener before nulling the matching field. Views without fields only lose
     * their listeners.
     */
    protected void unbind(T target) {
      target.tvMoney = null;
      target.etMoney = null;
      tvAllView.setOnClickListener(null);
      target.tvAll = null;
      target.tvFee = null;
      target.tvGet = null;
      target.tvInfo = null;
      target.llWexin = null;
      target.ivWexinNo = null;
      target.ivWexinPic = null;
      target.tvTip = null;
      tvChangeView.setOnClickListener(null);
      target.tvChange = null;
      tvConfirmView.setOnClickListener(null);
      target.tvConfirm = null;
      ivBackView.setOnClickListener(null);
      btnCommitView.setOnClickListener(null);
      viewBlankView.setOnClickListener(null);
    }
  }
}
