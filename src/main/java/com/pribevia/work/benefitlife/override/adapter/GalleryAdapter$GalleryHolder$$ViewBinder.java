/*
 * Attaches the views of a gallery item layout to a GalleryAdapter.GalleryHolder: bind looks up
 * five views by id in source and stores them in the holder's fields, and the returned
 * InnerUnbinder later sets those fields back to null, once only.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class GalleryAdapter$GalleryHolder$$ViewBinder<T extends GalleryAdapter.GalleryHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.item_container = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
    target.whl_container = finder.findRequiredView(source, R.id.whl_container, "field 'whl_container'");
    // Typed fields take two steps: findRequiredView fails, naming the field, when the id is
    // absent, and castView then converts the View to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_selected, "field 'tv_selected'");
    target.tv_selected = finder.castView(view, R.id.tv_selected, "field 'tv_selected'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GalleryAdapter.GalleryHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since target is nulled only after the first call has cleared the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the five fields bind assigned.
     */
    protected void unbind(T target) {
      target.item_container = null;
      target.whl_container = null;
      target.iv_image = null;
      target.tv_status = null;
      target.tv_selected = null;
    }
  }
}
