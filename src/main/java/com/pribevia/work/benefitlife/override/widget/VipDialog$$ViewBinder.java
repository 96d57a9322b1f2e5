/*
 * Connects a VipDialog to its content views by id: iv_tips, tv_tips and btn_confirm are found as
 * required views and cast to their field types. btn_confirm also gets a debouncing listener that
 * forwards to target.onClick. The returned unbinder keeps that view so unbind can detach the
 * listener and null the fields, and unbind may run only once.
 */
package com.pribevia.work.benefitlife.override.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class VipDialog$$ViewBinder<T extends VipDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        target.iv_tips = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.iv_tips, "field 'iv_tips'"), R.id.iv_tips, "field 'iv_tips'");
        target.tv_tips = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
        target.btn_confirm = finder.<Button>castView(view, R.id.btn_confirm, "field 'btn_confirm'");
        // The view is stored before the listener is set so the unbinder can always remove the
        // listener it attaches.
        unbinder.btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends VipDialog> implements Unbinder {
        private T target;
        View btnConfirmView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                unbind(target);
                target = null;
            }
        }

        /**
         * The listener is cleared through the stored view because the target's btn_confirm is
         * nulled in the same pass.
         */
        protected void unbind(T target) {
            target.iv_tips = null;
            target.tv_tips = null;
            ((View) btnConfirmView).setOnClickListener(null);
            target.btn_confirm = null;
        }
    }
}
