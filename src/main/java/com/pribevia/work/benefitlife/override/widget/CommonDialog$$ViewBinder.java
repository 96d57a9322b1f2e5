/*
 * Connects a CommonDialog to the views of its content layout and returns an Unbinder that undoes
 * the connection. bind looks up five required views by id and casts each into the dialog's
 * package-private fields. It also routes clicks on the confirm view to CommonDialog.onClick
 * through a debouncing listener, and keeps that view in the unbinder so the listener can be
 * removed later. The returned InnerUnbinder clears the same fields and that listener, and can be
 * used only once.
 */
package com.pribevia.work.benefitlife.override.widget;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class CommonDialog$$ViewBinder<T extends CommonDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so the confirm view can be recorded in it while it is
        // being bound.
        InnerUnbinder<T> unbinder = this.createUnbinder(target);
        target.root_container = (ConstraintLayout)finder.castView((View)finder.findRequiredView(source, R.id.root_container, "field \'root_container\'"), R.id.root_container, "field \'root_container\'");
        target.dialog_container = (ConstraintLayout)finder.castView((View)finder.findRequiredView(source, R.id.dialog_container, "field \'dialog_container\'"), R.id.dialog_container, "field \'dialog_container\'");
        target.tv_title = (AppCompatTextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field \'tv_title\'"), R.id.tv_title, "field \'tv_title\'");
        target.tv_content = (AppCompatTextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_content, "field \'tv_content\'"), R.id.tv_content, "field \'tv_content\'");
        // findRequiredView throws if the id is missing from the source, so bind fails at once when
        // the layout lacks any of these views; the description string names what needed the view.
        View view = (View)finder.findRequiredView(source, R.id.tv_confirm, "field \'tv_confirm\' and method \'onClick\'");
        target.tv_confirm = (AppCompatTextView)finder.castView(view, R.id.tv_confirm, "field \'tv_confirm\'");
        unbinder.tvConfirmView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread runs the
        // re-enable it posts after the first one, so a quick double tap calls onClick only once.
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

    protected static class InnerUnbinder<T extends CommonDialog> implements Unbinder {
        private T target;
        View tvConfirmView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // target is nulled after the first unbind, so a second call lands here and throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.dialog_container = null;
            target.tv_title = null;
            target.tv_content = null;
            // The listener is removed through the stored view rather than the field, because
            // target.tv_confirm is nulled on the next line.
            this.tvConfirmView.setOnClickListener(null);
            target.tv_confirm = null;
        }
    }
}
