/*
 * Connects the money screen's layout views to the activity's fields and sends clicks on the back,
 * date and confirm views to the activity's onClick. bind looks up each required view in the source
 * and casts it to the field's type before storing it on the target. For the three clickable views
 * it also attaches a debouncing click listener and records the view in the returned unbinder.
 * Calling that unbinder's unbind removes those listeners and nulls every bound field, and it may
 * be called only once per bind.
 */
package com.pribevia.work.benefitlife.money;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class MoneyActivity$$ViewBinder<T extends com.pribevia.work.benefitlife.money.MoneyActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so that each clickable view can be recorded in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string goes into the error raised when the id is not in the layout, and it
    // names both the field and the click method that need the view.
    view = finder.findRequiredView(source, R.id.money_back_iv, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.money_back_iv, "field 'ivBack'");
    // Kept so that unbind can clear this view's listener later.
    unbinder.viewBack = view;
    // All three listeners forward to the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money_date_iv, "field 'ivDate' and method 'onClick'");
    target.ivDate = finder.castView(view, R.id.money_date_iv, "field 'ivDate'");
    unbinder.viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are bound in one expression and are not recorded in the
    // unbinder.
    target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.money_cash_tv, "field 'tvMoney'"), R.id.money_cash_tv, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.money_confirm_tv, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.money_confirm_tv, "field 'tvConfirm'");
    unbinder.viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCount = finder.castView(finder.findRequiredView(source, R.id.money_list_count, "field 'tvCount'"), R.id.money_list_count, "field 'tvCount'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.money_ry, "field 'recyclerView'"), R.id.money_ry, "field 'recyclerView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    // Bound as a plain View, so no cast step is needed.
    target.viewLoading = finder.findRequiredView(source, R.id.money_loading, "field 'viewLoading'");
    target.viewNoData = finder.findRequiredView(source, R.id.money_nodata, "field 'viewNoData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.pribevia.work.benefitlife.money.MoneyActivity> implements Unbinder {
    private T target;

    View viewBack;

    View viewDate;

    View viewConfirm;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind on the same unbinder throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the views stored at bind time, not through the target's
     * fields, and this is done before those fields are nulled.
     */
    protected void unbind(T target) {
      viewBack.setOnClickListener(null);
      target.ivBack = null;
      viewDate.setOnClickListener(null);
      target.ivDate = null;
      target.tvMoney = null;
      viewConfirm.setOnClickListener(null);
      target.tvConfirm = null;
      target.tvCount = null;
      target.recyclerView = null;
      target.refreshLayout = null;
      target.viewLoading = null;
      target.viewNoData = null;
    }
  }
}
