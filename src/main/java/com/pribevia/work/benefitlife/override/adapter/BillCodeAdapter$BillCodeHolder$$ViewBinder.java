/*
 * Attaches a BillCodeHolder's image and two text fields to the views with matching ids in the row,
 * and clears them on unbind. Each lookup is required, so a missing iv_image, tv_left or tv_right
 * id fails when binding. The unbinder holds the target until unbind, which nulls the three fields
 * and then forgets the target. Calling unbind again throws IllegalStateException.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class BillCodeAdapter$BillCodeHolder$$ViewBinder<T extends BillCodeAdapter.BillCodeHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tv_left'");
    target.tv_left = finder.castView(view, R.id.tv_left, "field 'tv_left'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BillCodeAdapter.BillCodeHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears only the holder's view fields; the holder itself and the listeners set on its views
     * are left untouched.
     */
    protected void unbind(T target) {
      target.iv_image = null;
      target.tv_left = null;
      target.tv_right = null;
    }
  }
}
