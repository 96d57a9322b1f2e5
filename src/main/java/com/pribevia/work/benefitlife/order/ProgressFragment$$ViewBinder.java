/*
 * Butter Knife view binder for ProgressFragment. bind finds four views by id in the inflated
 * source and writes them into the fragment's package-private fields. It returns an InnerUnbinder
 * holding the fragment, whose unbind sets those same fields back to null.
 */
package com.pribevia.work.benefitlife.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;

public class ProgressFragment$$ViewBinder<T extends ProgressFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the layout; castView then converts the
    // view to the field's declared type, here SmartRefreshLayout.
    target.refreshLayout = finder.castView(
        finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.recyclerView = finder.castView(
        finder.findRequiredView(source, R.id.fragment_topay_recycle, "field 'recyclerView'"), R.id.fragment_topay_recycle, "field 'recyclerView'");
    target.viewLoading = finder.findRequiredView(source, R.id.order_loading, "field 'viewLoading'");
    target.viewNoData = finder.findRequiredView(source, R.id.order_nodata, "field 'viewNoData'");
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProgressFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding works once: target is cleared after the first call, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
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
