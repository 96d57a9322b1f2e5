/*
 * Binds the views of an OrderDeliverySaleTimeActivity layout onto the activity's package-private
 * fields and routes clicks on the submit view to onViewClicked. bind looks up each required view
 * by id through the Finder, casts it to the field's type, and returns an InnerUnbinder that keeps
 * the target and the submit view. Calling unbind on that object nulls the same fields and removes
 * the click listener. It can be called only once; a second call throws.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class OrderDeliverySaleTimeActivity$$ViewBinder<T extends OrderDeliverySaleTimeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that the submit view can be stored on it while the
        // bindings are made.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // This field is a plain View, so the found view is assigned without a castView step.
        target.root_container = (View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.mtb_title = (MultipleTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.rvTime = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_time, "field 'rvTime'"), R.id.rv_time, "field 'rvTime'");
        target.rvDay = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_day, "field 'rvDay'"), R.id.rv_day, "field 'rvDay'");
        target.llContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'"), R.id.ll_container, "field 'llContainer'");
        target.llSelf = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_self, "field 'llSelf'"), R.id.ll_self, "field 'llSelf'");
        target.rdoGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rdo_group, "field 'rdoGroup'"), R.id.rdo_group, "field 'rdoGroup'");
        target.rdoAll = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rdo_all, "field 'rdoAll'"), R.id.rdo_all, "field 'rdoAll'");
        target.rdoSelf = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rdo_self, "field 'rdoSelf'"), R.id.rdo_self, "field 'rdoSelf'");
        View view;
        // The submit view is held in a local so the same instance can be cast into tvSubmit, kept
        // on the unbinder for later listener removal, and given the click listener.
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = (AppCompatTextView) finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        unbinder.submitView = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // List order matters: the day hint comes first and the time hint second, and setFirstRed
        // walks them in that order.
        target.mTextViewList = Utils.listOf(new TextView[]{
                (TextView) finder.findRequiredView(source, R.id.tv_day_hint, "field 'mTextViewList'"),
                (TextView) finder.findRequiredView(source, R.id.tv_time_hint, "field 'mTextViewList'")});
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends OrderDeliverySaleTimeActivity> implements Unbinder {
        private T target;

        /**
         * Kept only so unbind can clear the listener that bind set on this view.
         */
        View submitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so this check is what makes a repeated call
            // fail instead of touching fields again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // The per-field clearing runs before target is nulled, because the overload needs the
            // live reference.
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.rvTime = null;
            target.rvDay = null;
            target.llContainer = null;
            target.llSelf = null;
            target.rdoGroup = null;
            target.rdoAll = null;
            target.rdoSelf = null;

            // submitView is set only in bind, so this relies on bind having completed before
            // unbind is called.
            submitView.setOnClickListener(null);
            target.tvSubmit = null;
            target.mTextViewList = null;
        }
    }
}
