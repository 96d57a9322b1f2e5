/*
 * Wires the views of an OrderFragment's layout into its fields and sends clicks on nine of them to
 * its onClick, then undoes both on unbind. bind finds each view by id through the Finder and casts
 * it to the field's type. For each clickable view, it also records the view on an InnerUnbinder
 * and attaches a debouncing listener. The returned InnerUnbinder holds the target and those nine
 * views. Its unbind may run only once; it nulls each bound field and detaches each listener.
 */
package com.pribevia.work.benefitlife.index.fragment;

import android.view.View;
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
 * Works for OrderFragment and any subclass; source is whatever object the Finder searches for the
 * ids.
 */
public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it while it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error that includes the description string if the id is
    // absent from source, so every one of these ids must exist in the layout.
    target.rlHead = finder.castView(finder.findRequiredView(source, R.id.order_manager_head_rl, "field 'rlHead'"), R.id.order_manager_head_rl, "field 'rlHead'");
    // This view backs both a field and the click method, so it is kept in a local to be cast,
    // recorded and given a listener in turn.
    view = finder.findRequiredView(source, R.id.order_manager_ll_info, "field 'llType' and method 'onClick'");
    target.llType = finder.castView(view, R.id.order_manager_ll_info, "field 'llType'");
    // The view is stored separately from the target field because unbind nulls the field but still
    // has to reach the view to clear its listener.
    unbinder.view2131232268 = view;
    // The debouncing listener suppresses rapid repeat clicks. All nine listeners call the same
    // target.onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvType = finder.castView(finder.findRequiredView(source, R.id.order_manager_tv_source, "field 'tvType'"), R.id.order_manager_tv_source, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.order_manager_iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.order_manager_iv_search, "field 'ivSearch'");
    unbinder.view2131232267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_manager_iv_choose, "field 'ivStore' and method 'onClick'");
    target.ivStore = finder.castView(view, R.id.order_manager_iv_choose, "field 'ivStore'");
    unbinder.view2131232266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_manager_topay_rl, "field 'rlToPay' and method 'onClick'");
    target.rlToPay = finder.castView(view, R.id.order_manager_topay_rl, "field 'rlToPay'");
    unbinder.view2131232272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_manager_progress_rl, "field 'rlProgress' and method 'onClick'");
    target.rlProgress = finder.castView(view, R.id.order_manager_progress_rl, "field 'rlProgress'");
    unbinder.view2131232270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_manager_nouse_rl, "field 'rlNoUse' and method 'onClick'");
    target.rlNoUse = finder.castView(view, R.id.order_manager_nouse_rl, "field 'rlNoUse'");
    unbinder.view2131232269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_manager_finish_rl, "field 'rlFinish' and method 'onClick'");
    target.rlFinish = finder.castView(view, R.id.order_manager_finish_rl, "field 'rlFinish'");
    unbinder.view2131232263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_manager_refund_rl, "field 'rlRefund' and method 'onClick'");
    target.rlRefund = finder.castView(view, R.id.order_manager_refund_rl, "field 'rlRefund'");
    unbinder.view2131232271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_manager_false_rl, "field 'rlFalse' and method 'onClick'");
    target.rlFalse = finder.castView(view, R.id.order_manager_false_rl, "field 'rlFalse'");
    unbinder.view2131232262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image and text views from here on get no listener, so they have no entry in
    // InnerUnbinder and unbind only nulls their fields.
    target.ivToPay = finder.castView(finder.findRequiredView(source, R.id.order_topay_iv, "field 'ivToPay'"), R.id.order_topay_iv, "field 'ivToPay'");
    target.ivProgress = finder.castView(finder.findRequiredView(source, R.id.order_progress_iv, "field 'ivProgress'"), R.id.order_progress_iv, "field 'ivProgress'");
    target.ivFinish = finder.castView(finder.findRequiredView(source, R.id.order_finish_iv, "field 'ivFinish'"), R.id.order_finish_iv, "field 'ivFinish'");
    target.ivNoUse = finder.castView(finder.findRequiredView(source, R.id.order_nouse_iv, "field 'ivNoUse'"), R.id.order_nouse_iv, "field 'ivNoUse'");
    target.ivReFund = finder.castView(finder.findRequiredView(source, R.id.order_refund_iv, "field 'ivReFund'"), R.id.order_refund_iv, "field 'ivReFund'");
    target.ivFalse = finder.castView(finder.findRequiredView(source, R.id.order_false_iv, "field 'ivFalse'"), R.id.order_false_iv, "field 'ivFalse'");
    target.tvToPay = finder.castView(finder.findRequiredView(source, R.id.order_topay_tv, "field 'tvToPay'"), R.id.order_topay_tv, "field 'tvToPay'");
    target.tvProgress = finder.castView(finder.findRequiredView(source, R.id.order_progress_tv, "field 'tvProgress'"), R.id.order_progress_tv, "field 'tvProgress'");
    target.tvFinish = finder.castView(finder.findRequiredView(source, R.id.order_finish_tv, "field 'tvFinish'"), R.id.order_finish_tv, "field 'tvFinish'");
    target.tvNoUse = finder.castView(finder.findRequiredView(source, R.id.order_nouse_tv, "field 'tvNoUse'"), R.id.order_nouse_tv, "field 'tvNoUse'");
    target.tvReFund = finder.castView(finder.findRequiredView(source, R.id.order_refund_tv, "field 'tvReFund'"), R.id.order_refund_tv, "field 'tvReFund'");
    target.tvFalse = finder.castView(finder.findRequiredView(source, R.id.order_false_tv, "field 'tvFalse'"), R.id.order_false_tv, "field 'tvFalse'");
    // The caller keeps this unbinder and calls unbind on it to release the views.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subtype with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds what unbind needs: the fragment whose fields are cleared and the clickable views whose
   * listeners are detached.
   */
  protected static class InnerUnbinder<T extends OrderFragment> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null marks the bindings as already
     * cleared.
     */
    private T target;

    /**
     * Each of these nine fields holds one clickable view recorded during bind, matched one to one
     * with a setOnClickListener(null) call in unbind(T).
     */
    View view2131232268;

    View view2131232267;

    View view2131232266;

    View view2131232272;

    View view2131232270;

    View view2131232269;

    View view2131232263;

    View view2131232271;

    View view2131232262;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of clearing fields on a fragment that no longer owns
      // them.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so a subclass override still receives the
      // fragment.
      target = null;
    }

    /**
     * Nulls every one of the fragment's bound fields and removes the listener from each recorded
     * view, so the anonymous listeners no longer reach the fragment.
     */
    protected void unbind(T target) {
      target.rlHead = null;
      view2131232268.setOnClickListener(null);
      target.llType = null;
      target.tvType = null;
      view2131232267.setOnClickListener(null);
      target.ivSearch = null;
      view2131232266.setOnClickListener(null);
      target.ivStore = null;
      view2131232272.setOnClickListener(null);
      target.rlToPay = null;
      view2131232270.setOnClickListener(null);
      target.rlProgress = null;
      view2131232269.setOnClickListener(null);
      target.rlNoUse = null;
      view2131232263.setOnClickListener(null);
      target.rlFinish = null;
      view2131232271.setOnClickListener(null);
      target.rlRefund = null;
      view2131232262.setOnClickListener(null);
      target.rlFalse = null;
      target.ivToPay = null;
      target.ivProgress = null;
      target.ivFinish = null;
      target.ivNoUse = null;
      target.ivReFund = null;
      target.ivFalse = null;
      target.tvToPay = null;
      target.tvProgress = null;
      target.tvFinish = null;
      target.tvNoUse = null;
      target.tvReFund = null;
      target.tvFalse = null;
    }
  }
}
