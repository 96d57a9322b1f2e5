/*
 * Binds the thirteen views of a table row into an OrderManageAdapter.OrderManageHolder and clears
 * them again. bind resolves each required id from source through the Finder. Views whose field is
 * typed as plain View (the three separator lines and the two card containers) are stored directly.
 * The rest go through castView to reach their text-view type. The returned InnerUnbinder keeps the
 * target until unbind nulls every bound field; after that, a repeated unbind throws
 * IllegalStateException.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class OrderManageAdapter$OrderManageHolder$$ViewBinder<T extends OrderManageAdapter.OrderManageHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first, and its type can be changed by overriding createUnbinder. A
    // missing required id stops bind before the unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tv_order'");
    target.tv_order = finder.castView(view, R.id.tv_order, "field 'tv_order'");
    view = finder.findRequiredView(source, R.id.tv_order_name, "field 'tv_order_name'");
    target.tv_order_name = finder.castView(view, R.id.tv_order_name, "field 'tv_order_name'");
    view = finder.findRequiredView(source, R.id.view_line_one, "field 'view_line_one'");
    // No castView here, because the field is a plain View and the found view fits as is.
    target.view_line_one = view;
    view = finder.findRequiredView(source, R.id.one_container, "field 'one_container'");
    target.one_container = view;
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
    target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
    view = finder.findRequiredView(source, R.id.tv_one_name, "field 'tv_one_name'");
    target.tv_one_name = finder.castView(view, R.id.tv_one_name, "field 'tv_one_name'");
    view = finder.findRequiredView(source, R.id.two_container, "field 'two_container'");
    target.two_container = view;
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
    target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
    view = finder.findRequiredView(source, R.id.tv_two_name, "field 'tv_two_name'");
    target.tv_two_name = finder.castView(view, R.id.tv_two_name, "field 'tv_two_name'");
    view = finder.findRequiredView(source, R.id.view_line_two, "field 'view_line_two'");
    target.view_line_two = view;
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit'");
    target.tv_edit = finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
    view = finder.findRequiredView(source, R.id.view_line_three, "field 'view_line_three'");
    target.view_line_three = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderManageAdapter.OrderManageHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so this check makes the call single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must name every field set in bind; a field left out would keep its view referenced
     * after unbinding.
     */
    protected void unbind(T target) {
      target.tv_order = null;
      target.tv_order_name = null;
      target.view_line_one = null;
      target.one_container = null;
      target.tv_one = null;
      target.tv_one_name = null;
      target.two_container = null;
      target.tv_two = null;
      target.tv_two_name = null;
      target.view_line_two = null;
      target.tv_delete = null;
      target.tv_edit = null;
      target.view_line_three = null;
    }
  }
}
