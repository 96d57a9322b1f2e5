/*
 * Fills MarNumActivity's six view fields from the source by id and clears them again on unbind. No
 * click listeners are attached, so the unbinder holds only the target, and unbind just nulls each
 * field.
 */
package com.pribevia.work.benefitlife.market;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;

public class MarNumActivity$$ViewBinder<T extends MarNumActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if its id is missing, so all six ids must exist in the activity's
    // layout; castView then checks the found view against the field's type.
    target.rlBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack'"), R.id.head_back_rl, "field 'rlBack'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    // The loading and no-data views are stored as plain View without a cast, so any view type at
    // these ids fits.
    target.viewLoading = (View) finder.findRequiredView(source, R.id.mar_loading, "field 'viewLoading'");
    target.viewNodata = (View) finder.findRequiredView(source, R.id.mar_nodata, "field 'viewNodata'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mar_num_ry, "field 'mRecyclerView'"), R.id.mar_num_ry, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MarNumActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Throws on a second call, because target is cleared after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls the same six fields that bind set, so the activity holds no view references
     * afterwards.
     */
    protected void unbind(T target) {
      target.rlBack = null;
      target.tvTitle = null;
      target.viewLoading = null;
      target.viewNodata = null;
      target.refreshLayout = null;
      target.mRecyclerView = null;
    }
  }
}
