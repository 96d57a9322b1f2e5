/*
 * Binds MarketingActivity's layout views into its fields and connects the back image's click to
 * the activity's onClick. It returns an Unbinder that clears those fields again. bind looks up
 * each required view from source and stores it on the target. It also records the back view on the
 * unbinder so that the view's listener can be removed later. unbind clears the fields once; a
 * second call throws.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class MarketingActivity$$ViewBinder<T extends MarketingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    // findRequiredView throws when the id is absent from source and puts the quoted description in
    // its message, so a layout missing any of these ids fails at bind time rather than leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.title_left_image, "field 'goback' and method 'onClick'");
    target.goback = view;
    unbinder.goback = view;
    // This debounced listener is the one the activity's back key reaches through
    // goback.callOnClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MarketingActivity> implements Unbinder {
    private T target;

    View goback;

    protected InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
       T target = this.target;
       // target is set to null after the first unbind, so a second unbind call throws here instead
       // of clearing the fields twice.
       if (target == null) throw new IllegalStateException("Bindings already cleared.");
       unbind(target);
       this.target = null;
    }

    protected void unbind(T target) {
        target.root_container = null;
        target.mtb_title = null;
        // Removing the listener drops the anonymous listener's reference to the activity.
        goback.setOnClickListener(null);
        target.goback = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
  }
}
