/*
 * Binds SourceMaterialActivity's views from its layout. bind looks up each required view by id,
 * casts it to the field's type and stores it on the activity. It also attaches debounced click
 * listeners to title_right_name, iv_image and iv_more, and all three forward to the activity's
 * single onClick method. The returned InnerUnbinder keeps those three clickable views, so that
 * unbind can detach their listeners and then null every bound field.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class SourceMaterialActivity$$ViewBinder<T extends SourceMaterialActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // that view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every field assigned below is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.title_right_name, "field 'title_right_name' and method 'onClick'");
    target.title_right_name = finder.castView(view, R.id.title_right_name, "field 'title_right_name'");
    // The view is kept on the unbinder so its listener can be removed later through this exact
    // reference, independent of the target's field.
    unbinder.view2131232886 = view;
    // DebouncingOnClickListener ignores further clicks until the next main-thread frame, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
    target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
    target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'");
    target.tv_describe = finder.castView(view, R.id.tv_describe, "field 'tv_describe'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onClick'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    unbinder.view2131231964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
    unbinder.view2131231971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
    target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
    view = finder.findRequiredView(source, R.id.store_container, "field 'store_container'");
    target.store_container = finder.castView(view, R.id.store_container, "field 'store_container'");
    return unbinder;
  }

  /**
   * This hook can be overridden, letting a subclass of the binder return its own InnerUnbinder
   * subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SourceMaterialActivity> implements Unbinder {
    private T target;

    View view2131232886;

    View view2131231964;

    View view2131231971;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is cleared after the first call, so a second unbind throws here instead of
      // nulling the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are detached through the stored views and each bound field is set to null.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      view2131232886.setOnClickListener(null);
      target.title_right_name = null;
      target.srl_container = null;
      target.tv_one = null;
      target.tv_describe = null;
      view2131231964.setOnClickListener(null);
      target.iv_image = null;
      view2131231971.setOnClickListener(null);
      target.iv_more = null;
      target.tv_two = null;
      target.store_container = null;
    }
  }
}
