/*
 * Attaches the five views of a ProAdapter.MultipleHolder, one image and four TextViews, by looking
 * each up by id in the row and casting it, then returns an unbinder. The InnerUnbinder holds the
 * holder from bind until its single unbind call, which nulls exactly the fields bind set. A new
 * field therefore needs a line in both places.
 */
package com.pribevia.work.benefitlife.crash.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class ProAdapter$MultipleHolder$$ViewBinder<T extends ProAdapter.MultipleHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        final InnerUnbinder unbinder = createUnbinder(target);
        // Each id is required: a missing view, or one of another type, makes ButterKnife fail here
        // with an error naming the quoted field.
        target.iv_image = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
        target.tv_title = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_number = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");
        target.tv_pay_price = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_pay_price, "field 'tv_pay_price'"), R.id.tv_pay_price, "field 'tv_pay_price'");
        target.tv_price = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ProAdapter.MultipleHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Dropping the reference marks the binding as cleared, so a repeat unbind hits the
            // IllegalStateException above.
            this.target = null;
        }

        /**
         * This method is protected and non-final so a subclass can clear more fields, while the
         * public unbind keeps the once-only check.
         */
        protected void unbind(T target) {
            target.iv_image = null;
            target.tv_title = null;
            target.tv_number = null;
            target.tv_pay_price = null;
            target.tv_price = null;
        }
    }
}
