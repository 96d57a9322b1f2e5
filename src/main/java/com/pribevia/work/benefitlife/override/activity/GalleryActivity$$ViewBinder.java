/*
 * Binds the views of GalleryActivity's layout into the activity's fields, routes clicks on five
 * views to its onClick, and later undoes both. bind looks up each view with findRequiredView,
 * casts typed fields with castView, and stores every clicked view in an InnerUnbinder field so its
 * listener can be detached later. The InnerUnbinder it returns keeps the target, and its unbind
 * may be called once only, since a second call throws IllegalStateException.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

/**
 * T may be GalleryActivity or a subclass, so the same bindings serve both. The fields it writes
 * have no access modifier on GalleryActivity, so this class must stay in the same package.
 */
public class GalleryActivity$$ViewBinder<T extends GalleryActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is made first so that each view given a click listener can be stored in it
        // as soon as the view is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // root_container is a plain View, so no castView is needed. findRequiredView fails on a
        // missing id, and the quoted description names the field in the error.
        target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
        target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
        // The view is kept here so unbind can clear its listener even after target.tv_tips has
        // been set to null.
        unbinder.view2131233228 = view;
        // DebouncingOnClickListener drops clicks that follow too closely on an accepted one, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same target.onClick, which tells the views apart by
                // id.
                target.onClick(p0);
            }
        });
        target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
        target.rv_container = finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
        target.one_container = finder.findRequiredView(source, R.id.one_container, "field 'one_container'");
        target.two_container = finder.findRequiredView(source, R.id.two_container, "field 'two_container'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        unbinder.view2131233209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_three, "field 'tv_three' and method 'onClick'");
        target.tv_three = finder.castView(view, R.id.tv_three, "field 'tv_three'");
        unbinder.view2131233221 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btn_preview and btn_origin are bound for clicks only. The activity has no field for
        // them, so the unbinder holds the only reference kept here.
        view = finder.findRequiredView(source, R.id.btn_preview, "method 'onClick'");
        unbinder.view2131233088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_origin, "method 'onClick'");
        unbinder.view2131233236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * An overridable factory, so a subclass binder can return its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends GalleryActivity> implements Unbinder {
        private T target;
        /**
         * Each of these holds a view that got a click listener in bind, so unbind(T) can detach
         * it.
         */
        View view2131233228;
        View view2131233209;
        View view2131233221;
        View view2131233088;
        View view2131233236;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag. It is null after the first unbind, so a second
            // call throws instead of touching the views again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // target is set to null only after unbind(T) returns. If that call throws, target
                // stays set.
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Listeners are cleared through the stored views, not through the target's fields, which
         * are nulled in the same pass.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            this.view2131233228.setOnClickListener(null);
            target.tv_tips = null;
            target.srl_container = null;
            target.rv_container = null;
            target.one_container = null;
            target.two_container = null;
            this.view2131233209.setOnClickListener(null);
            target.tv_submit = null;
            this.view2131233221.setOnClickListener(null);
            target.tv_three = null;
            this.view2131233088.setOnClickListener(null);
            this.view2131233236.setOnClickListener(null);
        }
    }
}
