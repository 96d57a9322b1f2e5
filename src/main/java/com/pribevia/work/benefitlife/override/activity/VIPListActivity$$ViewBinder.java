/*
 * Binds VIPListActivity's annotated view fields and click handlers through ButterKnife and returns
 * an unbinder that undoes them. bind looks up each required view by id in source and casts it to
 * the field's type where needed. It also hooks three views to target.onClick through debouncing
 * listeners. Those three views are kept in InnerUnbinder so that unbind can detach their listeners
 * as well as null the fields. Each binding can be unbound only once.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class VIPListActivity$$ViewBinder<T extends VIPListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Overridable hook so a subclass binder can supply its own unbinder. The unbinder must exist
    // before any listener view is stored in it below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    View view;
    // findRequiredView fails, quoting this description, when the id is absent from source, so
    // every view bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    // Kept so unbind can clear this listener, whose anonymous class holds a reference to target.
    unbinder.tvTipsView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession before
    // forwarding one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
    target.rv_container = finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
    target.submit_container = finder.findRequiredView(source, R.id.submit_container, "field 'submit_container'");
    target.wrap_container = finder.findRequiredView(source, R.id.wrap_container, "field 'wrap_container'");
    target.tv_tip = finder.castView(finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'"), R.id.tv_tip, "field 'tv_tip'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    unbinder.tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for the click handler: the activity has no field for this view, so unbind clears
    // its listener but has no field to null.
    view = finder.findRequiredView(source, R.id.title_right_name, "method 'onClick'");
    unbinder.titleRightNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VIPListActivity> implements Unbinder {
    private T target;

    View tvTipsView;

    View tvSubmitView;

    View titleRightNameView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks the binding as already undone, so a second unbind call throws instead
      // of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulled only after unbind(target) returns, so an overriding unbind(T) still receives the
      // target.
      this.target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      tvTipsView.setOnClickListener(null);
      target.tv_tips = null;
      target.srl_container = null;
      target.rv_container = null;
      target.submit_container = null;
      target.wrap_container = null;
      target.tv_tip = null;
      tvSubmitView.setOnClickListener(null);
      target.tv_submit = null;
      titleRightNameView.setOnClickListener(null);
    }
  }
}
