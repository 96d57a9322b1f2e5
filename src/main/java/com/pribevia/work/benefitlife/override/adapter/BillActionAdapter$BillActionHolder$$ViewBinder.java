/*
 * Connects a BillActionHolder's five view fields to views located by id in the row, and clears
 * them afterwards. bind resolves iv_image, tv_name, tv_describe, tv_add and view_line in that
 * order. Each lookup is required, so a layout lacking any of these ids fails at bind time.
 * view_line is stored as a plain View without a cast, while the other four are cast to their
 * declared field types.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class BillActionAdapter$BillActionHolder$$ViewBinder<T extends BillActionAdapter.BillActionHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'");
    target.tv_describe = finder.castView(view, R.id.tv_describe, "field 'tv_describe'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add'");
    target.tv_add = finder.castView(view, R.id.tv_add, "field 'tv_add'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_line = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BillActionAdapter.BillActionHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so a second unbind is reported with an exception
      // rather than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls all five view fields so the holder no longer refers to the row's views.
     */
    protected void unbind(T target) {
      target.iv_image = null;
      target.tv_name = null;
      target.tv_describe = null;
      target.tv_add = null;
      target.view_line = null;
    }
  }
}
