/*
 * Binds the four views of a TermValidityHolder by id and returns an unbinder that clears them.
 * item_container and whl_container are kept as plain Views, while tv_time and tv_flag are cast to
 * the holder's text view type. Each lookup is required, so a layout missing any id throws before
 * the unbinder is returned. InnerUnbinder keeps the holder until unbind, which nulls the fields
 * once and rejects a second call.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class TermValidityAdapter$TermValidityHolder$$ViewBinder<T extends TermValidityAdapter.TermValidityHolder> implements ViewBinder<T> {

    protected InnerUnbinder<T> createUnbinder(T target) {
        return (new InnerUnbinder<T>(target));
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        TermValidityAdapter$TermValidityHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
        target.item_container = view;

        view = finder.findRequiredView(source, R.id.whl_container, "field 'whl_container'");
        target.whl_container = view;

        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");

        view = finder.findRequiredView(source, R.id.tv_flag, "field 'tv_flag'");
        target.tv_flag = finder.castView(view, R.id.tv_flag, "field 'tv_flag'");

        return unbinder;
    }

    protected static class InnerUnbinder<T extends TermValidityAdapter.TermValidityHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is null only after an earlier unbind, so a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the four fields set in bind, so both lists must change together when a
         * view is added.
         */
        protected void unbind(T target) {
            target.item_container = null;
            target.whl_container = null;
            target.tv_time = null;
            target.tv_flag = null;
        }
    }
}
