/*
 * Binds BankCodeActivity's fields to the views of its layout using ButterKnife's Finder, and
 * returns an unbinder that undoes the binding later. bind looks up each id in the source, casts
 * the view to the field's type and stores it on the target. Six of the views also get a debouncing
 * click listener that forwards every click to target.onClick. The unbinder keeps those six views
 * so it can detach their listeners. unbind can run only once: it clears the listeners and sets
 * every bound field back to null.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class BankCodeActivity$$ViewBinder<T extends BankCodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // bound.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Every lookup is required, so an id missing from the layout stops binding, and the message
    // string names the field involved.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = (View) view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    // The view is also kept on the unbinder, so unbind can reach it to remove the listener without
    // relying on the target's field.
    unbinder.tv_tips = view;
    // DebouncingOnClickListener filters rapid repeat clicks. All six clickable views route to the
    // single onClick of the activity, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
    target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
    view = finder.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name' and method 'onClick'");
    target.tv_type_name = finder.castView(view, R.id.tv_type_name, "field 'tv_type_name'");
    unbinder.tv_type_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_province_name, "field 'tv_province_name' and method 'onClick'");
    target.tv_province_name = finder.castView(view, R.id.tv_province_name, "field 'tv_province_name'");
    unbinder.tv_province_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city_name, "field 'tv_city_name' and method 'onClick'");
    target.tv_city_name = finder.castView(view, R.id.tv_city_name, "field 'tv_city_name'");
    unbinder.tv_city_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_county_name, "field 'tv_county_name' and method 'onClick'");
    target.tv_county_name = finder.castView(view, R.id.tv_county_name, "field 'tv_county_name'");
    unbinder.tv_county_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.content_container, "field 'content_container'");
    target.content_container = (View) view;
    view = finder.findRequiredView(source, R.id.et_keywords, "field 'et_keywords'");
    target.et_keywords = finder.castView(view, R.id.et_keywords, "field 'et_keywords'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onClick'");
    target.btn_search = finder.castView(view, R.id.btn_search, "field 'btn_search'");
    unbinder.btn_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
    target.rv_container = finder.castView(view, R.id.rv_container, "field 'rv_container'");
    // The four label views are gathered into tv_views in this order, and the activity styles them
    // as one group.
    target.tv_views = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_star, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_province, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_city, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_county, "field 'tv_views'")
    );
    return unbinder;
  }

  /**
   * An overridable hook, so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind runs, plus the six views whose click listeners it must clear.
   */
  protected static class InnerUnbinder<T extends BankCodeActivity> implements Unbinder {
    private T target;

    View tv_tips;

    View tv_type_name;

    View tv_province_name;

    View tv_city_name;

    View tv_county_name;

    View btn_search;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view, the listener is removed before the field is cleared. Fields without
     * listeners are only set to null.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      tv_tips.setOnClickListener(null);
      target.tv_tips = null;

      target.srl_container = null;
      tv_type_name.setOnClickListener(null);
      target.tv_type_name = null;
      tv_province_name.setOnClickListener(null);
      target.tv_province_name = null;
      tv_city_name.setOnClickListener(null);
      target.tv_city_name = null;
      tv_county_name.setOnClickListener(null);
      target.tv_county_name = null;
      target.content_container = null;
      target.et_keywords = null;
      btn_search.setOnClickListener(null);
      target.btn_search = null;

      target.rv_container = null;

      target.tv_views = null;
    }
  }
}
