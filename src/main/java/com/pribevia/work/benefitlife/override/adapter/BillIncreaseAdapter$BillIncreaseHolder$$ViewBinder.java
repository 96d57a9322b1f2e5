/*
 * Binds the seven views of one value-added row into a BillIncreaseAdapter.BillIncreaseHolder and
 * returns an Unbinder for them. bind looks up each view by id in source with the ButterKnife
 * Finder, checks its type with castView and stores it on the target. InnerUnbinder keeps that
 * target and nulls the same seven fields when unbind runs.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class BillIncreaseAdapter$BillIncreaseHolder$$ViewBinder<T extends BillIncreaseAdapter.BillIncreaseHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> inner = createUnbinder(target);
        View view;

        // findRequiredView fails with the quoted field description when the id is absent from
        // source, so every id here must exist in the row layout.
        view= finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
        target.tv_status = (AppCompatTextView) finder.castView(view, R.id.tv_status, "field 'tv_status'");

        view= finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
        target.iv_image = (AppCompatImageView) finder.castView(view, R.id.iv_image, "field 'iv_image'");

        view= finder.findRequiredView(source, R.id.iv_more, "field 'iv_more'");
        target.iv_more = (AppCompatImageView) finder.castView(view, R.id.iv_more, "field 'iv_more'");

        view= finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (AppCompatTextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");

        view= finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        target.tv_price = (AppCompatTextView) finder.castView(view, R.id.tv_price, "field 'tv_price'");

        view= finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = (AppCompatTextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");

        view= finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
        target.tv_number = (AppCompatTextView) finder.castView(view, R.id.tv_number, "field 'tv_number'");

        // The returned unbinder was built before any field was set, but it refers to the same
        // target, so it clears these assignments.
        return inner;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends BillIncreaseAdapter.BillIncreaseHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // unbind is final and one-shot: the null check rejects a second call, and the target
            // is released only after the fields are cleared.
            if (target== null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target= null;
        }

        /**
         * Clears exactly the fields filled in bind. Keep both lists in step.
         */
        protected void unbind(T target) {
            target.tv_status = null;
            target.iv_image = null;
            target.iv_more = null;
            target.tv_name = null;
            target.tv_price = null;
            target.tv_time = null;
            target.tv_number = null;
        }
    }
}
