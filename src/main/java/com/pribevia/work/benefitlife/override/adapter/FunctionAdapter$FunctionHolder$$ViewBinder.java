/*
 * Connects a FunctionHolder to its image and name views and releases them again. bind looks up
 * iv_image and tv_name by id in source, casts them to ImageView and TextView, and stores them on
 * the holder. The returned InnerUnbinder nulls both fields on unbind.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class FunctionAdapter$FunctionHolder$$ViewBinder<T extends FunctionAdapter.FunctionHolder> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // Each lookup fails with an exception naming the field if the id is missing from source or the
    // view has a different type.
    target.iv_image = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
    target.tv_name = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FunctionAdapter.FunctionHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target after clearing the fields makes any later unbind call throw.
      this.target = null;
    }

    protected void unbind(T target) {
      target.iv_image = null;
      target.tv_name = null;
    }
  }
}
