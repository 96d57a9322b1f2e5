/*
 * Connects KaFragment's four annotated view fields to views found by id under the inflated layout,
 * and clears them again on unbind. bind returns an Unbinder that holds the target, and calling its
 * unbind twice throws.
 */
package com.pribevia.work.benefitlife.market;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;

public class KaFragment$$ViewBinder<T extends KaFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups so that it holds the same target whose fields are
    // filled below.
    InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView requires each id to be present in source. castView converts the view to the
    // field's declared type, SmartRefreshLayout here and RecyclerView on the next line.
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.fragment_topay_recycle, "field 'recyclerView'"), R.id.fragment_topay_recycle, "field 'recyclerView'");
    // viewLoading and viewNoData are plain View fields, so they need no cast.
    target.viewLoading = finder.findRequiredView(source, R.id.order_loading, "field 'viewLoading'");
    target.viewNoData = finder.findRequiredView(source, R.id.order_nodata, "field 'viewNoData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends KaFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call fails here instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the fragment be released even if the Unbinder is kept.
      target = null;
    }

    protected void unbind(T target) {
      target.refreshLayout = null;
      target.recyclerView = null;
      target.viewLoading = null;
      target.viewNoData = null;
    }
  }
}
