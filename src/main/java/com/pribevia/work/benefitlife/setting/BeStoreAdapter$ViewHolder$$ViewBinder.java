/*
 * Binds the six views of a store list row to a BeStoreAdapter.ViewHolder by id, casting each to
 * its field type. No listeners are attached, so the unbinder only keeps the holder and nulls its
 * fields once; a second unbind throws.
 */
package com.pribevia.work.benefitlife.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class BeStoreAdapter$ViewHolder$$ViewBinder<T extends BeStoreAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  @NonNull
  public Unbinder bind(@NonNull Finder finder, @NonNull final T target, Object source) {
    // Created before binding so the same holder can be released later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup fails with the field name if the row layout lacks the id or the view has the
    // wrong type.
    target.ivhide = finder.<ImageView>castView(finder.findRequiredView(source, R.id.item_be_store_iv_hide, "field 'ivhide'"), R.id.item_be_store_iv_hide, "field 'ivhide'");
    target.ivPhone = finder.<ImageView>castView(finder.findRequiredView(source, R.id.item_be_store_phone_iv, "field 'ivPhone'"), R.id.item_be_store_phone_iv, "field 'ivPhone'");
    target.tvStore = finder.<TextView>castView(finder.findRequiredView(source, R.id.item_be_store_name_tv, "field 'tvStore'"), R.id.item_be_store_name_tv, "field 'tvStore'");
    target.tvType = finder.<TextView>castView(finder.findRequiredView(source, R.id.item_be_store_type_tv, "field 'tvType'"), R.id.item_be_store_type_tv, "field 'tvType'");
    target.tvPhone = finder.<TextView>castView(finder.findRequiredView(source, R.id.item_be_store_phone_tv, "field 'tvPhone'"), R.id.item_be_store_phone_tv, "field 'tvPhone'");
    target.tvAddress = finder.<TextView>castView(finder.findRequiredView(source, R.id.item_be_store_address_tv, "field 'tvAddress'"), R.id.item_be_store_address_tv, "field 'tvAddress'");
    return unbinder;
  }

  @NonNull
  protected InnerUnbinder<T> createUnbinder(@NonNull T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps only the target, since there are no listeners to detach.
   */
  protected static class InnerUnbinder<T extends BeStoreAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(@NonNull T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      T target = this.target;
      // Clearing target after the first call makes a repeated unbind fail at once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulling the fields drops the holder's references to the row views.
     */
    protected void unbind(@NonNull T target) {
      target.ivhide = null;
      target.ivPhone = null;
      target.tvStore = null;
      target.tvType = null;
      target.tvPhone = null;
      target.tvAddress = null;
    }
  }
}
