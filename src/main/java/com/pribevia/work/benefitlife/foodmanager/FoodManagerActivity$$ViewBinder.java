/*
 * Binds FoodManagerActivity's layout views into its fields and wires the submit button's clicks to
 * its onClick. bind looks up each view by id and casts the typed ones. It keeps the submit view on
 * an InnerUnbinder so that a later unbind can clear the fields and detach the listener. unbind
 * works once per bind: a second call finds the target already cleared and throws
 * IllegalStateException.
 */
package com.pribevia.work.benefitlife.foodmanager;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

@SuppressWarnings ("ALL")
public class FoodManagerActivity$$ViewBinder<T extends FoodManagerActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.wv_container, "field 'webView'");
        target.webView = finder.castView(view, R.id.wv_container, "field 'webView'");
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'");
        target.progress_bar = finder.castView(view, R.id.progress_bar, "field 'progress_bar'");
        view = finder.findRequiredView(source, R.id.default_container, "field 'default_container'");
        target.default_container = view;
        // The submit view is stored on the unbinder rather than the activity because only unbind
        // needs it, to remove the listener set below.
        view = finder.findRequiredView(source, R.id.default_submit, "method 'onClick'");
        unbinder.defaultSubmitView = view;
        // The debouncing listener forwards to target.onClick, which checks the view id itself
        // before acting.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    // Subclasses can override this to return an InnerUnbinder subclass that also clears extra
    // bindings.
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FoodManagerActivity> implements Unbinder {
        private T target;

        View defaultSubmitView;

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

        protected void unbind(T target) {
            target.webView = null;
            target.progress_bar = null;
            target.default_container = null;

            // Unlike the three activity fields cleared above, the stored submit view reference
            // stays set; only its click listener is removed.
            defaultSubmitView.setOnClickListener(null);
        }
    }
}
