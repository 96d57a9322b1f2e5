/*
 * Binds the media preview screen's views to MediaPreviewActivity's fields using a Butter Knife
 * Finder, and returns an unbinder that undoes the binding. bind looks up each view by id, casts it
 * into the matching field, and sends clicks on the save text to the activity's onClick. The save
 * view is kept on the unbinder so that unbind can detach its listener before the fields are
 * cleared.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class MediaPreviewActivity$$ViewBinder<T extends MediaPreviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, so each field is non-null once
    // bind returns; the quoted text only labels that error.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = finder.castView(view, R.id.root_container, "field 'root_container'");
    view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
    target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    // Kept so that unbind can remove this click listener later; no other view here gets a
    // listener.
    unbinder.view = view;
    // The debouncing listener collapses rapid repeat taps into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MediaPreviewActivity> implements Unbinder {
    private T target;

    View view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled after the first unbind, so a second unbind on the same unbinder throws
      // instead of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.srl_container = null;
      target.mtb_title = null;
      target.iv_image = null;

      // The listener is dropped before the field is cleared because view still points at the save
      // view after the field is nulled.
      view.setOnClickListener(null);
      target.tv_save = null;
    }
  }
}
