/*
 * Binds the five views of a MessageDetailAdapter row, the store, time, source text, amount and
 * source container, into a ViewHolder by resource id. Each lookup fails if its id is missing from
 * source, and each cast fails if the view's class does not match the field.
 */
package com.pribevia.work.benefitlife.index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class MessageDetailAdapter$ViewHolder$$ViewBinder<T extends MessageDetailAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvStore = finder.castView(finder.findRequiredView(source, R.id.item_message_detail_store, "field 'tvStore'"), R.id.item_message_detail_store, "field 'tvStore'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.item_message_detail_time, "field 'tvTime'"), R.id.item_message_detail_time, "field 'tvTime'");
    target.tvSource = finder.castView(finder.findRequiredView(source, R.id.item_message_detail_source, "field 'tvSource'"), R.id.item_message_detail_source, "field 'tvSource'");
    target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.item_message_detail_money, "field 'tvMoney'"), R.id.item_message_detail_money, "field 'tvMoney'");
    // llSource is the container whose visibility the adapter toggles; it is bound separately from
    // the tvSource text view.
    target.llSource = finder.castView(finder.findRequiredView(source, R.id.ll_source, "field 'llSource'"), R.id.ll_source, "field 'llSource'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MessageDetailAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once: it nulls the five fields and clears target, so a second call
      // throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvStore = null;
      target.tvTime = null;
      target.tvSource = null;
      target.tvMoney = null;
      target.llSource = null;
    }
  }
}
