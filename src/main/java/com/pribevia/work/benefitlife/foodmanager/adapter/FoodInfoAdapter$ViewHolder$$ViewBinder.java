/*
 * Looks up the name text and delete icon of a food-info row by id and casts them into the holder.
 * It returns an unbinder that nulls both fields on its first unbind call.
 */
package com.pribevia.work.benefitlife.foodmanager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class FoodInfoAdapter$ViewHolder$$ViewBinder<T extends FoodInfoAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.item_food_info_tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.item_food_info_tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.item_food_info_iv_del, "field 'ivDel'");
    target.ivDel = (ImageView) finder.castView(view, R.id.item_food_info_iv_del, "field 'ivDel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FoodInfoAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind finds target already null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvName = null;
      target.ivDel = null;
    }
  }
}
