/*
 * Wires SliverActivity's views from a layout source to its fields and routes their clicks to the
 * activity's single onClick. bind looks up each id in turn through the Finder, casts the view to
 * the field's type and writes it into the activity. For each clickable view it also records the
 * view in an InnerUnbinder and installs a debouncing listener. The returned unbinder is the only
 * holder of those recorded views. Calling its unbind once detaches every listener it recorded and
 * nulls every field bind set. bind must run before the activity touches any bound field.
 */
package com.pribevia.work.benefitlife.sliver;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

/**
 * Binder for SliverActivity or a subclass of it, so the same binding steps can fill fields that a
 * subclass inherits.
 */
public class SliverActivity$$ViewBinder<T extends SliverActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made first so each clickable view can be recorded in it as soon as it is
        // found; createUnbinder is the hook that decides its class.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with an error built from the quoted description when the id is
        // not in source, so a layout lacking any of these ids stops binding at that id and leaves
        // every later field unset.
        view = finder.findRequiredView(source, R.id.key_money, "field 'tvMoney' and method 'onClick'");
        // castView converts the found View to the declared type of tvMoney; a layout element of
        // another class fails here, reported with the same description text.
        target.tvMoney = finder.castView(view, R.id.key_money, "field 'tvMoney'");
        // Kept so unbind can clear this exact view's listener later, after target.tvMoney has
        // already been nulled.
        unbinder.tvMoneyView = view;
        // DebouncingOnClickListener passes a click to doClick only while the library's shared
        // enable flag is set, then clears it until a posted reset runs, so two quick taps on any
        // of these keys yield one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every clickable binding funnels into the same target.onClick, which tells the
                // keys apart by the clicked view's id; a new clickable view needs both a binding
                // here and a case there.
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.key_alipay, "field 'tvApay' and method 'onClick'");
        target.tvApay = finder.castView(view, R.id.key_alipay, "field 'tvApay'");
        unbinder.tvApayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.key_weixin, "field 'tvWeixin' and method 'onClick'");
        target.tvWeixin = finder.castView(view, R.id.key_weixin, "field 'tvWeixin'");
        unbinder.tvWeixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.key_card, "field 'tvCard' and method 'onClick'");
        target.tvCard = finder.castView(view, R.id.key_card, "field 'tvCard'");
        unbinder.tvCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The cast here is to LinearLayout, the field's declared type, so the layout element
        // behind key_submit must be one.
        view = finder.findRequiredView(source, R.id.key_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = finder.castView(view, R.id.key_submit, "field 'tvSubmit'");
        unbinder.tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // key_back_rl is handled in onClick by deleting the last character of the typed amount.
        view = finder.findRequiredView(source, R.id.key_back_rl, "field 'rlKeyBack' and method 'onClick'");
        target.rlKeyBack = finder.castView(view, R.id.key_back_rl, "field 'rlKeyBack'");
        unbinder.rlKeyBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The digit keys from here through key_zero_two share one pattern; onClick reads each
        // key's own text through the presenter, so the value a key enters comes from the layout,
        // not from this binding.
        view = finder.findRequiredView(source, R.id.key_one, "field 'tvOne' and method 'onClick'");
        target.tvOne = finder.castView(view, R.id.key_one, "field 'tvOne'");
        unbinder.tvOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.key_two, "field 'tvTwo' and method 'onClick'");
        target.tvTwo = finder.castView(view, R.id.key_two, "field 'tvTwo'");
        unbinder.tvTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.key_three, "field 'tvThree' and method 'onClick'");
        target.tvThree = finder.castView(view, R.id.key_three, "field 'tvThree'");
        unbinder.tvThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.key_four, "field 'tvFour' and method 'onClick'");
        target.tvFour = finder.castView(view, R.id.key_four, "field 'tvFour'");
        unbinder.tvFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.key_five, "field 'tvFive' and method 'onClick'");
        target.tvFive = finder.castView(view, R.id.key_five, "field 'tvFive'");
        unbinder.tvFiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.key_six, "field 'tvSix' and method 'onClick'");
        target.tvSix = finder.castView(view, R.id.key_six, "field 'tvSix'");
        unbinder.tvSixView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.key_seven, "field 'tvSeven' and method 'onClick'");
        target.tvSeven = finder.castView(view, R.id.key_seven, "field 'tvSeven'");
        unbinder.tvSevenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.key_eight, "field 'tvEight' and method 'onClick'");
        target.tvEight = finder.castView(view, R.id.key_eight, "field 'tvEight'");
        unbinder.tvEightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.key_nine, "field 'tvNine' and method 'onClick'");
        target.tvNine = finder.castView(view, R.id.key_nine, "field 'tvNine'");
        unbinder.tvNineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // key_dot is bound like the digits, but onClick appends a literal dot for it rather than
        // reading its text.
        view = finder.findRequiredView(source, R.id.key_dot, "field 'tvDot' and method 'onClick'");
        target.tvDot = finder.castView(view, R.id.key_dot, "field 'tvDot'");
        unbinder.tvDotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.key_zero, "field 'tvZero' and method 'onClick'");
        target.tvZero = finder.castView(view, R.id.key_zero, "field 'tvZero'");
        unbinder.tvZeroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // key_zero_two takes the digit path: onClick appends whatever presentImp.getText returns
        // for this view.
        view = finder.findRequiredView(source, R.id.key_zero_two, "field 'tvZeroTwo' and method 'onClick'");
        target.tvZeroTwo = finder.castView(view, R.id.key_zero_two, "field 'tvZeroTwo'");
        unbinder.tvZeroTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // From here on, views bound only as fields get no listener and no entry in the unbinder,
        // since there is nothing to detach from them; unbind just nulls the field.
        view = finder.findRequiredView(source, R.id.sliver_print_true, "field 'tvPrintTrue'");
        target.tvPrintTrue = finder.castView(view, R.id.sliver_print_true, "field 'tvPrintTrue'");
        view = finder.findRequiredView(source, R.id.sliver_print_false, "field 'tvPrintFalse'");
        target.tvPrintFalse = finder.castView(view, R.id.sliver_print_false, "field 'tvPrintFalse'");
        view = finder.findRequiredView(source, R.id.sliver_res_tv, "field 'tvRes'");
        target.tvRes = finder.castView(view, R.id.sliver_res_tv, "field 'tvRes'");
        view = finder.findRequiredView(source, R.id.sliver_all_tv, "field 'tvAll'");
        target.tvAll = finder.castView(view, R.id.sliver_all_tv, "field 'tvAll'");
        // etCode has no click handler; the activity attaches a text watcher and a focus listener
        // to it in onResume instead.
        view = finder.findRequiredView(source, R.id.sliver_vip_code, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.sliver_vip_code, "field 'etCode'");
        view = finder.findRequiredView(source, R.id.sliver_vip_tv_submit, "field 'tvVipSubmit' and method 'onClick'");
        target.tvVipSubmit = finder.castView(view, R.id.sliver_vip_tv_submit, "field 'tvVipSubmit'");
        unbinder.tvVipSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // A click on ivScan starts the scan flow in onClick, and its result comes back through the
        // activity's onActivityResult.
        view = finder.findRequiredView(source, R.id.sliver_vip_iv_scan, "field 'ivScan' and method 'onClick'");
        target.ivScan = finder.castView(view, R.id.sliver_vip_iv_scan, "field 'ivScan'");
        unbinder.ivScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // etAmt gets no listener here; the activity fills it from its keypad buffer and sets its
        // focus listener in onResume.
        view = finder.findRequiredView(source, R.id.sliver_money_et, "field 'etAmt'");
        target.etAmt = finder.castView(view, R.id.sliver_money_et, "field 'etAmt'");
        view = finder.findRequiredView(source, R.id.sliver_print_ll, "field 'llPrint' and method 'onClick'");
        target.llPrint = finder.castView(view, R.id.sliver_print_ll, "field 'llPrint'");
        unbinder.llPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // head_back_rl finishes the activity in onClick; it is a separate view from key_back_rl
        // above.
        view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
        unbinder.rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.head_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.sliver_vip, "field 'llVip'");
        target.llVip = finder.castView(view, R.id.sliver_vip, "field 'llVip'");
        view = finder.findRequiredView(source, R.id.sliver_show_vip, "field 'llVipShow'");
        target.llVipShow = finder.castView(view, R.id.sliver_show_vip, "field 'llVipShow'");
        view = finder.findRequiredView(source, R.id.sliver_res_money, "field 'llResMoneyShow'");
        target.llResMoneyShow = finder.castView(view, R.id.sliver_res_money, "field 'llResMoneyShow'");
        // viewVip's field is a plain View, so the found view is assigned without castView; viewBg
        // and viewNoRes below are bound the same way.
        view = finder.findRequiredView(source, R.id.sliver_vip_bg, "field 'viewVip'");
        target.viewVip = view;
        view = finder.findRequiredView(source, R.id.sliver_view_bg5, "field 'viewBg'");
        target.viewBg = view;
        view = finder.findRequiredView(source, R.id.sliver_vip_iv_head, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.sliver_vip_iv_head, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.sliver_vip_tv_name, "field 'tvVipName'");
        target.tvVipName = finder.castView(view, R.id.sliver_vip_tv_name, "field 'tvVipName'");
        view = finder.findRequiredView(source, R.id.sliver_vip_tv_code, "field 'tvVipCode'");
        target.tvVipCode = finder.castView(view, R.id.sliver_vip_tv_code, "field 'tvVipCode'");
        view = finder.findRequiredView(source, R.id.sliver_vip_tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.sliver_vip_tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.sliver_vip_tv_level, "field 'tvLevel'");
        target.tvLevel = finder.castView(view, R.id.sliver_vip_tv_level, "field 'tvLevel'");
        view = finder.findRequiredView(source, R.id.sliver_no_res_money, "field 'llNoResMoney'");
        target.llNoResMoney = finder.castView(view, R.id.sliver_no_res_money, "field 'llNoResMoney'");
        view = finder.findRequiredView(source, R.id.sliver_no_res_money_tv, "field 'tvNoResMoney'");
        target.tvNoResMoney = finder.castView(view, R.id.sliver_no_res_money_tv, "field 'tvNoResMoney'");
        view = finder.findRequiredView(source, R.id.sliver_view_bg3, "field 'viewNoRes'");
        target.viewNoRes = view;
        view = finder.findRequiredView(source, R.id.sliver_res_money_tv, "field 'tvResMoney'");
        target.tvResMoney = finder.castView(view, R.id.sliver_res_money_tv, "field 'tvResMoney'");
        view = finder.findRequiredView(source, R.id.sliver_res_money_tv_show, "field 'tvResMoneyShow'");
        target.tvResMoneyShow = finder.castView(view, R.id.sliver_res_money_tv_show, "field 'tvResMoneyShow'");
        // llResMoney is the last clickable binding; its id selects the switch branch in onClick.
        view = finder.findRequiredView(source, R.id.sliver_res_money_ll, "field 'llResMoney' and method 'onClick'");
        target.llResMoney = finder.castView(view, R.id.sliver_res_money_ll, "field 'llResMoney'");
        unbinder.llResMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.sliver_res_money_iv_off, "field 'ivResMoneyOff'");
        target.ivResMoneyOff = finder.castView(view, R.id.sliver_res_money_iv_off, "field 'ivResMoneyOff'");
        view = finder.findRequiredView(source, R.id.sliver_res_money_iv_on, "field 'ivResMoneyOn'");
        target.ivResMoneyOn = finder.castView(view, R.id.sliver_res_money_iv_on, "field 'ivResMoneyOn'");
        // The caller keeps this to release the bindings later; the views recorded in it stay
        // referenced until then.
        return unbinder;
    }

    /**
     * Overriding this lets a subclass binder return its own InnerUnbinder, one that also clears
     * the fields it adds.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and every view that received a listener. Clearing is split into a final
     * unbind() that enforces the single call and a protected unbind(T) that a subclass can extend.
     */
    protected static class InnerUnbinder<T extends SliverActivity> implements Unbinder {
        /**
         * Set by the constructor and cleared by unbind(); null afterwards marks the bindings as
         * released.
         */
        private T target;

        /**
         * One field per view given a click listener in bind, 23 in all; views bound without a
         * listener have no entry here.
         */
        View tvMoneyView;

        View tvApayView;

        View tvWeixinView;

        View tvCardView;

        View tvSubmitView;

        View rlKeyBackView;

        View tvOneView;

        View tvTwoView;

        View tvThreeView;

        View tvFourView;

        View tvFiveView;

        View tvSixView;

        View tvSevenView;

        View tvEightView;

        View tvNineView;

        View tvDotView;

        View tvZeroView;

        View tvZeroTwoView;

        View tvVipSubmitView;

        View ivScanView;

        View llPrintView;

        View rlBackView;

        View llResMoneyView;

        /**
         * Protected, so only the binder or a subclass creates one; the view fields stay null until
         * bind fills them.
         */
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call fails here instead of reaching the listener and field clearing with a
            // null target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Runs the clearing while target is still set, since the overload writes to its
            // fields.
            unbind(target);
            // Nulled last, so a released unbinder no longer holds the activity and any later
            // unbind call throws.
            target = null;
        }

        /**
         * Clears in the same order as bind: for each clickable view it removes the listener
         * through the recorded view, then nulls the activity's field; plain fields are only
         * nulled. Every recorded view is dereferenced, so a completed bind is required.
         */
        protected void unbind(T target) {
            // Setting null drops the anonymous DebouncingOnClickListener, which holds the target,
            // from the view.
            tvMoneyView.setOnClickListener(null);
            target.tvMoney = null;
            tvApayView.setOnClickListener(null);
            target.tvApay = null;
            tvWeixinView.setOnClickListener(null);
            target.tvWeixin = null;
            tvCardView.setOnClickListener(null);
            target.tvCard = null;
            tvSubmitView.setOnClickListener(null);
            target.tvSubmit = null;
            rlKeyBackView.setOnClickListener(null);
            target.rlKeyBack = null;
            tvOneView.setOnClickListener(null);
            target.tvOne = null;
            tvTwoView.setOnClickListener(null);
            target.tvTwo = null;
            tvThreeView.setOnClickListener(null);
            target.tvThree = null;
            tvFourView.setOnClickListener(null);
            target.tvFour = null;
            tvFiveView.setOnClickListener(null);
            target.tvFive = null;
            tvSixView.setOnClickListener(null);
            target.tvSix = null;
            tvSevenView.setOnClickListener(null);
            target.tvSeven = null;
            tvEightView.setOnClickListener(null);
            target.tvEight = null;
            tvNineView.setOnClickListener(null);
            target.tvNine = null;
            tvDotView.setOnClickListener(null);
            target.tvDot = null;
            tvZeroView.setOnClickListener(null);
            target.tvZero = null;
            tvZeroTwoView.setOnClickListener(null);
            target.tvZeroTwo = null;
            // These fields had no listener, so only the reference is cleared.
            target.tvPrintTrue = null;
            target.tvPrintFalse = null;
            target.tvRes = null;
            target.tvAll = null;
            target.etCode = null;
            tvVipSubmitView.setOnClickListener(null);
            target.tvVipSubmit = null;
            ivScanView.setOnClickListener(null);
            target.ivScan = null;
            target.etAmt = null;
            llPrintView.setOnClickListener(null);
            target.llPrint = null;
            rlBackView.setOnClickListener(null);
            target.rlBack = null;
            target.tvTitle = null;
            target.llVip = null;
            target.llVipShow = null;
            target.llResMoneyShow = null;
            target.viewVip = null;
            target.viewBg = null;
            target.ivHead = null;
            target.tvVipName = null;
            target.tvVipCode = null;
            target.tvPhone = null;
            target.tvLevel = null;
            target.llNoResMoney = null;
            target.tvNoResMoney = null;
            target.viewNoRes = null;
            target.tvResMoney = null;
            target.tvResMoneyShow = null;
            // llResMoney is the last view whose listener is removed; the two icon fields after it
            // are plain.
            llResMoneyView.setOnClickListener(null);
            target.llResMoney = null;
            target.ivResMoneyOff = null;
            target.ivResMoneyOn = null;
        }
    }
}
