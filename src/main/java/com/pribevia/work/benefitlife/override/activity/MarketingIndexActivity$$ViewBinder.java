/*
 * Binds MarketingIndexActivity's four layout views into its fields and returns an Unbinder that
 * sets them back to null. No click listeners are connected, so the unbinder keeps only the target.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class MarketingIndexActivity$$ViewBinder<T extends MarketingIndexActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws when its id is missing from source, so the layout must contain all four
    // ids for binding to succeed.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    return unbinder;
  }

  /**
   * Because this method is protected, a subclass can override it to return an InnerUnbinder
   * subclass that clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MarketingIndexActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
       T target = this.target;
       // After a successful unbind the target field is null, so calling unbind a second time
       // throws here.
       if (target == null) throw new IllegalStateException("Bindings already cleared.");
       unbind(target);
       this.target = null;
    }

    protected void unbind(T target) {
        target.root_container = null;
        target.mtb_title = null;
        target.tvTitle = null;
        target.recyclerView = null;
    }
  }
}
