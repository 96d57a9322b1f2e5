/*
 * Binds the views of OrderDeliverySettingActivity and wires its two buttons. bind looks up each
 * required view in source, casts it to the type of its field, and assigns it to the target. tv_add
 * and tv_submit also get debounced click listeners that forward to target.onClick. The returned
 * InnerUnbinder remembers those two views, so that unbind can detach their listeners and then null
 * every bound field. unbind works once per bind; a second call throws.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.AppCompatEditText;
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

public class OrderDeliverySettingActivity$$ViewBinder<T extends OrderDeliverySettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that the two clickable views can be stored on
    // it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string names the field in the error Butter Knife raises when the id is
    // absent from source, so a missing view fails here, not later in the activity.
    target.root_container = (View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");

    // castView checks that the view is a MultipleTitleBar and reports a mismatch using the same
    // field description.
    target.mtb_title = (MultipleTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");

    target.tv_one = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");

    target.et_start_name = (AppCompatEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_start_name, "field 'et_start_name'"), R.id.et_start_name, "field 'et_start_name'");

    target.et_full_name = (AppCompatEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_full_name, "field 'et_full_name'"), R.id.et_full_name, "field 'et_full_name'");

    target.tv_two = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'"), R.id.tv_two, "field 'tv_two'");

    // The view is kept in a local so one lookup serves three uses: the cast field, the reference
    // held by the unbinder, and the click listener.
    View view = (View) finder.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = (AppCompatTextView) finder.castView(view, R.id.tv_add, "field 'tv_add'");
    unbinder.tvAddView = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the main thread,
    // so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.tv_tips = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");

    // The local from tv_add is reused; tv_add's reference is already held by unbinder.tvAddView.
    view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = (AppCompatTextView) finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    unbinder.tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.srl_container = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");

    target.rv_container = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");

    target.ll_container = (View) finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");

    target.bottom_container = (View) finder.findRequiredView(source, R.id.bottom_container, "field 'bottom_container'");

    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T activity) {
    return new InnerUnbinder<T>(activity);
  }

  protected static class InnerUnbinder<T extends OrderDeliverySettingActivity> implements Unbinder {
    /**
     * Set to null once unbind has run, which is how a repeated unbind is detected.
     */
    private T target;

    /**
     * Held so unbind can remove the listener from the View itself, because the activity field is
     * nulled in the same step.
     */
    View tvAddView;

    View tvSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      // Fields are cleared before target is dropped; if unbind(target) throws, target stays set.
      this.unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;

      target.mtb_title = null;

      target.tv_one = null;

      target.et_start_name = null;

      target.et_full_name = null;

      target.tv_two = null;

      // The listener is removed before the field is nulled, so the view no longer holds an
      // anonymous listener that references the activity.
      tvAddView.setOnClickListener(null);
      target.tv_add = null;

      target.tv_tips = null;

      tvSubmitView.setOnClickListener(null);
      target.tv_submit = null;

      target.srl_container = null;

      target.rv_container = null;

      target.ll_container = null;

      target.bottom_container = null;
    }
  }
}
