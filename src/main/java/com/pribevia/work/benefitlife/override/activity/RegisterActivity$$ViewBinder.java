/*
 * Connects RegisterActivity's layout to its fields and its click handling. bind looks up each
 * required view in source through the Finder, casts it into the matching target field, and gives
 * each clickable view a debouncing listener that forwards to target.onClick. It records every
 * clickable view in an InnerUnbinder and returns that object. Calling unbind on it removes those
 * listeners and nulls the target's view fields; it works once, and a second call throws because
 * target is already cleared.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

/**
 * The type bound to RegisterActivity lets subclasses of the activity use this binder, since every
 * field written here is declared on RegisterActivity.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
    @Override
    @SuppressWarnings("all")
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be recorded on it
        // as soon as it is found; if a required view is missing, the Finder call fails before bind
        // returns and no unbinder reaches the caller.
        InnerUnbinder unbinder = createUnbinder(target);
        // The quoted text is only a description used in the error raised when the id is absent
        // from source; root_container and mask_container need no cast because their fields are
        // typed View.
        target.root_container = (View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        // castView turns the found View into the field's declared type, here MultipleTitleBar, and
        // passes the same description for the error text.
        target.mtb_title = finder.castView((View) finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.srl_container = finder.castView((View) finder.findRequiredView(source
                , R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
        target.et_store_name = finder.castView((View) finder.findRequiredView(source
                , R.id.et_store_name, "field 'et_store_name'"), R.id.et_store_name, "field 'et_store_name'");
        // A view that is both a field and a click target is found once, then reused for the cast,
        // the unbinder record and the listener, so all three refer to the same instance.
        View et_city_name_view = (View) finder.findRequiredView(source, R.id.et_city_name, "field 'et_city_name' and method 'onClick'");
        target.et_city_name = finder.castView(et_city_name_view, R.id.et_city_name, "field 'et_city_name'");
        unbinder.et_city_name_view = et_city_name_view;
        // Every listener forwards to the single target.onClick, which tells the sources apart by
        // view id; the debouncing base class drops extra clicks that come in quick succession, so
        // a double tap does not run the handler twice.
        et_city_name_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View et_type_name_view = (View) finder.findRequiredView(source, R.id.et_type_name, "field 'et_type_name' and method 'onClick'");
        target.et_type_name = finder.castView(et_type_name_view, R.id.et_type_name, "field 'et_type_name'");
        unbinder.et_type_name_view = et_type_name_view;
        et_type_name_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View tv_code_name_view = (View) finder.findRequiredView(source, R.id.tv_code_name, "field 'tv_code_name' and method 'onClick'");
        target.tv_code_name = finder.castView(tv_code_name_view, R.id.tv_code_name, "field 'tv_code_name'");
        unbinder.tv_code_name_view = tv_code_name_view;
        tv_code_name_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_phone_name = finder.castView((View) finder.findRequiredView(source, R.id.et_phone_name, "field 'et_phone_name'"), R.id.et_phone_name, "field 'et_phone_name'");
        target.et_code_name = finder.castView((View) finder.findRequiredView(source, R.id.et_code_name, "field 'et_code_name'"), R.id.et_code_name, "field 'et_code_name'");
        target.et_password_name = finder.castView((View) finder.findRequiredView(source, R.id.et_password_name, "field 'et_password_name'"), R.id.et_password_name, "field 'et_password_name'");
        View iv_password_name_view = (View) finder.findRequiredView(source, R.id.iv_password_name, "field 'iv_password_name' and method 'onClick'");
        target.iv_password_name = finder.castView(iv_password_name_view, R.id.iv_password_name, "field 'iv_password_name'");
        unbinder.iv_password_name_view = iv_password_name_view;
        iv_password_name_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_passwd_name = finder.castView((View) finder.findRequiredView(source, R.id.et_passwd_name, "field 'et_passwd_name'"), R.id.et_passwd_name, "field 'et_passwd_name'");
        View iv_passwd_name_view = (View) finder.findRequiredView(source, R.id.iv_passwd_name, "field 'iv_passwd_name' and method 'onClick'");
        target.iv_passwd_name = finder.castView(iv_passwd_name_view, R.id.iv_passwd_name, "field 'iv_passwd_name'");
        unbinder.iv_passwd_name_view = iv_passwd_name_view;
        iv_passwd_name_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mask_container = (View) finder.findRequiredView(source, R.id.mask_container, "field 'mask_container'");
        View tv_tip_view = (View) finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip' and method 'onClick'");
        target.tv_tip = finder.castView(tv_tip_view, R.id.tv_tip, "field 'tv_tip'");
        unbinder.tv_tip_view = tv_tip_view;
        tv_tip_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_city_name, tv_type_name, register_name and tv_success have no field on the target;
        // they are kept only on the unbinder so that their listeners can be removed.
        View tv_city_name_view = (View) finder.findRequiredView(source, R.id.tv_city_name, "method 'onClick'");
        unbinder.tv_city_name_view = tv_city_name_view;
        tv_city_name_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View tv_type_name_view = (View) finder.findRequiredView(source, R.id.tv_type_name, "method 'onClick'");
        unbinder.tv_type_name_view = tv_type_name_view;
        tv_type_name_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The local variable and the unbinder field are named register_view, while the layout id
        // is register_name.
        View register_view = (View) finder.findRequiredView(source, R.id.register_name, "method 'onClick'");
        unbinder.register_view = register_view;
        register_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View success_view = (View) finder.findRequiredView(source, R.id.tv_success, "method 'onClick'");
        unbinder.success_view = success_view;
        success_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own InnerUnbinder subclass that clears extra
     * bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target until unbind runs, plus the ten views that received click listeners, which
     * are the references needed to undo bind.
     */
    protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
        private T target;

        View et_city_name_view;

        View et_type_name_view;

        View tv_code_name_view;

        View iv_password_name_view;

        View iv_passwd_name_view;

        View tv_tip_view;

        View tv_city_name_view;

        View tv_type_name_view;

        View register_view;

        View success_view;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so the once-only guard cannot be bypassed: target doubles as the still-bound flag
         * and is set to null only after unbind(target) has finished clearing.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed through the recorded views, not the target fields, so the four
         * views bound only for clicks are released as well; each field-bound clickable view is
         * nulled after its listener is cleared.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.srl_container = null;
            target.et_store_name = null;
            et_city_name_view.setOnClickListener(null);
            target.et_city_name = null;
            et_type_name_view.setOnClickListener(null);
            target.et_type_name = null;
            tv_code_name_view.setOnClickListener(null);
            target.tv_code_name = null;
            target.et_phone_name = null;
            target.et_code_name = null;
            target.et_password_name = null;
            iv_password_name_view.setOnClickListener(null);
            target.iv_password_name = null;
            target.et_passwd_name = null;
            iv_passwd_name_view.setOnClickListener(null);
            target.iv_passwd_name = null;
            target.mask_container = null;
            tv_tip_view.setOnClickListener(null);
            target.tv_tip = null;
            tv_city_name_view.setOnClickListener(null);
            tv_type_name_view.setOnClickListener(null);
            register_view.setOnClickListener(null);
            success_view.setOnClickListener(null);
        }
    }
}
