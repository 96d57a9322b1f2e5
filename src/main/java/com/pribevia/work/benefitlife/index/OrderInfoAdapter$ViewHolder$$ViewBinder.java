/*
 * Connects an OrderInfoAdapter.ViewHolder to its row views and later releases them. bind looks up
 * three required views in the source by id, casts each one to its field's type and assigns it. It
 * then returns an InnerUnbinder that holds the holder, so unbind can null the same three fields
 * exactly once.
 */
package com.pribevia.work.benefitlife.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class OrderInfoAdapter$ViewHolder$$ViewBinder<T extends OrderInfoAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. If a lookup throws, bind exits without returning
    // it, and any fields already assigned stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rlName = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_dialog_name_rl, "field 'rlName'"), R.id.item_dialog_name_rl, "field 'rlName'");
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_dialog_name_tv, "field 'tvName'"), R.id.item_dialog_name_tv, "field 'tvName'");
    target.ivName = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_dialog_name_iv, "field 'ivName'"), R.id.item_dialog_name_iv, "field 'ivName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderInfoAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws here, because the first call left target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.rlName = null;
      target.tvName = null;
      target.ivName = null;
    }
  }
}
