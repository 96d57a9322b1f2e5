/*
 * Binds the activity's layout views to its fields and routes taps on two of them to the activity's
 * onClick, returning an unbinder that later undoes both. bind looks up each id through the Finder,
 * casts the view to the field's type and, for tv_tips and tv_submit, attaches a debouncing click
 * listener that forwards to target.onClick. The returned InnerUnbinder keeps those two views so
 * their listeners can be removed, and it may be unbound only once.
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

/**
 *
 * @param <T> T
 */
@SuppressWarnings("unused")
public class BillIncreaseListActivity$$ViewBinder<T extends BillIncreaseListActivity> implements ViewBinder<T> {
    /**
     *
     * @param finder Finder
     * @param target T
     * @param source Object
     * @return Unbinder
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so it can collect the clickable views during binding;
        // createUnbinder is protected so a subclass binder can return its own unbinder type.
        InnerUnbinder<T> inner = createUnbinder(target); View _view;
        // root_container is a plain View field, so no cast is needed; findRequiredView fails if
        // the id is absent from the layout.
        target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        _view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
        target.mtb_title = finder.castView(_view, R.id.mtb_title, "field 'mtb_title'");
        _view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
        // The view is also kept in the unbinder because unbind nulls the field but still has to
        // clear this view's listener.
        target.tv_tips = finder.castView(_view, R.id.tv_tips, "field 'tv_tips'"); inner.tipsView = _view;
        // DebouncingOnClickListener suppresses rapid repeat taps before calling doClick.
        _view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        _view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
        target.srl_container = finder.castView(_view, R.id.srl_container, "field 'srl_container'");
        _view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
        target.rv_container = finder.castView(_view, R.id.rv_container, "field 'rv_container'");
        _view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = finder.castView(_view, R.id.tv_submit, "field 'tv_submit'"); inner.submitView = _view;
        _view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return inner;
    }

    /**
     *
     * @param target T
     * @return InnerUnbinder<T>
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        // Holds the target until unbind; the same object is returned from bind.
        return new InnerUnbinder<>(target);
    }

    //
    // The type Inner unbinder.
    //
    @SuppressWarnings("unused")
    protected static class InnerUnbinder<T extends BillIncreaseListActivity> implements Unbinder {
        /**
         * A null target marks the bindings as already cleared; tipsView and submitView are filled
         * in by bind.
         */
        private T target; View tipsView, submitView;
        //
        // Instantiates a new Inner unbinder.
        //
        @SuppressWarnings("all")
        protected InnerUnbinder(T target) { this.target = target; }
        //
        // @see Unbinder#unbind
        //
        @Override public final void unbind() {
            T target = this.target;
            // A second unbind call reaches here with a null target and throws instead of clearing
            // again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Fields are cleared before the reference is dropped, because the overridable
            // unbind(T) needs the target.
            this.unbind(target); this.target = null;
        }
        /**
         *
         * @param target T
         */
        @SuppressWarnings("all")
        protected void unbind(T target) {
            // Listeners are removed from the kept views, so they stop calling the activity even
            // though the fields are now null.
            target.root_container = null; target.mtb_title = null; tipsView.setOnClickListener(null);
            target.tv_tips = null; target.srl_container = null; target.rv_container = null;
            submitView.setOnClickListener(null); target.tv_submit = null;
        }
    }
}
