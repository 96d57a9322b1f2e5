/*
 * Binds the refund screen's views to the fields of a RefundNewActivity and sends taps on eight of
 * them to its onClick, then returns an unbinder that undoes this work. bind looks up each view by
 * id in source, casts it to the field's type and stores it on the target. Each clickable view is
 * also stored on the unbinder so that its listener can be removed later. The unbinder is meant to
 * be used once, after bind: unbind clears those listeners and nulls the target's fields, and a
 * second call throws.
 */
package com.pribevia.work.benefitlife.refund;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

/**
 * Generic over T, so a subclass of RefundNewActivity can be bound with the same set of fields;
 * every field written here must be visible from this package.
 */
public class RefundNewActivity$$ViewBinder<T extends RefundNewActivity> implements ViewBinder<T> {
    /**
     * The lookups run in a fixed order. findRequiredView fails, using the quoted description in
     * its message, when the id is not in source. A layout that lacks one of these ids therefore
     * stops binding part way, and the fields bound before it stay set.
     */
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        // Created first so that each clickable view can be recorded on it as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string only feeds the error message. It names both the field and the
        // click method because this view is bound to both.
        view = (View) finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
        target.rlBack = (RelativeLayout) finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
        // Recorded so that unbind can clear this view's listener after the target's field has been
        // nulled.
        unbinder.headBackView = view;
        // ButterKnife's DebouncingOnClickListener ignores a repeat click that comes before the
        // previous one has finished dispatching, then calls doClick. Every wired view here
        // forwards to the same target.onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.head_reg, "field 'tvReg' and method 'onClick'");
        target.tvReg = (TextView) finder.castView(view, R.id.head_reg, "field 'tvReg'");
        unbinder.headRegView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here until the next clickable view, views are only cast and stored. They get no
        // listener and no entry on the unbinder.
        view = (View) finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.head_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.item_refund_order_by_tv, "field 'tvOrderBy'");
        target.tvOrderBy = (TextView) finder.castView(view, R.id.item_refund_order_by_tv, "field 'tvOrderBy'");
        view = (View) finder.findRequiredView(source, R.id.item_order_loc_ll, "field 'llLoc'");
        target.llLoc = (LinearLayout) finder.castView(view, R.id.item_order_loc_ll, "field 'llLoc'");
        view = (View) finder.findRequiredView(source, R.id.item_order_loc_tv, "field 'tvLoc'");
        target.tvLoc = (TextView) finder.castView(view, R.id.item_order_loc_tv, "field 'tvLoc'");
        view = (View) finder.findRequiredView(source, R.id.item_order_cust_ll, "field 'llCust'");
        target.llCust = (LinearLayout) finder.castView(view, R.id.item_order_cust_ll, "field 'llCust'");
        view = (View) finder.findRequiredView(source, R.id.item_order_cust_tv, "field 'tvCust'");
        target.tvCust = (TextView) finder.castView(view, R.id.item_order_cust_tv, "field 'tvCust'");
        // Only this view and the other clickable ones carry "and method 'onClick'" in their
        // description, which matches which ones get a listener.
        view = (View) finder.findRequiredView(source, R.id.item_refund_model_tv, "field 'tvModel' and method 'onClick'");
        target.tvModel = (TextView) finder.castView(view, R.id.item_refund_model_tv, "field 'tvModel'");
        // Kept for unbind, which detaches the toggle's listener.
        unbinder.modelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.item_refund_user_money_tv, "field 'tvUseMon'");
        target.tvUseMon = (TextView) finder.castView(view, R.id.item_refund_user_money_tv, "field 'tvUseMon'");
        view = (View) finder.findRequiredView(source, R.id.item_refund_user_money_note_iv, "field 'ivUseNote' and method 'onClick'");
        target.ivUseNote = (ImageView) finder.castView(view, R.id.item_refund_user_money_note_iv, "field 'ivUseNote'");
        // The two note icons get listeners so that onClick can open their explanation dialogs.
        unbinder.userNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.item_refund_store_money_tv, "field 'tvStoreMon'");
        target.tvStoreMon = (TextView) finder.castView(view, R.id.item_refund_store_money_tv, "field 'tvStoreMon'");
        view = (View) finder.findRequiredView(source, R.id.item_refund_store_money_note_iv, "field 'ivStoreNote' and method 'onClick'");
        target.ivStoreNote = (ImageView) finder.castView(view, R.id.item_refund_store_money_note_iv, "field 'ivStoreNote'");
        unbinder.storeNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The RecyclerView is only stored here; the activity sets its layout manager and adapter
        // later.
        view = (View) finder.findRequiredView(source, R.id.refund_ry, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.refund_ry, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.refund_refuse_tv, "field 'tvRefuse'");
        target.tvRefuse = (TextView) finder.castView(view, R.id.refund_refuse_tv, "field 'tvRefuse'");
        view = (View) finder.findRequiredView(source, R.id.refund_reason_ll, "field 'llRefuse' and method 'onClick'");
        target.llRefuse = (LinearLayout) finder.castView(view, R.id.refund_reason_ll, "field 'llRefuse'");
        // Both refund-reason containers, the LinearLayout here and the RelativeLayout below, are
        // clickable, and each has its own unbinder slot.
        unbinder.refuseReasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.refund_refuse_rl, "field 'rlRefuse' and method 'onClick'");
        target.rlRefuse = (RelativeLayout) finder.castView(view, R.id.refund_refuse_rl, "field 'rlRefuse'");
        unbinder.refuseRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.refund_refuse_iv, "field 'ivRefuse'");
        target.ivRefuse = (ImageView) finder.castView(view, R.id.refund_refuse_iv, "field 'ivRefuse'");
        view = (View) finder.findRequiredView(source, R.id.refund_bottom_confirm_tv, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = (TextView) finder.castView(view, R.id.refund_bottom_confirm_tv, "field 'tvConfirm'");
        // The confirm button's listener is tracked like the others so that it can be detached.
        unbinder.confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.refund_bottom_hide, "field 'llHideConfirm'");
        target.llHideConfirm = (LinearLayout) finder.castView(view, R.id.refund_bottom_hide, "field 'llHideConfirm'");
        // viewLoading and viewNodata are declared as plain View fields, so the found view is
        // assigned without castView.
        view = (View) finder.findRequiredView(source, R.id.refund_loading, "field 'viewLoading'");
        target.viewLoading = view;
        view = (View) finder.findRequiredView(source, R.id.refund_nodata, "field 'viewNodata'");
        target.viewNodata = view;
        view = (View) finder.findRequiredView(source, R.id.refund_scroll, "field 'viewSc'");
        target.viewSc = (ScrollView) finder.castView(view, R.id.refund_scroll, "field 'viewSc'");
        // The caller keeps this object to undo the bindings.
        return unbinder;
    }

    /**
     * A factory hook, so a subclass binder can return its own InnerUnbinder subclass, for example
     * one that overrides unbind(T) to clear extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the bound target plus each view that was given a click listener.
     */
    protected static class InnerUnbinder<T extends RefundNewActivity> implements Unbinder {
        /**
         * Set to null after the first unbind; that null is how a second call is detected.
         */
        private T target;

        /**
         * Package-private so that bind in the outer class can fill them, with one slot per view
         * that has a click listener.
         */
        View headBackView;
        View headRegView;
        View modelView;
        View userNoteView;
        View storeNoteView;
        View refuseReasonView;
        View refuseRlView;
        View confirmView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so subclasses cannot skip the one-time check or the clearing of target; they
         * override unbind(T) instead.
         */
        @Override public final void unbind() {
            // A second call fails fast instead of touching views that may already be gone.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Detaches each listener before nulling the matching field, and nulls every field that
         * bind set. It expects bind to have filled all eight view slots; an unset slot throws
         * NullPointerException here.
         */
        protected void unbind(T target) {
            headBackView.setOnClickListener(null);
            target.rlBack = null;
            headRegView.setOnClickListener(null);
            target.tvReg = null;
            target.tvTitle = null;
            target.tvOrderBy = null;
            target.llLoc = null;
            target.tvLoc = null;
            target.llCust = null;
            target.tvCust = null;
            modelView.setOnClickListener(null);
            target.tvModel = null;
            target.tvUseMon = null;
            userNoteView.setOnClickListener(null);
            target.ivUseNote = null;
            target.tvStoreMon = null;
            storeNoteView.setOnClickListener(null);
            target.ivStoreNote = null;
            target.recyclerView = null;
            target.tvRefuse = null;
            refuseReasonView.setOnClickListener(null);
            target.llRefuse = null;
            refuseRlView.setOnClickListener(null);
            target.rlRefuse = null;
            target.ivRefuse = null;
            confirmView.setOnClickListener(null);
            target.tvConfirm = null;
            target.llHideConfirm = null;
            target.viewLoading = null;
            target.viewNodata = null;
            target.viewSc = null;
        }
    }
}
