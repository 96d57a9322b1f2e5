/*
 * Connects a DefaultLayout to the views of its inflated layout and returns an Unbinder that
 * reverses the connection. bind looks up five required views and stores them in the layout's
 * fields. It sets a debouncing click listener on four of them that forwards to
 * DefaultLayout.onClick, where the view id selects the state code. Each clickable view is also
 * saved in InnerUnbinder so unbind can remove its listener even though the matching field is
 * cleared.
 */
package com.pribevia.work.benefitlife.override.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class DefaultLayout$$ViewBinder<T extends DefaultLayout> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before any lookup so each clickable view can be recorded in it as soon as it is
        // bound.
        InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // The container is both a field and a click target, and the description string names both,
        // so a missing id reports everything that needed it.
        View view = (View)finder.findRequiredView(source, R.id.rlt_multiple_container, "field \'rlt_multiple_container\' and method \'onClick\'");
        target.rlt_multiple_container = (RelativeLayout)finder.castView(view, R.id.rlt_multiple_container, "field \'rlt_multiple_container\'");
        unbinder.rltMultipleContainerView = view;
        // Every listener forwards to the same target.onClick, which tells the sources apart only
        // by view id; repeated quick taps are dropped by the debouncing listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The wrapper only gets a field and no listener, so the unbinder keeps no view for it.
        target.llt_multiple_wrapper = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.llt_multiple_wrapper, "field \'llt_multiple_wrapper\'"), R.id.llt_multiple_wrapper, "field \'llt_multiple_wrapper\'");
        // The local view variable is reused for each clickable view, so it is copied into the
        // unbinder before being overwritten by the next lookup.
        view = (View)finder.findRequiredView(source, R.id.ivt_multiple_one, "field \'ivt_multiple_one\' and method \'onClick\'");
        target.ivt_multiple_one = (ImageView)finder.castView(view, R.id.ivt_multiple_one, "field \'ivt_multiple_one\'");
        unbinder.ivtMultipleOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tvt_multiple_two, "field \'tvt_multiple_two\' and method \'onClick\'");
        target.tvt_multiple_two = (TextView)finder.castView(view, R.id.tvt_multiple_two, "field \'tvt_multiple_two\'");
        unbinder.tvtMultipleTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tvt_multiple_three, "field \'tvt_multiple_three\' and method \'onClick\'");
        target.tvt_multiple_three = (TextView)finder.castView(view, R.id.tvt_multiple_three, "field \'tvt_multiple_three\'");
        unbinder.tvtMultipleThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends DefaultLayout> implements Unbinder {
        private T target;
        View ivtMultipleOneView;
        View rltMultipleContainerView;
        View tvtMultipleThreeView;
        View tvtMultipleTwoView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // unbind works once: the target is nulled after the first call, so a second call
            // throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            // Listeners are removed through the stored views because the matching target fields
            // are nulled alongside them; the wrapper only needs its field cleared.
            this.rltMultipleContainerView.setOnClickListener(null);
            target.rlt_multiple_container = null;
            target.llt_multiple_wrapper = null;
            this.ivtMultipleOneView.setOnClickListener(null);
            target.ivt_multiple_one = null;
            this.tvtMultipleTwoView.setOnClickListener(null);
            target.tvt_multiple_two = null;
            this.tvtMultipleThreeView.setOnClickListener(null);
            target.tvt_multiple_three = null;
        }
    }
}
