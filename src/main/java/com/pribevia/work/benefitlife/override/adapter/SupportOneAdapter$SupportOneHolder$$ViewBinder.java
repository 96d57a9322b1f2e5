/*
 * Binds the views of a SupportOneHolder from its item layout by resource id and returns an
 * unbinder that later clears those same fields. bind looks up each of the seven ids as a required
 * view, casts it to the field's type, and assigns it to the holder. InnerUnbinder holds the holder
 * until unbind nulls every field. bind has to come before unbind, and unbind may run only once per
 * bind.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class SupportOneAdapter$SupportOneHolder$$ViewBinder<T extends SupportOneAdapter.SupportOneHolder> implements ViewBinder<T> {

    protected InnerUnbinder<T> createUnbinder(T target) {
        return (new InnerUnbinder<T>(target));
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is made before any lookup so it captures the target. A missing required
        // view makes findRequiredView throw, and then no unbinder is returned.
        SupportOneAdapter$SupportOneHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
        target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");

        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");

        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");

        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");

        view = finder.findRequiredView(source, R.id.tv_left, "field 'tv_left'");
        target.tv_left = finder.castView(view, R.id.tv_left, "field 'tv_left'");

        view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'");
        target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");

        // view_line is stored without a cast because the field is a plain View.
        view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.view_line = view;

        return unbinder;
    }

    protected static class InnerUnbinder<T extends SupportOneAdapter.SupportOneHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call fails here, since the first one set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the seven fields set in bind, so both lists must change together when a
         * view is added. It is protected and not final, so a subclass can clear more.
         */
        protected void unbind(T target) {
            target.iv_image = null;
            target.tv_time = null;
            target.tv_name = null;
            target.tv_content = null;
            target.tv_left = null;
            target.tv_right = null;
            target.view_line = null;
        }
    }
}
