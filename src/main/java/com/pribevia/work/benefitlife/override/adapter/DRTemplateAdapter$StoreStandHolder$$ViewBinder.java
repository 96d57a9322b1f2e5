/*
 * Connects a StoreStandHolder to its row. bind finds a container, an image and two text views by
 * required id, casts the typed ones to their AppCompat field types, and returns an unbinder that
 * later nulls all four fields. A missing id fails during bind and names the field in the error.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class DRTemplateAdapter$StoreStandHolder$$ViewBinder<T extends DRTemplateAdapter.StoreStandHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    DRTemplateAdapter$StoreStandHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.whl_container, "field 'whl_container'");
    // whl_container is a plain View, so it is stored without a cast.
    target.whl_container = view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.tv_apply, "field 'tv_apply'");
    target.tv_apply = finder.castView(view, R.id.tv_apply, "field 'tv_apply'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DRTemplateAdapter.StoreStandHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws because target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same four fields bind fills; keep both lists in step with the holder.
     */
    protected void unbind(T target) {
      target.whl_container = null;
      target.iv_image = null;
      target.tv_apply = null;
      target.tv_name = null;
    }
  }
}
