/*
 * Connects MyCustomersActivity's fields and click handlers to the views in its inflated layout and
 * releases them again on unbind. bind first lets the parent binder handle the inherited views,
 * then looks up each of this activity's views by id, casts it to its field's type and stores it on
 * the target. The tv_tips and title_right_name views also get click listeners that forward to
 * target.onClick. The InnerUnbinder keeps those two views so that unbind can later detach their
 * listeners and clear every field bind set.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.base.WebBaseActivity$$ViewBinder;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class MyCustomersActivity$$ViewBinder<T extends MyCustomersActivity> extends WebBaseActivity$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast only works if super.bind returns the unbinder made by createUnbinder below,
        // which is why that method is overridden for this subclass.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        View view;
        target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.title_left_name = finder.castView(finder.findRequiredView(source, R.id.title_left_name, "field 'title_left_name'"), R.id.title_left_name, "field 'title_left_name'");
        // One lookup serves both the field and the click handler. The description string appears
        // only in the exception that findRequiredView throws when the id is missing from the
        // layout.
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
        target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
        unbinder.view2131233228 = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one tap leads to a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
        // title_right_name has no field on the activity; it is looked up only so it can get a
        // listener. Keeping it in the unbinder is the only way to reach it again during unbind.
        view = finder.findRequiredView(source, R.id.title_right_name, "method 'onClick'");
        unbinder.view2131232886 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MyCustomersActivity> extends WebBaseActivity$$ViewBinder.InnerUnbinder<T> {
        View view2131233228;

        View view2131232886;

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The parent unbinder runs first, so the inherited views are released before this
            // activity's own views.
            super.unbind(target);

            target.root_container = null;
            target.mtb_title = null;
            target.title_left_name = null;
            // The listeners are detached through the saved views because the target's field for
            // tv_tips is nulled right after, and title_right_name never had a field.
            view2131233228.setOnClickListener(null);
            target.tv_tips = null;
            target.srl_container = null;
            view2131232886.setOnClickListener(null);
        }
    }
}
