/*
 * Binds CouponActivity's views with ButterKnife. bind finds each required view in source by
 * resource id, casts it into the matching target field and puts a debounced click listener on
 * btnAdd that calls onViewClicked. The InnerUnbinder it returns holds the target and the btnAdd
 * view. Its unbind nulls every bound field, removes that listener and drops the target, so it can
 * run only once.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Subclasses can override createUnbinder to supply their own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.title_right_name, "field 'title_right_name'");
    target.title_right_name = finder.castView(view, R.id.title_right_name, "field 'title_right_name'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
    // The quoted text names what needs this view and is used in the error when the view is
    // missing; here it covers both the field and the click method.
    view = finder.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = finder.castView(view, R.id.btnAdd, "field 'btnAdd'");
    // Kept so that unbind can detach the click listener after target.btnAdd has been cleared.
    unbinder.btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CouponActivity> implements Unbinder {
    private T target;

    View btnAddView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.title_right_name = null;
      target.recyclerView = null;
      target.tvNoData = null;
      btnAddView.setOnClickListener(null);
      target.btnAdd = null;
      target.refreshLayout = null;
    }
  }
}
