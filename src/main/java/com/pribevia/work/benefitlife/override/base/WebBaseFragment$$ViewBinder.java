/*
 * Binds the optional view with id wv_container to WebBaseFragment's wv_container field and returns
 * an Unbinder that sets it back to null. The Unbinder keeps the fragment until the first unbind,
 * and a second unbind throws.
 */
package com.pribevia.work.benefitlife.override.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class WebBaseFragment$$ViewBinder<T extends WebBaseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findOptionalView(source, R.id.wv_container, null);
    target.wv_container = finder.castView(view, R.id.wv_container, "field 'wv_container'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WebBaseFragment> implements Unbinder {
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

    protected void unbind(T target) {
      target.wv_container = null;
    }
  }
}
