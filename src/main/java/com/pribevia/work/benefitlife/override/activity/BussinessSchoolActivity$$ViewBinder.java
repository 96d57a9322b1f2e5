/*
 * Binds BussinessSchoolActivity's back image, tab layout and view pager to the views with matching
 * ids, and clears those fields when the returned unbinder runs. Each lookup is required, so a
 * layout missing any of the three ids fails during bind. No listeners are attached here, so unbind
 * only nulls the fields, and a second call throws.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.EnhanceTabLayout;

public class BussinessSchoolActivity$$ViewBinder<T extends BussinessSchoolActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> viewBinding = createUnbinder(target);
        target.ivBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
        return viewBinding;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends BussinessSchoolActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // The target is dropped only after the fields are cleared, and that null is what makes
            // a later unbind throw.
            this.target = null;
        }

        protected void unbind(T target) {
            target.ivBack = null;
            target.mTabLayout = null;
            target.viewPager = null;
        }
    }
}
