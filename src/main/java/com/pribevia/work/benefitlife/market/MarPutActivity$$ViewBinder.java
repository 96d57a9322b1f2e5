/*
 * Connects each @BindView field of MarPutActivity to its view and clears those fields again later.
 * bind looks up every id through the Finder and casts the view to the field's type where needed.
 * It then returns an InnerUnbinder that holds the activity, and calling unbind on that object
 * nulls the same eight fields. Binding has to run after the activity's content view is set,
 * because findRequiredView fails when an id is absent.
 */
package com.pribevia.work.benefitlife.market;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class MarPutActivity$$ViewBinder<T extends MarPutActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so it can be returned once every field is set; a
    // subclass can override createUnbinder to supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted string is only the description used in the error message when this id is missing
    // from the source.
    view = finder.findRequiredView(source, R.id.head_all_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.head_all_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.head_all_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.head_all_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.head_all_message, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.head_all_message, "field 'tvMsg'");
    // viewLoading and viewNodata are declared as plain View, so they are assigned directly with no
    // cast.
    view = finder.findRequiredView(source, R.id.mar_loading, "field 'viewLoading'");
    target.viewLoading = view;
    view = finder.findRequiredView(source, R.id.mar_nodata, "field 'viewNodata'");
    target.viewNodata = view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.mar_put_ry, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mar_put_ry, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.put_finish, "field 'tvFinish'");
    target.tvFinish = finder.castView(view, R.id.put_finish, "field 'tvFinish'");
    return unbinder;
  }

  /**
   * Hook called once per bind; the base version wraps the target with no extra state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MarPutActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag, so a second unbind throws instead of silently
      // repeating.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only field references are cleared; bind attached no listeners, so none need removing.
     */
    protected void unbind(T target) {
      target.rlBack = null;
      target.tvTitle = null;
      target.tvMsg = null;
      target.viewLoading = null;
      target.viewNodata = null;
      target.refreshLayout = null;
      target.mRecyclerView = null;
      target.tvFinish = null;
    }
  }
}
