/*
 * Binds the store-type chooser's list, title, back button and the loading and no-data placeholders
 * onto the activity's fields with Butter Knife. Only the back button gets a debounced click
 * listener, which calls the activity's onClick with the clicked view. The returned InnerUnbinder
 * keeps that button so unbind can remove its listener and then null every bound field.
 */
package com.pribevia.work.benefitlife.storeMananger;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class ChooseStoreTypeActivity$$ViewBinder<T extends ChooseStoreTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ChooseStoreTypeActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView fails if the layout lacks the id; castView then converts the view to
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.choose_store_type_recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.choose_store_type_recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.head_title, "field 'tvTitle'");
    // One lookup serves both the rlBack field and the click hook, so the same view is kept for
    // unbinding.
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    unbinder.viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The loading and no-data placeholders are stored as plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.choose_store_type_loading, "field 'viewLoading'");
    target.viewLoading = view;
    view = finder.findRequiredView(source, R.id.choose_store_type_nodata, "field 'viewNodata'");
    target.viewNodata = view;
    return unbinder;
  }

  protected ChooseStoreTypeActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ChooseStoreTypeActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the back button view from bind until unbind runs once.
   */
  protected static class InnerUnbinder<T extends ChooseStoreTypeActivity> implements Unbinder {
    private T target;

    View viewRlBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on repeated unbind, since the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.tvTitle = null;
      // The listener is cleared through the saved view reference, which is still set while the
      // target's fields are nulled.
      viewRlBack.setOnClickListener(null);
      target.rlBack = null;
      target.viewLoading = null;
      target.viewNodata = null;
    }
  }
}
