/*
 * Binds views from HUICardNewActivity's layout to the activity's package-visible fields by
 * resource id, and clears them again on unbind. bind looks up each required view in the source. It
 * casts the view to the field's type where the field is not a plain View, and returns an
 * InnerUnbinder that holds the target until unbind is called.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class HUICardNewActivity$$ViewBinder<T extends HUICardNewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can return its own InnerUnbinder; the unbinder
    // keeps the target until unbind.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails on an id missing from the source, and the quoted text names the field
    // in the error, so every one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    // root_container and viewBlank are typed View, so they are stored without castView.
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tv_rule'");
    target.tv_rule = finder.castView(view, R.id.tv_rule, "field 'tv_rule'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_takeout_name, "field 'tv_takeout_name'");
    target.tv_takeout_name = finder.castView(view, R.id.tv_takeout_name, "field 'tv_takeout_name'");
    view = finder.findRequiredView(source, R.id.tv_takeout_open, "field 'tv_takeout_open'");
    target.tv_takeout_open = finder.castView(view, R.id.tv_takeout_open, "field 'tv_takeout_open'");
    view = finder.findRequiredView(source, R.id.switch_card, "field 'switchCard'");
    target.switchCard = finder.castView(view, R.id.switch_card, "field 'switchCard'");
    view = finder.findRequiredView(source, R.id.switch_bill, "field 'switchBill'");
    target.switchBill = finder.castView(view, R.id.switch_bill, "field 'switchBill'");
    view = finder.findRequiredView(source, R.id.view_blank, "field 'viewBlank'");
    target.viewBlank = view;
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HUICardNewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, so the activity holds no view references afterwards; a
     * newly bound field must be cleared here too.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.recyclerView = null;
      target.tv_rule = null;
      target.tv_title = null;
      target.tv_type = null;
      target.tv_takeout_name = null;
      target.tv_takeout_open = null;
      target.switchCard = null;
      target.switchBill = null;
      target.viewBlank = null;
    }
  }
}
