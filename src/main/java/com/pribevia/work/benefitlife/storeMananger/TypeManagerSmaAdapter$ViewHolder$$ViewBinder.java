/*
 * Binds the name text and the remove layout of a subcategory row holder to its fields, and returns
 * an Unbinder that nulls them again. A second unbind throws, because the first one clears the
 * stored target.
 */
package com.pribevia.work.benefitlife.storeMananger;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class TypeManagerSmaAdapter$ViewHolder$$ViewBinder<T extends TypeManagerSmaAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent from the row layout, naming the field in the
    // message. castView then checks the view's type.
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_type_sma_name, "field 'tvName'"), R.id.item_type_sma_name, "field 'tvName'");
    target.ivRemove = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_type_sma_remove, "field 'ivRemove'"), R.id.item_type_sma_remove, "field 'ivRemove'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TypeManagerSmaAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears both bound fields so the holder no longer references its views.
     */
    protected void unbind(T target) {
      target.tvName = null;
      target.ivRemove = null;
    }
  }
}
