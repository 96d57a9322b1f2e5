/*
 * Binds the views of VIPGenerateActivity's layout to the activity's fields and routes clicks on
 * three views to its onClick method, following ButterKnife's ViewBinder contract. bind looks up
 * each view by resource id in the source, casts it to the field's type and stores it on the
 * target. It returns an InnerUnbinder that keeps the clickable views so their listeners can be
 * removed later. Calling unbind on that object nulls the fields and detaches the listeners, and it
 * can succeed only once per binding.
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

public class VIPGenerateActivity$$ViewBinder<T extends VIPGenerateActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as its listener is attached.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws an exception naming the field when the id is absent from the
        // source, so binding fails on a layout that lacks any of these ids.
        target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_one = finder.castView(finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");
        target.tv_two = finder.castView(finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'"), R.id.tv_two, "field 'tv_two'");
        target.tv_number_name = finder.castView(finder.findRequiredView(source, R.id.tv_number_name, "field 'tv_number_name'"), R.id.tv_number_name, "field 'tv_number_name'");
        target.rv_container = finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
        // One lookup serves both the field and the click handler, which is why its description
        // names both.
        View view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        unbinder.tvSubmitView = view;
        // ButterKnife's debouncing listener ignores a click that follows too closely on one it has
        // just handled, so a quick double tap on submit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_eg = finder.castView(finder.findRequiredView(source, R.id.tv_eg, "field 'tv_eg'"), R.id.tv_eg, "field 'tv_eg'");
        target.tv_tip = finder.castView(finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'"), R.id.tv_tip, "field 'tv_tip'");
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
        target.tv_tips = view;
        unbinder.tvTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // title_right_name has no field on the activity; it is looked up only to attach the click
        // listener, and the unbinder keeps it so the listener can be detached.
        view = finder.findRequiredView(source, R.id.title_right_name, "method 'onClick'");
        unbinder.titleRightNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target until unbinding, plus the three views that got listeners, because only
     * those need cleanup beyond nulling fields.
     */
    protected static class InnerUnbinder<T extends VIPGenerateActivity> implements Unbinder {
        private T target;

        View tvSubmitView;
        View tvTipsView;
        View titleRightNameView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call fails instead of touching
            // views that were already released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.srl_container = null;
            target.tv_title = null;
            target.tv_one = null;
            target.tv_two = null;
            target.tv_number_name = null;
            target.rv_container = null;
            // Listeners are removed through the stored views rather than the target's fields,
            // which also covers title_right_name, a view that has no field.
            tvSubmitView.setOnClickListener(null);
            target.tv_submit = null;
            target.tv_eg = null;
            target.tv_tip = null;
            tvTipsView.setOnClickListener(null);
            target.tv_tips = null;
            titleRightNameView.setOnClickListener(null);
        }
    }
}
