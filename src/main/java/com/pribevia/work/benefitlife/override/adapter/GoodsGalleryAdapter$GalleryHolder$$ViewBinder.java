/*
 * Attaches six views of a goods gallery item layout to a GoodsGalleryAdapter.GalleryHolder: bind
 * fills the fields by id, casting iv_image, view_mask and tv_master to their declared types, and
 * the returned InnerUnbinder later nulls all six once.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class GoodsGalleryAdapter$GalleryHolder$$ViewBinder<T extends GoodsGalleryAdapter.GalleryHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails, naming the field, if the layout lacks the id.
    target.item_container = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
    target.whl_container = finder.findRequiredView(source, R.id.whl_container, "field 'whl_container'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.view_mask, "field 'view_mask'");
    target.view_mask = finder.castView(view, R.id.view_mask, "field 'view_mask'");
    view = finder.findRequiredView(source, R.id.tv_master, "field 'tv_master'");
    target.tv_master = finder.castView(view, R.id.tv_master, "field 'tv_master'");
    // view_status is stored as a plain View, so it needs no cast.
    target.view_status = finder.findRequiredView(source, R.id.view_status, "field 'view_status'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GoodsGalleryAdapter.GalleryHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once the first call has nulled target, a repeat unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same six fields bind set, leaving the holder no view references.
     */
    protected void unbind(T target) {
      target.item_container = null;
      target.whl_container = null;
      target.iv_image = null;
      target.view_mask = null;
      target.tv_master = null;
      target.view_status = null;
    }
  }
}
