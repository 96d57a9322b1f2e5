/*
 * Looks up three required views by id in the given source, casts them into the fragment's fields,
 * and returns an unbinder that later sets those fields back to null. Each lookup passes a field
 * description that is reported if the view cannot be found.
 */
package com.pribevia.work.benefitlife.override.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class CaseVideoFragment$$ViewBinder<T extends CaseVideoFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvNoData = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'"), R.id.tv_no_data, "field 'tvNoData'");
    target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target only until unbind, so unbinding works once and a second call throws
   * IllegalStateException.
   */
  protected static class InnerUnbinder<T extends CaseVideoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after the fields are cleared is what marks the bindings as cleared
      // for the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.tvNoData = null;
      target.recyclerView = null;
      target.refreshLayout = null;
    }
  }
}
