/*
 * Binds a SupportThreeFragment's views once the RefreshFragment binder has run. tips_container,
 * tv_tips, tvPhone and tvTime are stored in the fragment, and clicks on tips_container and
 * iv_phone go to the fragment's onClick through debouncing listeners. The fragment tells those two
 * click sources apart by view id. Both clicked views are also held by the unbinder, which detaches
 * their listeners and clears the four fields in unbind.
 */
package com.pribevia.work.benefitlife.override.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pribevia.work.benefitlife.R;

public class SupportThreeFragment$$ViewBinder<T extends com.pribevia.work.benefitlife.override.fragment.SupportThreeFragment>
  extends com.pribevia.work.benefitlife.override.base.RefreshFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The parent bind must run first, since it returns the unbinder made by createUnbinder, which
    // is what makes the cast valid.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tips_container, "field 'tips_container' and method 'onClick'");
    target.tips_container = view;
    unbinder.view2131232875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.tv_tips = finder.castView(finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    // iv_phone is not stored in the fragment. It is kept only by the unbinder so that its listener
    // can be removed.
    view = finder.findRequiredView(source, R.id.iv_phone, "method 'onClick'");
    unbinder.view2131231980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.pribevia.work.benefitlife.override.fragment.SupportThreeFragment>
    extends com.pribevia.work.benefitlife.override.base.RefreshFragment$$ViewBinder.InnerUnbinder<T> {
    View view2131232875;

    View view2131231980;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      view2131232875.setOnClickListener(null);
      target.tips_container = null;
      target.tv_tips = null;
      target.tvPhone = null;
      target.tvTime = null;

      // Both listeners set in this bind are removed here, so a released fragment receives no
      // further clicks from these views.
      view2131231980.setOnClickListener(null);
    }
  }
}
