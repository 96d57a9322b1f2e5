/*
 * Wires MultipleRowDialog's view fields and button clicks to the views found in the source, using
 * Butter Knife's Finder, and returns an Unbinder that reverses the wiring later. bind looks up
 * each required view and casts it where the field has a narrower type. It gives each of the left,
 * right and middle buttons a listener that forwards to the dialog's single onClick method. The
 * unbinder keeps those three button views so it can detach their listeners while nulling the
 * dialog's fields, and it may be unbound only once.
 */
package com.pribevia.work.benefitlife.override.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class MultipleRowDialog$$ViewBinder<T extends com.pribevia.work.benefitlife.override.widget.MultipleRowDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so each button view can be stored on it as soon as that button has been
        // found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails on a missing id instead of returning null, and the description
        // string names the field in that error.
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_tips = finder.castView(finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");
        target.rv_container = finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
        View btn_left = finder.findRequiredView(source, R.id.btn_left, "field 'btn_left' and method 'onClick'");
        target.btn_left = finder.castView(btn_left, R.id.btn_left, "field 'btn_left'");
        unbinder.btnLeftView = btn_left;
        // The debouncing listener drops clicks that arrive in quick succession. All three buttons
        // call the same onClick, which tells them apart by view id.
        btn_left.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View btn_right = finder.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onClick'");
        target.btn_right = finder.castView(btn_right, R.id.btn_right, "field 'btn_right'");
        unbinder.btnRightView = btn_right;
        btn_right.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View btn_middle = finder.findRequiredView(source, R.id.btn_middle, "field 'btn_middle' and method 'onClick'");
        target.btn_middle = finder.castView(btn_middle, R.id.btn_middle, "field 'btn_middle'");
        unbinder.btnMiddleView = btn_middle;
        btn_middle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // These two fields are plain View, so no cast is needed.
        target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.view_two_line = finder.findRequiredView(source, R.id.view_two_line, "field 'view_two_line'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.pribevia.work.benefitlife.override.widget.MultipleRowDialog> implements Unbinder {
        private T target;

        View btnLeftView;

        View btnRightView;

        View btnMiddleView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind call fails here instead of touching fields that are already null.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.tv_title = null;
            target.tv_tips = null;
            target.rv_container = null;
            // Listeners are removed through the views saved on the unbinder, because the matching
            // target fields are set to null right alongside.
            btnLeftView.setOnClickListener(null);
            target.btn_left = null;
            btnRightView.setOnClickListener(null);
            target.btn_right = null;
            btnMiddleView.setOnClickListener(null);
            target.btn_middle = null;
            target.viewLine = null;
            target.view_two_line = null;
        }
    }
}
