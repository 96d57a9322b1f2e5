/*
 * Binds the two views of CountActivity by id once its layout is set, and lets them be cleared
 * again later. bind finds each required view in source, casts it, stores it on the target's field
 * and returns an InnerUnbinder. That unbinder holds the target until unbind nulls both fields, and
 * a second unbind throws IllegalStateException.
 */
package com.pribevia.work.benefitlife.count;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class CountActivity$$ViewBinder<T extends CountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.count_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.count_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.count_progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.count_progressbar, "field 'progressBar'");
    return viewBinding;
  }

  /**
   * Protected so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CountActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is dropped only after its fields are cleared, so the null check above catches a
      // repeated call.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.webView = null;
      target.progressBar = null;
    }
  }
}
