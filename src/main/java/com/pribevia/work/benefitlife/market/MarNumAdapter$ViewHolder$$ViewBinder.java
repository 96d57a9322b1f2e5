/*
 * Fills a MarNumAdapter row holder's icon field and four text fields from the row view, and clears
 * them on unbind. The holder's constructor calls ButterKnife.bind with its row view, so every id
 * must exist in the row layout the adapter inflates. No listeners are attached.
 */
package com.pribevia.work.benefitlife.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class MarNumAdapter$ViewHolder$$ViewBinder<T extends MarNumAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A missing id makes findRequiredView fail and a view of the wrong type makes castView fail,
    // both when the holder is created.
    target.ivIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_icon, "field 'ivIcon'"), R.id.item_icon, "field 'ivIcon'");
    target.tvMobile = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_mobile, "field 'tvMobile'"), R.id.item_mobile, "field 'tvMobile'");
    target.tvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_phone, "field 'tvPhone'"), R.id.item_phone, "field 'tvPhone'");
    target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_time, "field 'tvTime'"), R.id.item_time, "field 'tvTime'");
    target.tvModel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_model, "field 'tvModel'"), R.id.item_model, "field 'tvModel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MarNumAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second unbind, since target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.ivIcon = null;
      target.tvMobile = null;
      target.tvPhone = null;
      target.tvTime = null;
      target.tvModel = null;
    }
  }
}
