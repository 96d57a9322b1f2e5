/*
 * Binds the question form's text views and edit fields of a FindExpertFragment to its fields. It
 * routes clicks on the commit button and the history row to target.onViewClicked. bind keeps those
 * two clickable views in the InnerUnbinder so unbind can detach their listeners. unbind nulls the
 * seven view fields, clears both listeners, and throws if called a second time.
 */
package com.pribevia.work.benefitlife.override.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class FindExpertFragment$$ViewBinder<T extends FindExpertFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> mUnbinder = createUnbinder(target);
        target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvDesc = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
        target.etType = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_type, "field 'etType'"), R.id.et_type, "field 'etType'");
        target.etPhone = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
        target.tvCount = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
        target.etDesc = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'"), R.id.et_desc, "field 'etDesc'");
        target.tvMessage = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'"), R.id.tv_message, "field 'tvMessage'");
        // Both clickables share one handler that switches on view id. DebouncingOnClickListener
        // ignores repeat clicks that arrive before it re-enables itself, so a quick double tap
        // does not submit twice.
        mUnbinder.viewCommit = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        mUnbinder.viewCommit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        mUnbinder.viewHistory = finder.findRequiredView(source, R.id.rl_history, "method 'onViewClicked'");
        mUnbinder.viewHistory.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        return mUnbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FindExpertFragment> implements Unbinder {
        private T target;

        /**
         * These views are kept only so unbind can remove their listeners, because the target has
         * no fields for them.
         */
        View viewCommit;

        View viewHistory;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so this guard turns a repeated call into an
            // exception instead of a second reset.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.tvTitle = null;
            target.tvDesc = null;
            target.etType = null;
            target.etPhone = null;
            target.tvCount = null;
            target.etDesc = null;
            target.tvMessage = null;
            // The listener closures capture target, and detaching them here stops a late click
            // from reaching a fragment whose fields are already null.
            viewCommit.setOnClickListener(null);
            viewHistory.setOnClickListener(null);
        }
    }
}
