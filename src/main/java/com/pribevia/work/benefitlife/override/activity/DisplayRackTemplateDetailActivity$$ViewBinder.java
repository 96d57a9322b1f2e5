/*
 * Binds each view the activity needs onto its fields by resource id and sends clicks on three of
 * them to the activity's onClick. bind looks every view up with findRequiredView and casts it to
 * the field's type where that type is narrower than View. It also keeps the three clickable views
 * on an InnerUnbinder so that their listeners can be detached later. The returned unbinder clears
 * the fields and listeners, and it may be used only once.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class DisplayRackTemplateDetailActivity$$ViewBinder<T extends DisplayRackTemplateDetailActivity> implements ViewBinder<T> {
  @Override
  @NonNull
  public Unbinder bind(@NonNull Finder finder, @NonNull final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // A required lookup throws when the id is absent from the source, using the quoted description
    // in the message. Binding therefore fails early rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = finder.<LinearLayout>castView(view, R.id.root_container, "field 'root_container'");
    view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
    target.srl_container = finder.<SmartRefreshLayout>castView(view, R.id.srl_container, "field 'srl_container'");
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.<MultipleTitleBar>castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.image_container, "field 'image_container'");
    // image_container is declared as a plain View, so it is assigned without a cast;
    // tips_container at the next binding works the same way.
    target.image_container = view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.<AppCompatImageView>castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.wv_container, "field 'wv_container'");
    target.wv_container = finder.<WebView>castView(view, R.id.wv_container, "field 'wv_container'");
    view = finder.findRequiredView(source, R.id.tips_container, "field 'tips_container' and method 'onClick'");
    target.tips_container = view;
    viewBinding.tipsContainerView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = finder.<AppCompatTextView>castView(view, R.id.tv_error, "field 'tv_error'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = finder.<AppCompatTextView>castView(view, R.id.tv_tips, "field 'tv_tips'");
    view = finder.findRequiredView(source, R.id.tv_uri, "field 'tv_uri' and method 'onClick'");
    target.tv_uri = finder.<AppCompatTextView>castView(view, R.id.tv_uri, "field 'tv_uri'");
    viewBinding.tvUriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_copy, "field 'iv_copy' and method 'onClick'");
    target.iv_copy = finder.<AppCompatImageView>castView(view, R.id.iv_copy, "field 'iv_copy'");
    viewBinding.ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return viewBinding;
  }

  /**
   * Gives subclasses one place to supply their own unbinder type; bind uses whatever this returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and the three views with click listeners, so those listeners can still be
   * removed after the target's fields are nulled.
   */
  protected static class InnerUnbinder<T extends DisplayRackTemplateDetailActivity> implements Unbinder {
    private T target;

    View tipsContainerView;

    View tvUriView;

    View ivCopyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call fails instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.srl_container = null;
      target.mtb_title = null;
      target.image_container = null;
      target.iv_image = null;
      target.wv_container = null;
      // The listener is removed through the stored view, which holds the same view as
      // tips_container, before that field is cleared.
      tipsContainerView.setOnClickListener(null);
      target.tips_container = null;
      target.tv_error = null;
      target.tv_tips = null;
      tvUriView.setOnClickListener(null);
      target.tv_uri = null;
      ivCopyView.setOnClickListener(null);
      target.iv_copy = null;
    }
  }
}
