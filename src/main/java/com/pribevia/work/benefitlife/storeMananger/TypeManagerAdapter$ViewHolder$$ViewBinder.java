/*
 * Binds the four views of a TypeManagerAdapter row holder to its fields by resource id and returns
 * an Unbinder that clears them again. bind has to run before the holder's fields are read. unbind
 * works only once, because a second call finds the target already cleared and throws.
 */
package com.pribevia.work.benefitlife.storeMananger;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class TypeManagerAdapter$ViewHolder$$ViewBinder<T extends TypeManagerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field name in its message if the id is missing from
    // the row layout. castView then checks that the found view has the declared type.
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_type_big_name, "field 'tvName'"), R.id.item_type_big_name, "field 'tvName'");
    target.tvAdd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_type_add, "field 'tvAdd'"), R.id.item_type_add, "field 'tvAdd'");
    target.tvRemove = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_type_remove, "field 'tvRemove'"), R.id.item_type_remove, "field 'tvRemove'");
    target.rySma = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.item_type_ry_sma, "field 'rySma'"), R.id.item_type_ry_sma, "field 'rySma'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind. Nulling it afterward is what makes a repeated unbind throw
   * instead of clearing the fields twice.
   */
  protected static class InnerUnbinder<T extends TypeManagerAdapter.ViewHolder> implements Unbinder {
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
     * Overridable step that nulls every bound field, so the holder no longer references the row's
     * views.
     */
    protected void unbind(T target) {
      target.tvName = null;
      target.tvAdd = null;
      target.tvRemove = null;
      target.rySma = null;
    }
  }
}
