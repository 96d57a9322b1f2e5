/*
 * Binds the bill list screen's views into the activity's package-visible fields and sends clicks
 * on the tips and submit text views to the activity's single onClick method, finding each id in
 * the source through Butter Knife's Finder. The returned InnerUnbinder keeps the two click-wired
 * views so it can detach their listeners later. It clears the activity's fields only once and
 * throws if unbind is called again.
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

public class BillHotListActivity$$ViewBinder<T extends BillHotListActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be recorded on
        // it as soon as it is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.mtb_title = ((MultipleTitleBar) finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'"));
        target.title_right_name = ((TextView) finder.castView(finder.findRequiredView(source, R.id.title_right_name, "field 'title_right_name'"), R.id.title_right_name, "field 'title_right_name'"));
        View view;
        // One lookup serves both the field and the click listener, so the view is held in a local
        // variable and also kept on the unbinder, where unbind can clear its listener.
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
        target.tv_tips = ((TextView) finder.castView(view, R.id.tv_tips, "field 'tv_tips'"));
        unbinder.tipsView = view;
        // DebouncingOnClickListener drops rapid repeat clicks. Both listeners forward to the same
        // onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.srl_container = ((SmartRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'"));
        target.rv_container = ((RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'"));
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = ((TextView) finder.castView(view, R.id.tv_submit, "field 'tv_submit'"));
        unbinder.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * This factory can be overridden, so a subclass binder can supply an unbinder that clears more
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends BillHotListActivity>
            implements Unbinder {
        private T target;
        View tipsView;
        View submitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is set to null after the first unbind, a second call fails here
            // instead of touching a released activity.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.title_right_name = null;
            // Listeners are removed through the views kept on the unbinder. The target's fields
            // are nulled in the same method, so they cannot be relied on for this.
            tipsView.setOnClickListener(null);
            target.tv_tips = null;
            target.srl_container = null;
            target.rv_container = null;
            submitView.setOnClickListener(null);
            target.tv_submit = null;
        }
    }
}
