/*
 * Binds the views of the card release screen onto the activity's package-visible fields and wires
 * three clickable views to the activity's single onClick handler. It returns an unbinder that
 * later clears those fields. Every lookup is required, so bind must run after the layout is
 * inflated, and any missing id ends binding. The unbinder keeps its own references to the
 * clickable views so it can remove their listeners in the same pass that nulls the activity
 * fields.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class VIPReleaseActivity$$ViewBinder<T extends VIPReleaseActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created first so each click-bound view can be recorded on it as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        // The same view is stored on the target and on the unbinder; unbind uses the unbinder copy
        // to drop the listener.
        view = finder.findRequiredView(source, R.id.title_left_image, "field 'title_left_image' and method 'onClick'");
        target.title_left_image = view;
        unbinder.titleLeftImageView = view;
        // All three listeners route to target.onClick, which tells them apart by view id; the
        // debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
        target.rv_container = finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
        target.tv_use_total = finder.castView(finder.findRequiredView(source, R.id.tv_use_total, "field 'tv_use_total'"), R.id.tv_use_total, "field 'tv_use_total'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        unbinder.tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // tv_add_rights gets no field of its own here, but the activity can still reach it as
        // tv_views index 8.
        view = finder.findRequiredView(source, R.id.tv_add_rights, "method 'onClick'");
        unbinder.tvAddRightsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These lists keep the order of the calls, and the activity indexes them by position:
        // tv_views 5 is tv_commission and 9 is tv_time_name, and et_views 3 is the use-notes
        // field. Reordering the calls shifts those indices.
        target.views = Utils.listOf(finder.<View>findRequiredView(source, R.id.commission_container, "field 'views'"));
        target.tv_views = Utils.listOf(
                finder.<TextView>findRequiredView(source, R.id.tv_product, "field 'tv_views'"),
                finder.<TextView>findRequiredView(source, R.id.tv_origin, "field 'tv_views'"),
                finder.<TextView>findRequiredView(source, R.id.tv_current, "field 'tv_views'"),
                finder.<TextView>findRequiredView(source, R.id.tv_time, "field 'tv_views'"),
                finder.<TextView>findRequiredView(source, R.id.tv_use, "field 'tv_views'"),
                finder.<TextView>findRequiredView(source, R.id.tv_commission, "field 'tv_views'"),
                finder.<TextView>findRequiredView(source, R.id.tv_commission_name, "field 'tv_views'"),
                finder.<TextView>findRequiredView(source, R.id.tv_rights, "field 'tv_views'"),
                finder.<TextView>findRequiredView(source, R.id.tv_add_rights, "field 'tv_views'"),
                finder.<TextView>findRequiredView(source, R.id.tv_time_name, "field 'tv_views'"));
        target.et_views = Utils.listOf(
                finder.<EditText>findRequiredView(source, R.id.et_product_name, "field 'et_views'"),
                finder.<EditText>findRequiredView(source, R.id.et_origin_name, "field 'et_views'"),
                finder.<EditText>findRequiredView(source, R.id.et_current_name, "field 'et_views'"),
                finder.<EditText>findRequiredView(source, R.id.et_use_name, "field 'et_views'"),
                finder.<EditText>findRequiredView(source, R.id.et_commission_name, "field 'et_views'"));
        return unbinder;
    }

    /**
     * Override point for subclasses that need a different unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends VIPReleaseActivity> implements Unbinder {
        private T target;
        View titleLeftImageView;
        View tvSubmitView;
        View tvAddRightsView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of running twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are cleared through the unbinder's own view references, so they can still be
         * reached while the target's fields are being nulled.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            titleLeftImageView.setOnClickListener(null);
            target.title_left_image = null;
            target.srl_container = null;
            target.rv_container = null;
            target.tv_use_total = null;
            tvSubmitView.setOnClickListener(null);
            target.tv_submit = null;
            tvAddRightsView.setOnClickListener(null);
            target.views = null;
            target.tv_views = null;
            target.et_views = null;
        }
    }
}
