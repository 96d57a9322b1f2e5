/*
 * Looks up each view of the coupon-add screen by resource id, casts it and stores it in the
 * matching field of the given CouponAddActivity, and wires the four clickable rows and button to
 * its onViewClicked. bind runs the lookups in one pass and returns an InnerUnbinder holding the
 * target and the views that got click listeners. Calling unbind on that unbinder detaches those
 * listeners and nulls every bound field, after which the same unbinder cannot be used again. The
 * activity's fields are therefore only usable between bind and unbind.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class CouponAddActivity$$ViewBinder<T extends CouponAddActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails if the id is missing from the source, so one absent view
   * stops the whole bind and leaves later fields unset; the description string names the field in
   * that failure.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the views that get listeners can be recorded on it as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // root_container and viewGift are plain View fields, so they are stored directly with no
    // castView step.
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.et_sale, "field 'etSale'");
    target.etSale = finder.castView(view, R.id.et_sale, "field 'etSale'");
    view = finder.findRequiredView(source, R.id.et_limit_price, "field 'etLimitPrice'");
    target.etLimitPrice = finder.castView(view, R.id.et_limit_price, "field 'etLimitPrice'");
    view = finder.findRequiredView(source, R.id.et_total, "field 'etTotal'");
    target.etTotal = finder.castView(view, R.id.et_total, "field 'etTotal'");
    view = finder.findRequiredView(source, R.id.et_single, "field 'etSingle'");
    target.etSingle = finder.castView(view, R.id.et_single, "field 'etSingle'");
    view = finder.findRequiredView(source, R.id.tv_get, "field 'tvGet'");
    target.tvGet = finder.castView(view, R.id.tv_get, "field 'tvGet'");
    view = finder.findRequiredView(source, R.id.rl_get, "field 'rlGet' and method 'onViewClicked'");
    target.rlGet = finder.castView(view, R.id.rl_get, "field 'rlGet'");
    // Kept on the unbinder so unbind can remove exactly this listener later without going through
    // the target's fields.
    unbinder.rlGetView = view;
    // DebouncingOnClickListener hands the click to doClick and drops rapid repeated clicks; all
    // four listeners call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_use, "field 'tvUse'");
    target.tvUse = finder.castView(view, R.id.tv_use, "field 'tvUse'");
    view = finder.findRequiredView(source, R.id.rl_use, "field 'rlUse' and method 'onViewClicked'");
    target.rlUse = finder.castView(view, R.id.rl_use, "field 'rlUse'");
    unbinder.rlUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.switch_gift, "field 'switchGift'");
    target.switchGift = finder.castView(view, R.id.switch_gift, "field 'switchGift'");
    view = finder.findRequiredView(source, R.id.et_gift, "field 'etGift'");
    target.etGift = finder.castView(view, R.id.et_gift, "field 'etGift'");
    view = finder.findRequiredView(source, R.id.rl_gift, "field 'rlGift'");
    target.rlGift = finder.castView(view, R.id.rl_gift, "field 'rlGift'");
    target.viewGift = finder.findRequiredView(source, R.id.view_gift, "field 'viewGift'");
    view = finder.findRequiredView(source, R.id.iv_rule, "field 'ivRule'");
    target.ivRule = finder.castView(view, R.id.iv_rule, "field 'ivRule'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'");
    target.tvRule = finder.castView(view, R.id.tv_rule, "field 'tvRule'");
    view = finder.findRequiredView(source, R.id.rl_rule, "field 'rlRule' and method 'onViewClicked'");
    target.rlRule = finder.castView(view, R.id.rl_rule, "field 'rlRule'");
    unbinder.rlRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    unbinder.btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Eight hint labels are gathered into one list, in this order, so the activity can style them
    // in a single loop; all entries must be present or the bind fails.
    target.mTextViewList = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_money_hint, "field 'mTextViewList'"),
        finder.<TextView>findRequiredView(source, R.id.tv_sale_hint, "field 'mTextViewList'"),
        finder.<TextView>findRequiredView(source, R.id.tv_total_hint, "field 'mTextViewList'"),
        finder.<TextView>findRequiredView(source, R.id.tv_single_hint, "field 'mTextViewList'"),
        finder.<TextView>findRequiredView(source, R.id.tv_get_hint, "field 'mTextViewList'"),
        finder.<TextView>findRequiredView(source, R.id.tv_use_hint, "field 'mTextViewList'"),
        finder.<TextView>findRequiredView(source, R.id.tv_rule_hint, "field 'mTextViewList'"),
        finder.<TextView>findRequiredView(source, R.id.tv_gift_hint, "field 'mTextViewList'")
    );
    return unbinder;
  }

  /**
   * Protected hook so a subclass of this binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the only references needed to undo the binding: the target and the four views that carry
   * click listeners.
   */
  protected static class InnerUnbinder<T extends CouponAddActivity> implements Unbinder {
    private T target;

    View rlGetView;
    View rlUseView;
    View rlRuleView;
    View btnNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the single-use check below cannot be bypassed; subclasses override the protected
     * unbind(T) instead.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so each unbinder clears its bindings
      // exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Set to null only after unbind(target) returns, so if clearing throws the unbinder still
      // holds its target.
      this.target = null;
    }

    /**
     * Clears every field bind set, including the hint list, so the activity drops its view
     * references; listeners are removed through the stored views before the matching fields are
     * nulled.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.etMoney = null;
      target.etSale = null;
      target.etLimitPrice = null;
      target.etTotal = null;
      target.etSingle = null;
      target.tvGet = null;
      rlGetView.setOnClickListener(null);
      target.rlGet = null;
      target.tvUse = null;
      rlUseView.setOnClickListener(null);
      target.rlUse = null;
      target.switchGift = null;
      target.etGift = null;
      target.rlGift = null;
      target.viewGift = null;
      target.ivRule = null;
      target.tvRule = null;
      rlRuleView.setOnClickListener(null);
      target.rlRule = null;
      target.recyclerView = null;
      btnNextView.setOnClickListener(null);
      target.btnNext = null;
      target.mTextViewList = null;
    }
  }
}
