/*
 * Binds the fields of ScanOrderSelfActivity to the views found by id in the given source, and
 * wires the confirm button's clicks to the activity's onViewClicked. bind looks up each view
 * through the Finder, casts it to its field type and stores it on the target. It returns an
 * InnerUnbinder, which later nulls those fields and removes the click listener. bind has to run
 * before unbind, and unbind may run only once.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class ScanOrderSelfActivity$$ViewBinder<T extends ScanOrderSelfActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that it can keep a reference to the confirm button view for
    // detaching its listener later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // root_container is declared as a plain View, so no cast is needed here.
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    // findRequiredView fails when the id is absent and castView fails on a type mismatch; the
    // quoted description names the field in that error.
    target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.tvOrderId = finder.castView(finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'"), R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderState = finder.castView(finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'"), R.id.tv_order_state, "field 'tvOrderState'");
    target.tvNum = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
    target.ivDetail = finder.castView(finder.findRequiredView(source, R.id.iv_detail, "field 'ivDetail'"), R.id.iv_detail, "field 'ivDetail'");
    target.tvSale = finder.castView(finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'"), R.id.tv_sale, "field 'tvSale'");
    target.tvRed = finder.castView(finder.findRequiredView(source, R.id.tv_red, "field 'tvRed'"), R.id.tv_red, "field 'tvRed'");
    target.tvPay = finder.castView(finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'"), R.id.tv_pay, "field 'tvPay'");
    target.rlRed = finder.castView(finder.findRequiredView(source, R.id.rl_red, "field 'rlRed'"), R.id.rl_red, "field 'rlRed'");
    target.rlPay = finder.castView(finder.findRequiredView(source, R.id.rl_pay, "field 'rlPay'"), R.id.rl_pay, "field 'rlPay'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.tvTip = finder.castView(finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'"), R.id.tv_tip, "field 'tvTip'");
    // The button is looked up once, and that single view serves both the field and the click
    // listener.
    View view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    unbinder.btnConfirmView = view;
    // The debouncing listener filters out repeated clicks in quick succession, so a fast double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ScanOrderSelfActivity> implements Unbinder {
    /**
     * Becomes null after the first unbind; that is how a second unbind call is detected.
     */
    private T target;

    /**
     * Held separately so the listener can still be removed after target.btnConfirm is nulled.
     */
    View btnConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field so the activity no longer holds its views after unbinding.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.tvOrderId = null;
      target.tvOrderState = null;
      target.tvNum = null;
      target.ivDetail = null;
      target.tvSale = null;
      target.tvRed = null;
      target.tvPay = null;
      target.rlRed = null;
      target.rlPay = null;
      target.recyclerView = null;
      target.tvTip = null;

      // Removing the listener drops the anonymous listener's reference to the target.
      btnConfirmView.setOnClickListener(null);
      target.btnConfirm = null;
    }
  }
}
