/*
 * Connects BillIncreasePreviewActivity's fields to the views of its layout and clears them again
 * later. bind looks up each required view by id through the Finder, casts it to the field's type
 * and stores it on the target. The two clickable views also get a DebouncingOnClickListener that
 * forwards to target.onClick, and they are remembered in the returned InnerUnbinder. That unbinder
 * is the only handle for undoing the binding: its unbind nulls every field and detaches both
 * listeners. It may be called once after bind, and a second call throws.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class BillIncreasePreviewActivity$$ViewBinder<T extends BillIncreasePreviewActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so the listener views can be recorded on it as
        // they are bound; createUnbinder is the hook a subclass can override to supply its own
        // InnerUnbinder.
        InnerUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.iv_image_name = finder.castView(finder.findRequiredView(source, R.id.iv_image_name, "field 'iv_image_name'"), R.id.iv_image_name, "field 'iv_image_name'");
        // view_mask is both a field and a click target, so the raw view is kept in a local for the
        // cast, the unbinder reference and the listener; the description names both uses in the
        // error raised if the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.view_mask, "field 'view_mask' and method 'onClick'");
        target.view_mask = finder.castView(view, R.id.view_mask, "field 'view_mask'");
        // Kept so unbind can still remove the listener after target.view_mask has been set to
        // null.
        viewBinding.viewMask = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on bound views until the
        // current click's frame has passed, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_product_name = finder.castView(finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'"), R.id.tv_product_name, "field 'tv_product_name'");
        target.tv_origin_name = finder.castView(finder.findRequiredView(source, R.id.tv_origin_name, "field 'tv_origin_name'"), R.id.tv_origin_name, "field 'tv_origin_name'");
        target.tv_current_name = finder.castView(finder.findRequiredView(source, R.id.tv_current_name, "field 'tv_current_name'"), R.id.tv_current_name, "field 'tv_current_name'");
        target.tv_condition_name = finder.castView(finder.findRequiredView(source, R.id.tv_condition_name, "field 'tv_condition_name'"), R.id.tv_condition_name, "field 'tv_condition_name'");
        target.tv_total_name = finder.castView(finder.findRequiredView(source, R.id.tv_total_name, "field 'tv_total_name'"), R.id.tv_total_name, "field 'tv_total_name'");
        target.tv_number_name = finder.castView(finder.findRequiredView(source, R.id.tv_number_name, "field 'tv_number_name'"), R.id.tv_number_name, "field 'tv_number_name'");
        target.tv_method_name = finder.castView(finder.findRequiredView(source, R.id.tv_method_name, "field 'tv_method_name'"), R.id.tv_method_name, "field 'tv_method_name'");
        target.tv_time = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
        // view_publish has no field on the activity; it is looked up only to attach the click
        // handler, so the unbinder holds the only reference kept here.
        view = finder.findRequiredView(source, R.id.view_publish, "method 'onClick'");
        viewBinding.viewPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The nine views are listed in this id order, which is the order setTextViewColor walks;
        // R.id.tv_time is looked up again here, so tv_views and the tv_time field refer to the
        // same view.
        target.tv_views = Utils.listOf(
                finder.<AppCompatTextView>findRequiredView(source, R.id.tv_image, "field 'tv_views'"),
                finder.<AppCompatTextView>findRequiredView(source, R.id.tv_product, "field 'tv_views'"),
                finder.<AppCompatTextView>findRequiredView(source, R.id.tv_origin, "field 'tv_views'"),
                finder.<AppCompatTextView>findRequiredView(source, R.id.tv_current, "field 'tv_views'"),
                finder.<AppCompatTextView>findRequiredView(source, R.id.tv_condition, "field 'tv_views'"),
                finder.<AppCompatTextView>findRequiredView(source, R.id.tv_total, "field 'tv_views'"),
                finder.<AppCompatTextView>findRequiredView(source, R.id.tv_number, "field 'tv_views'"),
                finder.<AppCompatTextView>findRequiredView(source, R.id.tv_method, "field 'tv_views'"),
                finder.<AppCompatTextView>findRequiredView(source, R.id.tv_time, "field 'tv_views'"));
        return viewBinding;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends BillIncreasePreviewActivity> implements Unbinder {
        private T target;
        View viewMask;
        View viewPublish;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target marks an unbinder that has already run, so a second unbind fails fast
            // instead of running unbind(T) again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Cleared only after the field reset finishes, so if unbind(target) throws, the
            // unbinder still holds the target.
            this.target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.iv_image_name = null;
            // Listeners are removed through the views stored at bind time, because the target's
            // own references are being nulled in the same pass.
            viewMask.setOnClickListener(null);
            target.view_mask = null;
            target.tv_product_name = null;
            target.tv_origin_name = null;
            target.tv_current_name = null;
            target.tv_condition_name = null;
            target.tv_total_name = null;
            target.tv_number_name = null;
            target.tv_method_name = null;
            target.tv_time = null;
            viewPublish.setOnClickListener(null);
            target.tv_views = null;
        }
    }
}
