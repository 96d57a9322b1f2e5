/*
 * Binds the optional view with id srl_container to RefreshFragment's srl_container field and
 * returns an Unbinder that sets it back to null.
 */
package com.pribevia.work.benefitlife.override.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class RefreshFragment$$ViewBinder<T extends RefreshFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // An optional lookup: a layout without this id leaves the field null, and RefreshFragment
    // checks for that before use.
    view = finder.findOptionalView(source, R.id.srl_container, null);
    target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends RefreshFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The Unbinder keeps the fragment until the first unbind, and a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.srl_container = null;
    }
  }
}
