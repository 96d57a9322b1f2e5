/*
 * Wires StoreSettingsActivity's views and click handling for Butter Knife. bind looks up each
 * required view in source by resource id and casts it into the matching target field. For the five
 * clickable views it also installs a debouncing listener that forwards to target.onClick. It
 * returns an InnerUnbinder holding those five views, so that unbind can later detach their
 * listeners and null every bound field; bind must run before the activity reads these fields, and
 * unbind may run only once per binding.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

@SuppressWarnings("unchecked")
public class StoreSettingsActivity$$ViewBinder<T extends StoreSettingsActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created first so each clickable view can be stored on it as soon as it is found;
        // createUnbinder is the hook a subclass can override to supply its own unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws with the quoted description when the id is absent, so every view
        // listed here must exist in the inflated layout; root_container stays a plain View, so it
        // needs no cast.
        target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");

        View view;
        // The description names both the field and the method because this one view serves both;
        // the same View object then goes to the cast, the unbinder and the listener.
        view = finder.findRequiredView(source, R.id.iv_name, "field 'iv_name' and method 'onClick'");
        target.iv_name = finder.castView(view, R.id.iv_name, "field 'iv_name'");
        // Kept on the unbinder so unbind can clear the listener independently of the target field,
        // which it nulls.
        unbinder.ivNameView = view;
        // The debouncing listener ignores clicks while a previous click is still being debounced,
        // so a burst of taps reaches target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tv_number = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");

        view = finder.findRequiredView(source, R.id.iv_video, "field 'iv_video' and method 'onClick'");
        target.iv_video = finder.castView(view, R.id.iv_video, "field 'iv_video'");
        unbinder.ivVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tv_video_time = finder.castView(finder.findRequiredView(source, R.id.tv_video_time, "field 'tv_video_time'"), R.id.tv_video_time, "field 'tv_video_time'");

        view = finder.findRequiredView(source, R.id.view_video_mask, "field 'view_video_mask' and method 'onClick'");
        target.view_video_mask = finder.castView(view, R.id.view_video_mask, "field 'view_video_mask'");
        unbinder.viewVideoMaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.et_store_name = finder.castView(finder.findRequiredView(source, R.id.et_store_name, "field 'et_store_name'"), R.id.et_store_name, "field 'et_store_name'");
        target.et_time_name = finder.castView(finder.findRequiredView(source, R.id.et_time_name, "field 'et_time_name'"), R.id.et_time_name, "field 'et_time_name'");
        target.et_phone_name = finder.castView(finder.findRequiredView(source, R.id.et_phone_name, "field 'et_phone_name'"), R.id.et_phone_name, "field 'et_phone_name'");

        view = finder.findRequiredView(source, R.id.tv_city_name, "field 'tv_city_name' and method 'onClick'");
        target.tv_city_name = finder.castView(view, R.id.tv_city_name, "field 'tv_city_name'");
        unbinder.tvCityNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.et_country_name = finder.castView(finder.findRequiredView(source, R.id.et_country_name, "field 'et_country_name'"), R.id.et_country_name, "field 'et_country_name'");
        target.et_house_number = finder.castView(finder.findRequiredView(source, R.id.et_house_number, "field 'et_house_number'"), R.id.et_house_number, "field 'et_house_number'");
        target.et_tips_name = finder.castView(finder.findRequiredView(source, R.id.et_tips_name, "field 'et_tips_name'"), R.id.et_tips_name, "field 'et_tips_name'");

        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        unbinder.tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        return unbinder;
    }

    /**
     * Overridable factory; the raw new InnerUnbinder is an unchecked generic instance, which the
     * class-level SuppressWarnings covers.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target plus the five clickable views whose listeners must be removed; the other
     * bound views need only their fields cleared.
     */
    protected static class InnerUnbinder<T extends StoreSettingsActivity> implements Unbinder {

        View tvCityNameView;
        View ivVideoView;
        View ivNameView;
        View tvSubmitView;
        View viewVideoMaskView;

        /**
         * Set to null by unbind, which is how a second call is detected.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind is an error rather than a no-op.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // The overridable unbind(T) clears everything before the reference is dropped, so a
            // subclass override still receives the target.
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.srl_container = null;

            // Each listener is removed before its field is nulled; the anonymous listeners capture
            // target, so leaving them on the views would keep the activity reachable.
            ivNameView.setOnClickListener(null);
            target.iv_name = null;
            target.tv_number = null;
            ivVideoView.setOnClickListener(null);
            target.iv_video = null;
            target.tv_video_time = null;
            viewVideoMaskView.setOnClickListener(null);
            target.view_video_mask = null;
            target.et_store_name = null;
            target.et_time_name = null;
            target.et_phone_name = null;
            tvCityNameView.setOnClickListener(null);
            target.tv_city_name = null;
            target.et_country_name = null;
            target.et_house_number = null;
            target.et_tips_name = null;
            tvSubmitView.setOnClickListener(null);
            target.tv_submit = null;
        }
    }
}
