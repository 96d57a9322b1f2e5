/*
 * Binds the five row views of a food-category holder by resource id and returns an unbinder that
 * nulls the same fields. Each lookup goes through findRequiredView and castView. The quoted field
 * name is the text ButterKnife puts in the error it raises when a view is missing or has the wrong
 * type.
 */
package com.pribevia.work.benefitlife.foodmanager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class FoodCateAdapter$ViewHolder$$ViewBinder<T extends FoodCateAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.item_food_cate_iv_adjust, "field 'ivAdjust'");
    target.ivAdjust = (ImageView) finder.castView(view, R.id.item_food_cate_iv_adjust, "field 'ivAdjust'");
    view = (View) finder.findRequiredView(source, R.id.item_food_cate_tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.item_food_cate_tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.item_food_cate_iv_edit, "field 'ivEdit'");
    target.ivEdit = (ImageView) finder.castView(view, R.id.item_food_cate_iv_edit, "field 'ivEdit'");
    view = (View) finder.findRequiredView(source, R.id.item_food_cate_iv_view, "field 'ivView'");
    // ivView is declared as a plain View, so it is assigned without a castView call.
    target.ivView = view;
    view = (View) finder.findRequiredView(source, R.id.item_food_cate_iv_del, "field 'ivDel'");
    target.ivDel = (ImageView) finder.castView(view, R.id.item_food_cate_iv_del, "field 'ivDel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FoodCateAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: target is nulled after the first call, so a second call lands
      // here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the five fields that bind assigned, so the holder drops its references to the
     * row views.
     */
    protected void unbind(T target) {
      target.ivAdjust = null;
      target.tvName = null;
      target.ivEdit = null;
      target.ivView = null;
      target.ivDel = null;
    }
  }
}
