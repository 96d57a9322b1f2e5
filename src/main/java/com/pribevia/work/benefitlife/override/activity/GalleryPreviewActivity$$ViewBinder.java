/*
 * Connects the preview activity's layout to its view fields and routes clicks on five views to its
 * onClick. bind looks up each required view by id, casts it to the field's type and stores it on
 * the target. Clickable views are also kept on an InnerUnbinder so their listeners can be removed
 * later. unbind nulls the target's fields and clears those listeners, and it may run only once per
 * binding.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;
import com.pribevia.work.benefitlife.override.widget.MultipleViewPager;

public class GalleryPreviewActivity$$ViewBinder<T extends GalleryPreviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder can be overridden, so a subclass can supply its own InnerUnbinder to record
    // the clickable views found below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error raised when the id is missing from the source.
    target.root_container = (View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = (MultipleTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    view = (View) finder.findRequiredView(source, R.id.title_right_name, "field 'title_right_name' and method 'onClick'");
    target.title_right_name = (TextView) finder.castView(view, R.id.title_right_name, "field 'title_right_name'");
    // The unbinder keeps its own reference to this view so unbind can detach the listener after
    // the target field has been nulled.
    unbinder.titleRightName = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every bound
    // view calls the same target.onClick, which dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_pager = (MultipleViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'"), R.id.view_pager, "field 'view_pager'");
    target.tl_container = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tl_container, "field 'tl_container'"), R.id.tl_container, "field 'tl_container'");
    target.bottom_container = (View) finder.findRequiredView(source, R.id.bottom_container, "field 'bottom_container'");
    view = (View) finder.findRequiredView(source, R.id.tv_one, "field 'tv_one' and method 'onClick'");
    target.tv_one = (TextView) finder.castView(view, R.id.tv_one, "field 'tv_one'");
    unbinder.tvOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_two, "field 'tv_two' and method 'onClick'");
    target.tv_two = (TextView) finder.castView(view, R.id.tv_two, "field 'tv_two'");
    unbinder.tvTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_three, "field 'tv_three' and method 'onClick'");
    target.tv_three = (TextView) finder.castView(view, R.id.tv_three, "field 'tv_three'");
    unbinder.tvThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_left_image has no field on the target, so the unbinder's reference is the only way to
    // clear its listener later.
    view = (View) finder.findRequiredView(source, R.id.title_left_image, "method 'onClick'");
    unbinder.titleLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views so the bindings can be torn down. target becomes null
   * after the first unbind.
   */
  protected static class InnerUnbinder<T extends GalleryPreviewActivity> implements Unbinder {
    private T target;

    View titleRightName;

    View tvOne;

    View tvTwo;

    View tvThree;

    View titleLeftImage;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws, so callers must unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the bindings in the same order bind set them. Subclasses can extend this per-target
     * step, while the public final unbind keeps the null guard and resets target.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      titleRightName.setOnClickListener(null);
      target.title_right_name = null;
      target.view_pager = null;
      target.tl_container = null;
      target.bottom_container = null;
      tvOne.setOnClickListener(null);
      target.tv_one = null;
      tvTwo.setOnClickListener(null);
      target.tv_two = null;
      tvThree.setOnClickListener(null);
      target.tv_three = null;
      titleLeftImage.setOnClickListener(null);
    }
  }
}
