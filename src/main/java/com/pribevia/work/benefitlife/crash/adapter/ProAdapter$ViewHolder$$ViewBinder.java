/*
 * Connects the six views of ProAdapter.ViewHolder, an icon ImageView and five TextViews, to the
 * ids of the product row layout and returns an unbinder for them. The lookups in bind and the
 * nulling in InnerUnbinder.unbind list the same fields in the same order, so both must change
 * together when the layout gains or loses a view. unbind may run only once per binding; a second
 * call throws.
 */
package com.pribevia.work.benefitlife.crash.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class ProAdapter$ViewHolder$$ViewBinder<T extends ProAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        final InnerUnbinder unbinder = createUnbinder(target);
        // findRequiredView fails if the id is absent from source, and castView fails if the found
        // view is not the declared type; the quoted text names the field in that error.
        target.ivIcon = (ImageView) finder.castView(finder.findRequiredView(source, R.id.item_product_iv, "field 'ivIcon'"), R.id.item_product_iv, "field 'ivIcon'");
        target.tvName = (TextView) finder.castView(finder.findRequiredView(source, R.id.item_product_name_tv, "field 'tvName'"), R.id.item_product_name_tv, "field 'tvName'");
        target.tvNumber = (TextView) finder.castView(finder.findRequiredView(source, R.id.item_product_number_tv, "field 'tvNumber'"), R.id.item_product_number_tv, "field 'tvNumber'");
        target.tvMoney = (TextView) finder.castView(finder.findRequiredView(source, R.id.item_product_money_tv, "field 'tvMoney'"), R.id.item_product_money_tv, "field 'tvMoney'");
        target.tvInfo = (TextView) finder.castView(finder.findRequiredView(source, R.id.item_product_info_tv, "field 'tvInfo'"), R.id.item_product_info_tv, "field 'tvInfo'");
        target.tvAllPrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.item_product_all_price_tv, "field 'tvAllPrice'"), R.id.item_product_all_price_tv, "field 'tvAllPrice'");
        return unbinder;
    }

    /**
     * Hook for subclasses: returning a subclass of InnerUnbinder lets it clear extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ProAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.ivIcon = null;
            target.tvName = null;
            target.tvNumber = null;
            target.tvMoney = null;
            target.tvInfo = null;
            target.tvAllPrice = null;
        }
    }
}
