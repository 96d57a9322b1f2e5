/*
 * Connects an UpdateDialog to the views of its content layout by id. bind looks up each required
 * view in source, casts it to the field's type and stores it on the target. The three clickable
 * views, btn_open, tv_progress and iv_cancel, get a debouncing listener that forwards to
 * target.onClick and are kept in the returned unbinder. unbind later detaches those listeners and
 * nulls every field, and it may run only once per bind.
 */
package com.pribevia.work.benefitlife.override.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class UpdateDialog$$ViewBinder<T extends UpdateDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded in it as soon as
        // its listener is attached, because unbind needs those references to detach the listeners
        // again.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so every id
        // bound here must exist in the layout the dialog inflates before binding.
        view = finder.findRequiredView(source, R.id.rl_container, "field 'rl_container'");
        target.rl_container = view;
        target.tv_title = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_version = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_version, "field 'tv_version'"), R.id.tv_version, "field 'tv_version'");
        target.tv_name = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_content = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
        // The description names both a field and a method because this one view fills btn_open and
        // is also a source of onClick.
        view = finder.findRequiredView(source, R.id.btn_open, "field 'btn_open' and method 'onClick'");
        target.btn_open = finder.<Button>castView(view, R.id.btn_open, "field 'btn_open'");
        unbinder.btnOpenView = view;
        // The listener collapses rapid repeat taps and passes the click on. All three listeners
        // call the same target.onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.upgrade_container, "field 'upgrade_container'");
        target.upgrade_container = view;
        target.progressbar = finder.<ProgressBar>castView(finder.<View>findRequiredView(source, R.id.progressbar, "field 'progressbar'"), R.id.progressbar, "field 'progressbar'");
        view = finder.findRequiredView(source, R.id.tv_progress, "field 'tv_progress' and method 'onClick'");
        target.tv_progress = finder.<TextView>castView(view, R.id.tv_progress, "field 'tv_progress'");
        unbinder.tvProgressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_tips = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");
        view = finder.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onClick'");
        target.iv_cancel = finder.<ImageView>castView(view, R.id.iv_cancel, "field 'iv_cancel'");
        unbinder.ivCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    /**
     * This is an overridable hook, so a subclass binder can return its own InnerUnbinder subtype
     * with extra references to clear.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends UpdateDialog> implements Unbinder {
        /**
         * The target is nulled after the first unbind, and a null target is what marks the
         * bindings as already cleared.
         */
        private T target;
        View btnOpenView;
        View tvProgressView;
        View ivCancelView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                unbind(target);
                target = null;
            }
        }

        /**
         * This reverses bind. Listeners are removed through the stored views rather than the
         * target's fields because those fields are being nulled in the same pass.
         */
        protected void unbind(T target) {
            target.rl_container = null;
            target.tv_title = null;
            target.tv_version = null;
            target.tv_name = null;
            target.tv_content = null;
            ((View) btnOpenView).setOnClickListener(null);
            target.btn_open = null;
            target.upgrade_container = null;
            target.progressbar = null;
            ((View) tvProgressView).setOnClickListener(null);
            target.tv_progress = null;
            target.tv_tips = null;
            ((View) ivCancelView).setOnClickListener(null);
            target.iv_cancel = null;
        }
    }
}
