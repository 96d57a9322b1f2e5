/*
 * Binds the staff screen's layout views to the activity's fields and routes clicks on three of
 * them to the activity's single onClick method. bind() looks up each view by id, casts it to the
 * field's type, and stores it on the target. It records the three clickable views on an
 * InnerUnbinder, so unbind() can later detach their listeners and clear every bound field. The
 * returned unbinder is single-use: a second unbind() throws.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suke.widget.SwitchButton;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

/**
 * ButterKnife calls bind() with the activity as both target and source, so fields must be
 * package-visible on SpecialDeliveryStaffActivity for these assignments to compile.
 */
public class SpecialDeliveryStaffActivity$$ViewBinder<T extends SpecialDeliveryStaffActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so that each listener-bearing view can be
        // recorded on it as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws an IllegalStateException that includes the quoted description
        // when the id is missing from the layout, so a layout edit that drops any of these ids
        // fails at bind time, not later with a null field.
        target.root_container = (View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.mtb_title = (MultipleTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.content_container = (View) finder.findRequiredView(source, R.id.content_container, "field 'content_container'");
        View view;
        // The local view is reused for each clickable view because it must be kept both as a field
        // value and on the unbinder.
        view = (View) finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
        target.tv_tips = (TextView) finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
        // Kept only so unbind can remove the click listener; the activity's own field is nulled
        // separately.
        unbinder.tvTipsView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on submit produces
        // one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same method, which tells the views apart by id.
                target.onClick(p0);
            }
        });
        target.wrapper_container = (View) finder.findRequiredView(source, R.id.wrapper_container, "field 'wrapper_container'");
        target.top_container = (View) finder.findRequiredView(source, R.id.top_container, "field 'top_container'");
        target.tv_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_status = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'"), R.id.tv_status, "field 'tv_status'");
        target.tv_describe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'"), R.id.tv_describe, "field 'tv_describe'");
        target.switch_status = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.switch_status, "field 'switch_status'"), R.id.switch_status, "field 'switch_status'");
        target.view_one = (View) finder.findRequiredView(source, R.id.view_one, "field 'view_one'");
        target.srl_container = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
        view = (View) finder.findRequiredView(source, R.id.container, "field 'container' and method 'onClick'");
        target.container = (LinearLayout) finder.castView(view, R.id.container, "field 'container'");
        unbinder.containerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bottom_container = (View) finder.findRequiredView(source, R.id.bottom_container, "field 'bottom_container'");
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        unbinder.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The caller must keep this unbinder to clear the bindings when the activity is torn down.
        return unbinder;
    }

    /**
     * A protected hook so a subclass binder can return its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound activity and the three views whose listeners must be removed on unbind.
     */
    protected static class InnerUnbinder<T extends SpecialDeliveryStaffActivity> implements Unbinder {
        private T target;

        View tvTipsView;

        View containerView;

        View submitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a repeated call fails loudly instead of
            // touching views twice.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Cleared after unbinding so the activity can be collected and later calls hit the
            // guard above.
            target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.content_container = null;
            // Listeners are removed from the stored views rather than the target's fields, because
            // those fields are set to null in this same pass.
            tvTipsView.setOnClickListener(null);
            target.tv_tips = null;
            target.wrapper_container = null;
            target.top_container = null;
            target.tv_name = null;
            target.tv_status = null;
            target.tv_describe = null;
            target.switch_status = null;
            target.view_one = null;
            target.srl_container = null;
            containerView.setOnClickListener(null);
            target.container = null;
            target.bottom_container = null;
            submitView.setOnClickListener(null);
            target.tv_submit = null;
        }
    }
}
