/*
 * Binds four views from the message layout into a MessageFragment, and returns an object that
 * later clears them. bind looks up each required view by id in the source. It casts the refresh
 * layout and the recycler to their field types and assigns the two plain views as they are. The
 * returned InnerUnbinder keeps the target until unbind nulls the same four fields and then drops
 * the target.
 */
package com.pribevia.work.benefitlife.index.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the target field, so an error raised for a required view that
    // is missing points at that field.
    view = finder.findRequiredView(source, R.id.message_refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.message_refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.message_recycle, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.message_recycle, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.message_loading, "field 'viewLoading'");
    target.viewLoading = view;
    view = finder.findRequiredView(source, R.id.message_nodata, "field 'viewNoData'");
    target.viewNoData = view;
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own InnerUnbinder subclass,
   * whose unbind(T) can clear more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessageFragment> implements Unbinder {
    /**
     * This is non-null from construction until the first unbind(). That state is what the guard in
     * unbind() checks.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is set to null after the first call, so a second unbind() on the same object throws
      // here and does not clear the fields again.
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
