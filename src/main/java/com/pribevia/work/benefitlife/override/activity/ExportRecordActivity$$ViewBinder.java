/*
 * Binds the export-record screen's views and click handler to the activity's fields, using
 * ButterKnife's Finder to look up each view by id as required. A missing id therefore makes bind
 * fail. bind fills the fields in order, routes clicks on the tips view to the activity's onClick,
 * and collects four text views into one list. The returned unbinder keeps the tips view so it can
 * later detach that listener. After unbind, the bound fields are null again.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class ExportRecordActivity$$ViewBinder<T extends ExportRecordActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, final Object source) {
        // The unbinder is created first so the tips view can be stored on it during binding; it
        // holds the only reference later used to remove the click listener.
        InnerUnbinder<T> inner = createUnbinder(target);
        target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.mtb_title = finder.castView(finder.<View>findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.title_left_name = finder.castView(finder.<View>findRequiredView(source, R.id.title_left_name, "field 'title_left_name'"), R.id.title_left_name, "field 'title_left_name'");
        target.view_one = finder.findRequiredView(source, R.id.view_one, "field 'view_one'");
        // The tips view is looked up once and reused for both the field cast and the listener, so
        // both refer to the same view instance.
        inner.tvTipsView = finder.<View>findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
        target.tv_tips = finder.castView(inner.tvTipsView, R.id.tv_tips, "field 'tv_tips'");
        // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap reaches
        // onClick once, with the clicked view passed through.
        inner.tvTipsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clicked) {
                target.onClick(clicked);
            }
        });
        target.top_container = finder.findRequiredView(source, R.id.top_container, "field 'top_container'");
        target.view_two = finder.findRequiredView(source, R.id.view_two, "field 'view_two'");
        target.srl_container = finder.castView(finder.<View>findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
        target.rv_container = finder.castView(finder.<View>findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
        // Utils.listOf gathers four different view ids into the single list field, in the order
        // tv_one, tv_two, tv_three, tv_four.
        target.tv_navigates = Utils.listOf(
                finder.<TextView>findRequiredView(source, R.id.tv_one, "field 'tv_navigates'"),
                finder.<TextView>findRequiredView(source, R.id.tv_two, "field 'tv_navigates'"),
                finder.<TextView>findRequiredView(source, R.id.tv_three, "field 'tv_navigates'"),
                finder.<TextView>findRequiredView(source, R.id.tv_four, "field 'tv_navigates'"));
        return inner;
    }

    /**
     * Subclasses can override this to return an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ExportRecordActivity> implements Unbinder {

        private T target;
        View tvTipsView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first call, so a second unbind throws instead of clearing
            // again.
            if (null == target) throw new IllegalStateException("Bindings already cleared.");

            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.title_left_name = null;
            target.view_one = null;

            // The listener is removed before the field is nulled, so the view no longer reaches
            // the activity through the anonymous listener.
            tvTipsView.setOnClickListener(null);
            target.tv_tips = null;

            target.top_container = null;
            target.view_two = null;
            target.srl_container = null;
            target.rv_container = null;
            target.tv_navigates = null;
        }
    }
}
