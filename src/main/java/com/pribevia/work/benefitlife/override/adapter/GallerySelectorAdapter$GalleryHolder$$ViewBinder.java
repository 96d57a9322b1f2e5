/*
 * Attaches the ten views of a gallery folder item layout to a
 * GallerySelectorAdapter.GalleryHolder: bind fills the holder's fields by id, casting the image
 * and text fields to their declared types, and the returned InnerUnbinder clears the same fields
 * once.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class GallerySelectorAdapter$GalleryHolder$$ViewBinder<T extends GallerySelectorAdapter.GalleryHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field name when the layout lacks the id, so every
    // view listed here must exist in the item layout.
    target.item_container = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
    target.top_container = finder.findRequiredView(source, R.id.top_container, "field 'top_container'");
    target.whl_container = finder.findRequiredView(source, R.id.whl_container, "field 'whl_container'");
    target.fl_container = finder.findRequiredView(source, R.id.fl_container, "field 'fl_container'");
    // The shared local view carries each untyped lookup into castView, which converts it to the
    // field's type or fails naming the field.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'iv_right'");
    target.iv_right = finder.castView(view, R.id.iv_right, "field 'iv_right'");
    target.view_line = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GallerySelectorAdapter.GalleryHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind: after the first, target is null and this throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls all ten fields so the holder keeps no view references after unbinding; a subclass
     * overriding this can clear more.
     */
    protected void unbind(T target) {
      target.item_container = null;
      target.top_container = null;
      target.whl_container = null;
      target.fl_container = null;
      target.iv_image = null;
      target.tv_number = null;
      target.tv_name = null;
      target.tv_total = null;
      target.iv_right = null;
      target.view_line = null;
    }
  }
}
