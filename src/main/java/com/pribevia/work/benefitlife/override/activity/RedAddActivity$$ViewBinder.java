/*
 * Fills the view fields of a RedAddActivity from its inflated layout and returns an unbinder that
 * later nulls those same fields. bind looks up each id with findRequiredView, which fails when the
 * id is absent. castView then checks the found view against the field's type. The returned
 * unbinder may be used only once, after which the activity holds no references to its views.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

/**
 * Binds the RedAddActivity views of activity_red_add (with layout_red_add); every id is required.
 */
public class RedAddActivity$$ViewBinder<T extends RedAddActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps the target, so it can clear the fields
    // later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // root_container is stored as a plain View, so it is the only lookup here that has no
    // castView.
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = (MultipleTitleBar) finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.tv_red_hint = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_red_hint, "field 'tv_red_hint'"), R.id.tv_red_hint, "field 'tv_red_hint'");
    target.iv_close = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'"), R.id.iv_close, "field 'iv_close'");
    target.tv_one = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");
    target.et_money = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_money, "field 'et_money'"), R.id.et_money, "field 'et_money'");
    target.tv_two = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'"), R.id.tv_two, "field 'tv_two'");
    target.et_count = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_count, "field 'et_count'"), R.id.et_count, "field 'et_count'");
    target.tv_time_hint = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_time_hint, "field 'tv_time_hint'"), R.id.tv_time_hint, "field 'tv_time_hint'");
    // rdo_group holds the time choices and rdo_group2 the scope choices; their radio buttons are
    // not bound here, because the activity finds them itself.
    target.rdo_group = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.rdo_group, "field 'rdo_group'"), R.id.rdo_group, "field 'rdo_group'");
    target.rdo_group2 = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.rdo_group2, "field 'rdo_group2'"), R.id.rdo_group2, "field 'rdo_group2'");
    target.btn_add = (Button) finder.castView(finder.findRequiredView(source, R.id.btn_add, "field 'btn_add'"), R.id.btn_add, "field 'btn_add'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RedAddActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null the same twelve fields that bind sets; a field added to bind but not here stays
     * attached to its view after unbinding.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.tv_red_hint = null;
      target.iv_close = null;
      target.tv_one = null;
      target.et_money = null;
      target.tv_two = null;
      target.et_count = null;
      target.tv_time_hint = null;
      target.rdo_group = null;
      target.rdo_group2 = null;
      target.btn_add = null;
    }
  }
}
