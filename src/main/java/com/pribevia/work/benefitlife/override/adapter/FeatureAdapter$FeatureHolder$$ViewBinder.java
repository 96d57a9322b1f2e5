/*
 * Connects a FeatureHolder to its tv_name view and releases it again. bind looks up tv_name by id
 * in source, casts it to TextView and stores it. The returned InnerUnbinder nulls it on unbind,
 * which may happen only once.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class FeatureAdapter$FeatureHolder$$ViewBinder<T extends FeatureAdapter.FeatureHolder> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // A missing id, or a view that is not a TextView, makes this lookup fail with an exception
    // naming tv_name.
    target.tv_name = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FeatureAdapter.FeatureHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tv_name = null;
    }
  }
}
