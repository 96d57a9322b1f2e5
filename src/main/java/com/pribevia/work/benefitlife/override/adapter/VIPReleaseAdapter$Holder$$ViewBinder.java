/*
 * Root binding for every VIPReleaseAdapter row holder: it fills the six fields declared on
 * VIPReleaseAdapter.Holder and returns an unbinder that clears them once. The card, common and
 * three binders extend this class and call bind and unbind through super. They also override
 * createUnbinder, so the single unbinder built here clears the whole chain of fields.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class VIPReleaseAdapter$Holder$$ViewBinder<T extends VIPReleaseAdapter.Holder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
    target.item_container = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // iv_left and iv_right are optional: findOptionalView returns null when the layout lacks the
    // id, and castView passes that null through, matching the @Nullable fields.
    view = finder.findOptionalView(source, R.id.iv_left, null);
    target.iv_left = finder.castView(view, R.id.iv_left, "field 'iv_left'");
    view = finder.findOptionalView(source, R.id.iv_right, null);
    target.iv_right = finder.castView(view, R.id.iv_right, "field 'iv_right'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'");
    target.tv_describe = finder.castView(view, R.id.tv_describe, "field 'tv_describe'");
    return unbinder;
  }

  /**
   * Subclass binders override this so that the unbinder created at the start of bind is their own
   * type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends VIPReleaseAdapter.Holder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind; because this method is final, subclasses cannot skip the
      // check and extend unbind(T) instead.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.item_container = null;
      target.tv_title = null;
      target.iv_left = null;
      target.iv_right = null;
      target.tv_name = null;
      target.tv_describe = null;
    }
  }
}
