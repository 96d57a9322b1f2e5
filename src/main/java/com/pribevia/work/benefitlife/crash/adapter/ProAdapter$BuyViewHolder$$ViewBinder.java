/*
 * Binds the four TextViews of a ProAdapter.BuyViewHolder to views looked up by id in its row
 * layout, and returns an unbinder that later clears them. bind creates the unbinder first, then
 * fills each field through findRequiredView and castView. The InnerUnbinder keeps the holder until
 * unbind runs, and unbind nulls the same four fields and drops the holder.
 */
package com.pribevia.work.benefitlife.crash.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class ProAdapter$BuyViewHolder$$ViewBinder<T extends ProAdapter.BuyViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup. Overriding createUnbinder is how a subclass
        // supplies an InnerUnbinder that clears extra fields.
        final InnerUnbinder unbinder = createUnbinder(target);
        // The quoted field name is the description ButterKnife uses in its error when the id is
        // absent from source or the view is not a TextView.
        target.tvName = (TextView) finder.castView(finder.findRequiredView(source, R.id.item_name_tv, "field 'tvName'"), R.id.item_name_tv, "field 'tvName'");
        target.tvNumber = (TextView) finder.castView(finder.findRequiredView(source, R.id.item_number_tv, "field 'tvNumber'"), R.id.item_number_tv, "field 'tvNumber'");
        target.tvMoney = (TextView) finder.castView(finder.findRequiredView(source, R.id.item_money_tv, "field 'tvMoney'"), R.id.item_money_tv, "field 'tvMoney'");
        target.tvAllPrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.item_all_price_tv, "field 'tvAllPrice'"), R.id.item_all_price_tv, "field 'tvAllPrice'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ProAdapter.BuyViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws rather than clearing twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.tvName = null;
            target.tvNumber = null;
            target.tvMoney = null;
            target.tvAllPrice = null;
        }
    }
}
