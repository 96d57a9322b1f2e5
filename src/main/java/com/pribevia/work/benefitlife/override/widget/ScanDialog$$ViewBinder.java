/*
 * Binds ScanDialog's container, image, tips and cancel views by id from the source, and routes
 * cancel clicks through a debouncing listener to the dialog's onClick. The returned unbinder nulls
 * those fields and removes the click listener, and it can be used once.
 */
package com.pribevia.work.benefitlife.override.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class ScanDialog$$ViewBinder<T extends ScanDialog> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first so the cancel view can be stored on it, which lets unbind remove
    // the listener later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given description when the id is missing from the layout.
    target.rl_container = finder.findRequiredView(source, R.id.rl_container, "field 'rl_container'");
    target.iv_image = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
    target.tv_tips = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");
    View view;
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onClick'");
    target.iv_cancel = (ImageView) finder.castView(view, R.id.iv_cancel, "field 'iv_cancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ScanDialog> implements Unbinder {
    private T target;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws because target was cleared by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.rl_container = null;
      target.iv_image = null;
      target.tv_tips = null;
      // Removing the listener drops the anonymous listener's reference to the dialog.
      cancelView.setOnClickListener(null);
      target.iv_cancel = null;
    }
  }
}
