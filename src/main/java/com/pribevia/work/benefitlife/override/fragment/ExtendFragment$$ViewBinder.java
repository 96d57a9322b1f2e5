/*
 * Connects the four view fields of ExtendFragment to views found in the source by id, casting each
 * view to its field's type. bind returns an unbinder that later clears those same fields.
 */
package com.pribevia.work.benefitlife.override.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

/**
 * Binds the ExtendFragment views of fragment_extend; every id is required.
 */
public class ExtendFragment$$ViewBinder<T extends ExtendFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the quoted field name when an id is absent, so every id must
        // exist in the bound view.
        target.tl_big = (TabLayout) finder.castView(finder.findRequiredView(source, R.id.tl_big, "field 'tl_big'"), R.id.tl_big, "field 'tl_big'");
        target.tl_sub = (TabLayout) finder.castView(finder.findRequiredView(source, R.id.tl_sub, "field 'tl_sub'"), R.id.tl_sub, "field 'tl_sub'");
        target.tv_tips = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");
        target.vp_container = (ViewPager) finder.castView(finder.findRequiredView(source, R.id.vp_container, "field 'vp_container'"), R.id.vp_container, "field 'vp_container'");
        return unbinder;
    }

    /**
     * A subclass can override this to return an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ExtendFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target is set to null after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // Nulling the fields drops the fragment's references to its views.
            target.tl_big = null;
            target.tl_sub = null;
            target.tv_tips = null;
            target.vp_container = null;
        }
    }
}
