/*
 * Wires BillHotAddActivity's layout into its fields and click handling through Butter Knife's
 * Finder. bind looks up each required view by id, casts it to the field's type and stores it on
 * the target, and sends taps on tv_tips, tv_submit and tv_add to the activity's single onClick.
 * The returned InnerUnbinder keeps those three clickable views so that unbind can remove their
 * listeners and null the target's fields, and it can be used only once.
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

public class BillHotAddActivity$$ViewBinder<T extends BillHotAddActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is bound; a subclass can supply its own unbinder through createUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        target.root_container = (View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.mtb_title = (MultipleTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        // One lookup serves both the field and the listener, so the description names both;
        // findRequiredView reports this description when the id is missing from the layout.
        view = (View) finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
        target.tv_tips = (TextView) finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
        unbinder.tvTips = view;
        // The debounced listener forwards to target.onClick, which tells the three buttons apart
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.srl_container = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
        target.rv_container = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        unbinder.tvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_add has a click handler but no field on the activity, so its view is kept only on the
        // unbinder, which later clears its listener.
        unbinder.tvAdd = (View) finder.findRequiredView(source, R.id.tv_add, "method 'onClick'");
        unbinder.tvAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the clickable views until unbind runs; target is set to null after the
     * first unbind.
     */
    protected static class InnerUnbinder<T extends BillHotAddActivity> implements Unbinder {
        private T target;
        View tvTips;
        View tvSubmit;
        View tvAdd;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call to unbind fails here instead of touching fields that are already
            // cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed through the views stored on the unbinder, not through the target's
         * fields, because tv_add has no field and the fields are set to null here.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            tvTips.setOnClickListener(null);
            target.tv_tips = null;
            target.srl_container = null;
            target.rv_container = null;
            tvSubmit.setOnClickListener(null);
            target.tv_submit = null;
            tvAdd.setOnClickListener(null);
        }
    }
}
