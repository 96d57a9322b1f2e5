/*
 * Binds the eight view fields of a JustRefundAdapter.ViewHolder to views found by resource id
 * under the given source, and returns an unbinder that later clears them. bind creates the
 * unbinder first, then fills each field through a required lookup followed by a cast to the
 * field's type. The unbinder keeps the holder until unbind runs once, and a second call throws.
 */
package com.pribevia.work.benefitlife.crash.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
@SuppressWarnings("unchecked")
public class JustRefundAdapter$ViewHolder$$ViewBinder<T extends JustRefundAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each field goes through findRequiredView and then castView. The quoted field name is passed as
   * the description, so a failed lookup or cast can name the field. The order of the assignments
   * does not matter, because each lookup is independent.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.item_just_pro_ry, "field 'recyclerView'"), R.id.item_just_pro_ry, "field 'recyclerView'");
    target.tvUserMon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_just_user_money_tv, "field 'tvUserMon'"), R.id.item_just_user_money_tv, "field 'tvUserMon'");
    target.ivUserNote = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_just_user_money_note_iv, "field 'ivUserNote'"), R.id.item_just_user_money_note_iv, "field 'ivUserNote'");
    target.tvStoreMon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_just_store_money_tv, "field 'tvStoreMon'"), R.id.item_just_store_money_tv, "field 'tvStoreMon'");
    target.ivStoreNote = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_just_store_money_note_iv, "field 'ivStoreNote'"), R.id.item_just_store_money_note_iv, "field 'ivStoreNote'");
    target.tvRefundNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_just_num_tv, "field 'tvRefundNum'"), R.id.item_just_num_tv, "field 'tvRefundNum'");
    target.tvReason = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_just_refund_reason_tv, "field 'tvReason'"), R.id.item_just_refund_reason_tv, "field 'tvReason'");
    target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_just_order_time_tv, "field 'tvTime'"), R.id.item_just_order_time_tv, "field 'tvTime'");
    return unbinder;
  }

  /**
   * Kept as a separate protected method so that a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends JustRefundAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is set to null after clearing, so unbinding twice fails with
     * IllegalStateException and does not silently pass.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the holder no longer refers to the row's
     * views.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.tvUserMon = null;
      target.ivUserNote = null;
      target.tvStoreMon = null;
      target.ivStoreNote = null;
      target.tvRefundNum = null;
      target.tvReason = null;
      target.tvTime = null;
    }
  }
}
