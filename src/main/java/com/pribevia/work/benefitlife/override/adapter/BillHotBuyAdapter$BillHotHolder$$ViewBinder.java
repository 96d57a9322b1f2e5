/*
 * Binds the views of one hot-buy list row into the fields of a BillHotBuyAdapter.BillHotHolder and
 * returns an Unbinder that clears them again. bind looks up each view by id in source through the
 * ButterKnife Finder. It casts a view to its field's type wherever the field is narrower than
 * View, and stores it on the target. The returned InnerUnbinder keeps that same target and nulls
 * all ten fields when unbind is called. bind must run before the holder reads any field, and
 * unbind may run only once per bind.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class BillHotBuyAdapter$BillHotHolder$$ViewBinder<T extends BillHotBuyAdapter.BillHotHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first, yet it refers to the same target whose fields are filled
        // below. createUnbinder is the hook a subclass can override to supply its own unbinder.
        InnerUnbinder<T> inner = createUnbinder(target);
        View view;

        // view_status is declared as a plain View, so it is stored without a castView check. Every
        // other field here goes through castView, which fails with the quoted field description if
        // the view has another type.
        view= finder.findRequiredView(source, R.id.view_status, "field 'view_status'");
        target.view_status = view;

        view= finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
        target.tv_status = (AppCompatTextView) finder.castView(view, R.id.tv_status, "field 'tv_status'");

        view= finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
        target.iv_image = (AppCompatImageView) finder.castView(view, R.id.iv_image, "field 'iv_image'");

        view= finder.findRequiredView(source, R.id.iv_more, "field 'iv_more'");
        target.iv_more = (AppCompatImageView) finder.castView(view, R.id.iv_more, "field 'iv_more'");

        view= finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (AppCompatTextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");

        view= finder.findRequiredView(source, R.id.tv_effect, "field 'tv_effect'");
        target.tv_effect = (AppCompatTextView) finder.castView(view, R.id.tv_effect, "field 'tv_effect'");

        view= finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        target.tv_price = (AppCompatTextView) finder.castView(view, R.id.tv_price, "field 'tv_price'");

        view= finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
        target.tv_number = (AppCompatTextView) finder.castView(view, R.id.tv_number, "field 'tv_number'");

        view= finder.findRequiredView(source, R.id.tv_select, "field 'tv_select'");
        target.tv_select = (AppCompatTextView) finder.castView(view, R.id.tv_select, "field 'tv_select'");

        view= finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
        target.rl_bg = (RelativeLayout) finder.castView(view, R.id.rl_bg, "field 'rl_bg'");

        return inner;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target between bind and unbind. Once unbind runs, the reference is dropped, so a
     * second unbind call fails instead of touching the holder again.
     */
    protected static class InnerUnbinder<T extends BillHotBuyAdapter.BillHotHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target== null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target= null;
        }

        /**
         * Each field set in bind is reset here. A field added to bind must be added here too, or
         * the holder keeps its old view after unbinding.
         */
        protected void unbind(T target) {
            target.view_status = null;
            target.tv_status = null;
            target.iv_image = null;
            target.iv_more = null;
            target.tv_name = null;
            target.tv_effect = null;
            target.tv_price = null;
            target.tv_number = null;
            target.tv_select = null;
            target.rl_bg = null;
        }
    }
}
