/*
 * Binds the monthly-activity screen's views into the activity's fields, and wires two of them to
 * the activity's click handler. bind looks up each id in source and casts it to the field's type.
 * Each lookup is required, so a layout lacking an id fails at bind time. The tips and date views
 * get debounced listeners that forward to target.onClick. Those two views are also kept in the
 * returned unbinder, so unbind can detach their listeners before nulling every field. The unbinder
 * can be used only once.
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

public class MonthlyActiveActivity$$ViewBinder<T extends MonthlyActiveActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each listener-bearing view can be recorded in it
        // as soon as it is bound.
        final InnerUnbinder<T> INNER_UNBINDER = createUnbinder(target);

        target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.title_left_name = finder.castView(finder.findRequiredView(source, R.id.title_left_name, "field 'title_left_name'"), R.id.title_left_name, "field 'title_left_name'");

        // One lookup serves both the field and the listener, and the view is stored so unbind can
        // later clear that listener.
        final View TV_TIPS_VIEW          = (View) finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
        target.tv_tips = finder.castView(TV_TIPS_VIEW, R.id.tv_tips, "field 'tv_tips'");
        INNER_UNBINDER.tvTipsView = TV_TIPS_VIEW;

        // The debouncing listener drops rapid repeat clicks, and every accepted tap goes to the
        // activity's shared onClick, which switches on the view id.
        TV_TIPS_VIEW.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.top_container = finder.findRequiredView(source, R.id.top_container, "field 'top_container'");
        target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");

        final View TV_DATE_VIEW          = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
        target.tv_date = finder.castView(TV_DATE_VIEW, R.id.tv_date, "field 'tv_date'");
        INNER_UNBINDER.tvDateView = TV_DATE_VIEW;

        TV_DATE_VIEW.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tv_number = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");
        target.rv_container = finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
        return INNER_UNBINDER;
    }

    /**
     * A protected hook, so a subclass can supply its own unbinder holding extra state.
     */
    protected InnerUnbinder<T> createUnbinder(T activity) {
        return new InnerUnbinder<>(activity);
    }

    /**
     * Holds the target only until unbind, so the activity and its views can be collected after
     * teardown.
     */
    protected static class InnerUnbinder<T extends MonthlyActiveActivity> implements Unbinder {
        private T target;

        View tvTipsView;

        View tvDateView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call finds target already null and fails instead of clearing fields
            // twice.
            if (null == target)
                throw new IllegalStateException("Bindings already cleared.");

            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed through the saved views, because the activity's own fields are
         * nulled in the same pass.
         */
        protected void unbind(T activity) {
            activity.root_container = null;
            activity.mtb_title = null;
            activity.title_left_name = null;
            tvTipsView.setOnClickListener(null);
            activity.tv_tips = null;
            activity.top_container = null;
            activity.srl_container = null;
            tvDateView.setOnClickListener(null);
            activity.tv_date = null;
            activity.tv_number = null;
            activity.rv_container = null;
        }
    }
}
