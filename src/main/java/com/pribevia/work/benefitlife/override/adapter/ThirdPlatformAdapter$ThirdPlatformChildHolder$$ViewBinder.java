/*
 * Binds the views of one child row in the third-platform list to a holder's fields, and clears
 * them later. bind looks up each view by id in the source and casts the text views. It returns an
 * unbinder tied to the same target, and that unbinder may run once only.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class ThirdPlatformAdapter$ThirdPlatformChildHolder$$ViewBinder<T extends ThirdPlatformAdapter.ThirdPlatformChildHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, so every id listed
    // here must exist in the child row layout.
    target.item_container = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
    target.content_container = finder.findRequiredView(source, R.id.content_container, "field 'content_container'");
    // The text views are first fetched as plain View and then cast, so a layout that uses a
    // different widget type under the same id fails here at bind time rather than later in update.
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
    target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
    target.view_one = finder.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.view_two = finder.findRequiredView(source, R.id.view_two, "field 'view_two'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
    target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ThirdPlatformAdapter.ThirdPlatformChildHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after a successful unbind, a second call fails loudly instead of
      // silently doing nothing.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.item_container = null;
      target.content_container = null;
      target.tv_one = null;
      target.view_one = null;
      target.view_two = null;
      target.tv_two = null;
    }
  }
}
