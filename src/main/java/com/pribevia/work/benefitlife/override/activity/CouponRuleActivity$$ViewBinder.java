/*
 * Attaches the coupon rule screen's views to a CouponRuleActivity and routes clicks on the clear,
 * add and confirm views to its onViewClicked(View). bind looks up each required view in source,
 * casts it where the field type needs it, and records the three clickable views on an
 * InnerUnbinder, which it returns. Calling unbind on that object later nulls the activity's view
 * fields and detaches the three listeners; a second call throws because the stored target has
 * already been cleared.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class CouponRuleActivity$$ViewBinder<T extends CouponRuleActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // root_container is a plain View, so no castView step is needed; the last argument is the
    // description used in the error if the id is not found.
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.tvRuleHint = finder.castView(finder.findRequiredView(source, R.id.tv_rule_hint, "field 'tvRuleHint'"), R.id.tv_rule_hint, "field 'tvRuleHint'");
    target.etRule = finder.castView(finder.findRequiredView(source, R.id.et_rule, "field 'etRule'"), R.id.et_rule, "field 'etRule'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    unbinder.ivClearView = finder.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
    // All three listeners call the same onViewClicked, which tells the views apart by id, and each
    // extends ButterKnife's debouncing listener to damp rapid repeat clicks.
    unbinder.ivClearView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.tvAddView = finder.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    unbinder.tvAddView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.btnConfirmView = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    unbinder.btnConfirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CouponRuleActivity> implements Unbinder {
    /**
     * These views are kept only so that unbind can remove their listeners.
     */
    View ivClearView;

    View tvAddView;

    View btnConfirmView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Clearing target after the first unbind makes a repeated unbind fail loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(final T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.tvRuleHint = null;
      target.etRule = null;
      target.recyclerView = null;

      // Removing the listeners drops the anonymous listeners' references to the activity.
      ivClearView.setOnClickListener(null);
      tvAddView.setOnClickListener(null);
      btnConfirmView.setOnClickListener(null);
    }
  }
}
