/*
 * Binds the views of GoodsDeliveryAreaActivity's layout into the activity's package-private fields
 * and sends taps on five of those views to its single onClick(View). bind looks up each id in
 * source through the Finder and fails if a required view is absent. It records every view that
 * gets a listener on an InnerUnbinder, which it returns. Calling unbind on that object later
 * clears the fields and detaches the listeners. The returned unbinder can be used only once, and a
 * second unbind throws.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class GoodsDeliveryAreaActivity$$ViewBinder<T extends GoodsDeliveryAreaActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be stored on it as soon as
        // it is found, ready for listener removal in unbind.
        final InnerUnbinder<T> unbinder = createUnbinder(target);
        target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title,
                "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name,
                "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_describe = finder.castView(finder.findRequiredView(source, R.id.tv_describe,
                "field 'tv_describe'"), R.id.tv_describe, "field 'tv_describe'");
        // tv_one is both a field and a click source, so it is looked up once and that single View
        // is reused for the cast, the unbinder and the listener.
        final View tv_one_view = finder.findRequiredView(source, R.id.tv_one,
                "field 'tv_one' and method 'onClick'");
        target.tv_one = finder.castView(tv_one_view, R.id.tv_one, "field 'tv_one'");
        unbinder.tv_one_view = tv_one_view;
        // The ButterKnife debouncing listener filters rapid repeat clicks before doClick passes
        // the view on to the activity's shared onClick.
        tv_one_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        final View tv_two_view = finder.findRequiredView(source, R.id.tv_two,
                "field 'tv_two' and method 'onClick'");
        target.tv_two = finder.castView(tv_two_view, R.id.tv_two, "field 'tv_two'");
        unbinder.tv_two_view = tv_two_view;
        tv_two_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_number = finder.castView(finder.findRequiredView(source, R.id.tv_number,
                "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");
        target.tv_unit = finder.castView(finder.findRequiredView(source, R.id.tv_unit,
                "field 'tv_unit'"), R.id.tv_unit, "field 'tv_unit'");
        target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container,
                "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
        target.rv_container = finder.castView(finder.findRequiredView(source, R.id.rv_container,
                "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
        target.ll_container = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
        target.bottom_container = finder.findRequiredView(source, R.id.bottom_container, "field 'bottom_container'");
        // iv_reduce, iv_add and submit have no field on the activity, so the unbinder holds the
        // only reference needed to detach their listeners later.
        unbinder.iv_reduce_view = finder.findRequiredView(source, R.id.iv_reduce, "method 'onClick'");
        unbinder.iv_reduce_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.iv_add_view = finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
        unbinder.iv_add_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.submit_view = finder.findRequiredView(source, R.id.submit, "method 'onClick'");
        unbinder.submit_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected hook, so a subclass of this binder can return its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound activity and the five listener-bearing views between bind and unbind.
     */
    protected static class InnerUnbinder<T extends GoodsDeliveryAreaActivity> implements Unbinder {
        private T target;

        View tv_one_view;

        View tv_two_view;

        View iv_reduce_view;

        View iv_add_view;

        View submit_view;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a repeated call throws here instead of
            // touching fields that were already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls every field that bind assigned and removes the five click listeners. The View
         * references kept on this unbinder are left as they are.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.tv_name = null;
            target.tv_describe = null;
            tv_one_view.setOnClickListener(null);
            target.tv_one = null;
            tv_two_view.setOnClickListener(null);
            target.tv_two = null;
            target.tv_number = null;
            target.tv_unit = null;
            target.srl_container = null;
            target.rv_container = null;
            target.ll_container = null;
            target.bottom_container = null;
            iv_reduce_view.setOnClickListener(null);
            iv_add_view.setOnClickListener(null);
            submit_view.setOnClickListener(null);
        }
    }
}
