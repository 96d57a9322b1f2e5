/*
 * Binds GroupActivity's layout views into its fields when bind is called, and returns an unbinder
 * that later clears them. bind looks up each required view by id from the source, casts it to the
 * field's type, and gives the add button a debounced click handler that forwards to onViewClicked.
 * The unbinder keeps that button so it can detach the listener again.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class GroupActivity$$ViewBinder<T extends com.pribevia.work.benefitlife.override.activity.GroupActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from the source, and the quoted text names the
    // field in that error. A layout lacking any of these ids therefore fails at bind time rather
    // than leaving a null field behind.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.title_right_name, "field 'title_right_name'");
    target.title_right_name = finder.castView(view, R.id.title_right_name, "field 'title_right_name'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    // Kept on the unbinder so unbind can remove the click listener from this exact view instance.
    unbinder.btnAddView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pribevia.work.benefitlife.override.activity.GroupActivity> implements Unbinder {
    private T target;

    View btnAddView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The line below clears target, so a second unbind call lands here and throws; each unbinder
      // clears its bindings once.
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
      // The listener is removed from the stored view, not through target.btnAdd, which is nulled
      // on the next line.
      btnAddView.setOnClickListener(null);
      target.btnAdd = null;
      target.refreshLayout = null;
    }
  }
}
