/*
 * Binds the fragment's view fields to views found by id and wires the tips container's click to
 * the fragment's onClick, building on the base binder so its fields are bound first. The returned
 * unbinder keeps the clicked view so unbind can detach its listener before nulling each field.
 */
package com.pribevia.work.benefitlife.override.fragment;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.base.RefreshFragment$$ViewBinder;

public class SupportTwoFragment$$ViewBinder<T extends SupportTwoFragment> extends RefreshFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T aTarget, Object aSource) {
        // The parent binds its own fields first and gets its unbinder from createUnbinder,
        // overridden below, which is why the cast to this class's InnerUnbinder holds.
        InnerUnbinder<T> ui = (InnerUnbinder<T>) super.bind(finder, aTarget, aSource);
        aTarget.wv_container = (WebView) finder.castView(finder.findRequiredView(aSource, R.id.wv_container, "field 'wv_container'"), R.id.wv_container, "field 'wv_container'");
        View view;
        view = finder.findRequiredView(aSource, R.id.tips_container, "field 'tips_container' and method 'onClick'");
        aTarget.tips_container = view;
        // Kept on the unbinder so unbind can clear the listener through its own reference rather
        // than through the target's field.
        ui.tipsContainerView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding each click to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                aTarget.onClick(v);
            }
        });
        aTarget.tv_tips = (AppCompatTextView) finder.castView(finder.findRequiredView(aSource, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");
        return ui;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected InnerUnbinder<T> createUnbinder(T aTarget) {
        return new InnerUnbinder<>(aTarget);
    }

    protected static class InnerUnbinder<T extends SupportTwoFragment> extends RefreshFragment$$ViewBinder.InnerUnbinder<T> {
        View tipsContainerView;

        protected InnerUnbinder(T aTarget) {
            super(aTarget);
        }

        @Override
        protected void unbind(T aTarget) {
            super.unbind(aTarget);
            aTarget.wv_container = null;
            // Detaching the listener releases the anonymous listener, which holds the target
            // fragment.
            tipsContainerView.setOnClickListener(null);
            aTarget.tips_container = null;
            aTarget.tv_tips = null;
        }
    }
}
