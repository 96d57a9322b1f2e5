/*
 * Binds the views of StoreStandActivity's layout to its fields through ButterKnife, and sends taps
 * on tv_uri and iv_copy to the activity's single onClick method. bind looks up each view by id
 * through the Finder, casts it to the field's type and stores it on the target. The unbinder keeps
 * the two clickable views so it can later detach their listeners. unbind must follow bind and may
 * run only once: it clears every field and listener, then drops its target, so a second call
 * throws.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class StoreStandActivity$$ViewBinder<T extends StoreStandActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so that each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.root_container = finder.castView(finder.findRequiredView(source, R.id.root_container, "field 'root_container'"), R.id.root_container, "field 'root_container'");
    target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
    target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.iv_image = finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
    target.tv_tips = finder.castView(finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");
    // The found view is kept in a local because the field, the unbinder and the listener all need
    // that same instance.
    view = finder.findRequiredView(source, R.id.tv_uri, "field 'tv_uri' and method 'onClick'");
    target.tv_uri = finder.castView(view, R.id.tv_uri, "field 'tv_uri'");
    unbinder.viewTvUri = view;
    // The debouncing listener forwards to target.onClick, and iv_copy below is wired to the same
    // method, so both views end in one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_copy, "field 'iv_copy' and method 'onClick'");
    target.iv_copy = finder.castView(view, R.id.iv_copy, "field 'iv_copy'");
    unbinder.viewIvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends StoreStandActivity> implements Unbinder {
    private T target;

    View viewTvUri;

    View viewIvCopy;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a repeated call fails here instead of
      // working on cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.srl_container = null;
      target.mtb_title = null;
      target.iv_image = null;
      target.tv_tips = null;
      // Listeners are removed through the views saved at bind time, because each anonymous
      // listener holds a reference to the activity.
      viewTvUri.setOnClickListener(null);
      target.tv_uri = null;
      viewIvCopy.setOnClickListener(null);
      target.iv_copy = null;
    }
  }
}
