/*
 * Connects OrderDeliveryRangeActivity's fields and click handling to its inflated layout, and
 * later undoes that link. bind looks up each view by id in source, casts it to the field's type
 * where the field is typed, and stores it on the target. For the five clickable views (tv_one,
 * tv_two, iv_reduce, iv_add, tv_submit) it installs a listener that forwards to target.onClick. It
 * returns an InnerUnbinder holding those five views, so that unbind can detach their listeners and
 * null the target's fields; each bind result can be unbound once.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

@SuppressWarnings("ALL")
public class OrderDeliveryRangeActivity$$ViewBinder<T extends OrderDeliveryRangeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so a layout missing any of these ids makes bind fail instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = (MultipleTitleBar) finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (AppCompatTextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'");
    target.tv_describe = (AppCompatTextView) finder.castView(view, R.id.tv_describe, "field 'tv_describe'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one' and method 'onClick'");
    target.tv_one = (AppCompatTextView) finder.castView(view, R.id.tv_one, "field 'tv_one'");
    unbinder.tvOneView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a rapid double tap
    // reaches onClick once; all five views share the one onClick, which dispatches on the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two' and method 'onClick'");
    target.tv_two = (AppCompatTextView) finder.castView(view, R.id.tv_two, "field 'tv_two'");
    unbinder.tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = (AppCompatEditText) finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'");
    target.tv_unit = (AppCompatTextView) finder.castView(view, R.id.tv_unit, "field 'tv_unit'");
    view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
    target.srl_container = (SmartRefreshLayout) finder.castView(view, R.id.srl_container, "field 'srl_container'");
    view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
    target.rv_container = (RecyclerView) finder.castView(view, R.id.rv_container, "field 'rv_container'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
    target.ll_container = view;
    view = finder.findRequiredView(source, R.id.bottom_container, "field 'bottom_container'");
    target.bottom_container = view;
    // iv_reduce, iv_add and tv_submit have no field on the activity; only the unbinder keeps them,
    // so their listeners can be removed later.
    view = finder.findRequiredView(source, R.id.iv_reduce, "method 'onClick'");
    unbinder.ivReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    unbinder.ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Hook for subclasses to return a specialised InnerUnbinder; the default one only remembers
   * target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the five clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends OrderDeliveryRangeActivity> implements Unbinder {
    private T target;

    View tvOneView;

    View tvTwoView;

    View ivReduceView;

    View ivAddView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as a used flag: it is nulled after the first unbind, so a second call
      // throws instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field bind set and removes each listener bind installed, so the views stop
     * holding closures that reference the activity; this unbinder's own view fields are left as
     * they are.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.tv_name = null;
      target.tv_describe = null;
      tvOneView.setOnClickListener(null);
      target.tv_one = null;
      tvTwoView.setOnClickListener(null);
      target.tv_two = null;
      target.tv_number = null;
      target.tv_unit = null;
      target.srl_container = null;
      target.rv_container = null;
      target.ll_container = null;
      target.bottom_container = null;
      ivReduceView.setOnClickListener(null);
      ivAddView.setOnClickListener(null);
      submitView.setOnClickListener(null);
    }
  }
}
