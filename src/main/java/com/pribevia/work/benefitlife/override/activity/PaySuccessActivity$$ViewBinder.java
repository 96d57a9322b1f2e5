/*
 * Binds the seven view fields of PaySuccessActivity from its layout with Butter Knife's Finder,
 * and returns an Unbinder that nulls them again. No listeners are attached here because the
 * activity sets its own click handlers, so unbinding only clears fields.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder holds only the target, since no view has to be remembered for listener
        // removal.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup is required, so a layout lacking any of these ids fails here with the quoted
        // field description; the later fields are also cast to their declared types.
        view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.root_container = view;
        view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
        target.mtb_title = finder.castView(view, R.id.mtb_title
                , "field 'mtb_title'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time
                , "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name
                , "field 'tvName'");
        // Field names differ from the ids here: tv_pay_type fills tvType, just as tv_time filled
        // tvTime.
        view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_pay_type
                , "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
        target.tvBack = finder.castView(view, R.id.tv_back
                , "field 'tvBack'");
        view = finder.findRequiredView(source, R.id.title_right_name, "field 'title_right_name'");
        target.title_right_name = finder.castView(view, R.id.title_right_name
                , "field 'title_right_name'");
        return unbinder;
    }

    /**
     * Overridable factory for the unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PaySuccessActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Guards against a second unbind, since target is cleared after the first one.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Nulls every bound field; the click listeners the activity set stay on the views.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.tvTime = null;
            target.tvName = null;
            target.tvType = null;
            target.tvBack = null;
            target.title_right_name = null;
        }
    }
}
