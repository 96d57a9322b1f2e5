/*
 * Binds GallerySelectorActivity's layout views to its package-private fields. It routes seven
 * clickable views to the single target.onClick(View), which tells them apart by id. bind looks
 * each id up in source through the Finder, casts the typed fields with castView, and records each
 * view that gets a listener in an InnerUnbinder. Calling unbind on that object later nulls the
 * fields and detaches the listeners, so bind must run first and unbind only once.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class GallerySelectorActivity$$ViewBinder<T extends GallerySelectorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that gets a listener can be recorded in it as it
    // is bound; createUnbinder lets a subclass supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given description when the id is absent from the inflated
    // layout, so every id looked up here must exist in the activity's layout.
    target.root_container = (View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = (MultipleTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    View view;
    // This view is both stored in a field and given a click listener, hence the combined
    // description; the local view variable is reused for each such id.
    view = (View) finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
    target.tv_tips = (TextView) finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    unbinder.tipsView = view;
    // DebouncingOnClickListener filters out clicks that arrive in quick succession, so a fast
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srl_container = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
    target.rv_container = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
    target.one_container = (View) finder.findRequiredView(source, R.id.one_container, "field 'one_container'");
    target.two_container = (View) finder.findRequiredView(source, R.id.two_container, "field 'two_container'");
    view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_three, "field 'tv_three' and method 'onClick'");
    target.tv_three = (TextView) finder.castView(view, R.id.tv_three, "field 'tv_three'");
    unbinder.threeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four ids only get the click handler and have no field on the activity, so the unbinder
    // holds the only reference needed to detach their listeners.
    view = (View) finder.findRequiredView(source, R.id.title_left_image, "method 'onClick'");
    unbinder.titleLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.title_right_name, "method 'onClick'");
    unbinder.titleRightNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_preview, "method 'onClick'");
    unbinder.previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_origin, "method 'onClick'");
    unbinder.originView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and every view that received a listener, because unbind must clear listeners
   * even on views the target has no field for.
   */
  protected static class InnerUnbinder<T extends GallerySelectorActivity> implements Unbinder {
    private T target;

    View tipsView;

    View submitView;

    View threeView;

    View titleLeftImageView;

    View titleRightNameView;

    View previewView;

    View originView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks that unbind already ran, so a second call throws instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field bind set and removes each listener it attached, so the views and the
     * activity stop referring to each other.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      tipsView.setOnClickListener(null);
      target.tv_tips = null;
      target.srl_container = null;
      target.rv_container = null;
      target.one_container = null;
      target.two_container = null;
      submitView.setOnClickListener(null);
      target.tv_submit = null;
      threeView.setOnClickListener(null);
      target.tv_three = null;
      titleLeftImageView.setOnClickListener(null);
      titleRightNameView.setOnClickListener(null);
      previewView.setOnClickListener(null);
      originView.setOnClickListener(null);
    }
  }
}
