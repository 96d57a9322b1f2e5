/*
 * Wires the settings screen's layout to its activity. bind() looks up every view by id, casts it
 * to the field's type and stores it on the target, and groups numbered rows of views into lists.
 * It also attaches debounced click listeners that all forward to the activity's single
 * onClick(View). It returns an InnerUnbinder that remembers the four clickable views, so that
 * unbind() can later detach their listeners and null out every field on the target. bind() must
 * run before the activity touches any bound field, and the returned unbinder can be used only
 * once.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

/**
 * The type bound lets the binder accept the activity or any subclass of it, as long as the fields
 * assigned below exist on it.
 */
public class DeliveryFeeSettingsActivity$$ViewBinder<T extends DeliveryFeeSettingsActivity> implements ViewBinder<T> {

    /**
     * Every lookup goes through findRequiredView, so a layout missing any of these ids makes
     * binding fail here instead of leaving a null field. The quoted description only feeds the
     * error message.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {

        // Created first so that views carrying a click listener can be stored on it as they are
        // found.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // Plain View fields take the found view directly. Typed fields below go through castView,
        // which fails with the same field description if the view is of another class.
        target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");

        target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
        target.wrapper_container = finder.findRequiredView(source, R.id.wrapper_container, "field 'wrapper_container'");

        target.content_container = finder.findRequiredView(source, R.id.content_container, "field 'content_container'");
        target.tv_home = finder.castView(finder.findRequiredView(source, R.id.tv_home, "field 'tv_home'"), R.id.tv_home, "field 'tv_home'");
        target.switch_home = finder.castView(finder.findRequiredView(source, R.id.switch_home, "field 'switch_home'"), R.id.switch_home, "field 'switch_home'");
        target.tv_reward = finder.castView(finder.findRequiredView(source, R.id.tv_reward, "field 'tv_reward'"), R.id.tv_reward, "field 'tv_reward'");
        target.tv_reward_suggest = finder.castView(finder.findRequiredView(source, R.id.tv_reward_suggest, "field 'tv_reward_suggest'"), R.id.tv_reward_suggest, "field 'tv_reward_suggest'");
        target.tv_high = finder.castView(finder.findRequiredView(source, R.id.tv_high, "field 'tv_high'"), R.id.tv_high, "field 'tv_high'");
        target.tv_high_suggest = finder.castView(finder.findRequiredView(source, R.id.tv_high_suggest, "field 'tv_high_suggest'"), R.id.tv_high_suggest, "field 'tv_high_suggest'");

        target.other_container = finder.findRequiredView(source, R.id.other_container, "field 'other_container'");
        target.tv_other = finder.castView(finder.findRequiredView(source, R.id.tv_other, "field 'tv_other'"), R.id.tv_other, "field 'tv_other'");
        target.switch_other = finder.castView(finder.findRequiredView(source, R.id.switch_other, "field 'switch_other'"), R.id.switch_other, "field 'switch_other'");
        target.third_container = finder.findRequiredView(source, R.id.third_container, "field 'third_container'");
        target.rv_container = finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");

        target.bottom_container = finder.findRequiredView(source, R.id.bottom_container, "field 'bottom_container'");
        // Views that also get a listener are kept on the unbinder, because unbind() needs them to
        // clear the listener after the target's fields are nulled. Their description names both
        // the field and the method so the error message covers both uses.
        unbinder.tvResetView = finder.findRequiredView(source, R.id.tv_reset, "field 'tv_reset' and method 'onClick'");
        target.tv_reset = finder.castView(unbinder.tvResetView, R.id.tv_reset, "field 'tv_reset'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap on reset or submit reaches onClick once.
        unbinder.tvResetView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                // All four listeners call the same onClick, which switches on v.getId() to decide
                // what to do.
                target.onClick(v);
            }

        });

        unbinder.tvSubmitView = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = finder.castView(unbinder.tvSubmitView, R.id.tv_submit, "field 'tv_submit'");
        unbinder.tvSubmitView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });

        // The DefaultLayout the activity switches to its network error state while no data has
        // loaded.
        target.dl_handler = finder.castView(finder.findRequiredView(source, R.id.dl_handler, "field 'dl_handler'"), R.id.dl_handler, "field 'dl_handler'");

        // title_right_name and tvt_multiple_three have no field on the target. They are found only
        // to attach a click listener, which is why the description names only the method.
        unbinder.titleRightNameView = finder.findRequiredView(source, R.id.title_right_name, "method 'onClick'");
        unbinder.titleRightNameView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        // Clicking this view makes the activity's onClick reload the page data.
        unbinder.tvtMultipleThreeView = finder.findRequiredView(source, R.id.tvt_multiple_three, "method 'onClick'");
        unbinder.tvtMultipleThreeView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });

        // Row order in these lists is the index the activity relies on. Index i of
        // tv_home_distances, tv_home_names, et_home_fees and tv_home_units together form one row,
        // and the activity fills and reads four such rows.
        target.tv_home_distances = Utils.listOf(new TextView[]{
                finder.findRequiredView(source, R.id.tv_home_distance_one, "field 'tv_home_distances'"),
                finder.findRequiredView(source, R.id.tv_home_distance_two, "field 'tv_home_distances'"),
                finder.findRequiredView(source, R.id.tv_home_distance_three, "field 'tv_home_distances'"),
                finder.findRequiredView(source, R.id.tv_home_distance_four, "field 'tv_home_distances'")
        });
        target.tv_home_names = Utils.listOf(new TextView[]{
                finder.findRequiredView(source, R.id.tv_home_name_one, "field 'tv_home_names'"),
                finder.findRequiredView(source, R.id.tv_home_name_two, "field 'tv_home_names'"),
                finder.findRequiredView(source, R.id.tv_home_name_three, "field 'tv_home_names'"),
                finder.findRequiredView(source, R.id.tv_home_name_four, "field 'tv_home_names'")
        });
        target.et_home_fees = Utils.listOf(new EditText[]{
                finder.findRequiredView(source, R.id.et_home_fee_one, "field 'et_home_fees'"),
                finder.findRequiredView(source, R.id.et_home_fee_two, "field 'et_home_fees'"),
                finder.findRequiredView(source, R.id.et_home_fee_three, "field 'et_home_fees'"),
                finder.findRequiredView(source, R.id.et_home_fee_four, "field 'et_home_fees'")
        });
        target.tv_home_units = Utils.listOf(new TextView[]{
                finder.findRequiredView(source, R.id.tv_home_unit_one, "field 'tv_home_units'"),
                finder.findRequiredView(source, R.id.tv_home_unit_two, "field 'tv_home_units'"),
                finder.findRequiredView(source, R.id.tv_home_unit_three, "field 'tv_home_units'"),
                finder.findRequiredView(source, R.id.tv_home_unit_four, "field 'tv_home_units'")
        });

        // The reward section has three rows, one fewer than the home, high and other sections. The
        // activity loops over these list sizes, so adding a row means adding an id to every reward
        // list here.
        target.tv_reward_distances = Utils.listOf(new TextView[]{
                finder.findRequiredView(source, R.id.tv_reward_distance_one, "field 'tv_reward_distances'"),
                finder.findRequiredView(source, R.id.tv_reward_distance_two, "field 'tv_reward_distances'"),
                finder.findRequiredView(source, R.id.tv_reward_distance_three, "field 'tv_reward_distances'")
        });
        target.et_reward_fee_overtakes = Utils.listOf(new EditText[]{
                finder.findRequiredView(source, R.id.et_reward_fee_overtake_one, "field 'et_reward_fee_overtakes'"),
                finder.findRequiredView(source, R.id.et_reward_fee_overtake_two, "field 'et_reward_fee_overtakes'"),
                finder.findRequiredView(source, R.id.et_reward_fee_overtake_three, "field 'et_reward_fee_overtakes'")
        });
        target.tv_reward_names = Utils.listOf(new TextView[]{
                finder.findRequiredView(source, R.id.tv_reward_name_one, "field 'tv_reward_names'"),
                finder.findRequiredView(source, R.id.tv_reward_name_two, "field 'tv_reward_names'"),
                finder.findRequiredView(source, R.id.tv_reward_name_three, "field 'tv_reward_names'")
        });
        target.et_reward_fees = Utils.listOf(new EditText[]{
                finder.findRequiredView(source, R.id.et_reward_fee_one, "field 'et_reward_fees'"),
                finder.findRequiredView(source, R.id.et_reward_fee_two, "field 'et_reward_fees'"),
                finder.findRequiredView(source, R.id.et_reward_fee_three, "field 'et_reward_fees'")
        });
        target.tv_reward_units = Utils.listOf(new TextView[]{
                finder.findRequiredView(source, R.id.tv_reward_unit_one, "field 'tv_reward_units'"),
                finder.findRequiredView(source, R.id.tv_reward_unit_two, "field 'tv_reward_units'"),
                finder.findRequiredView(source, R.id.tv_reward_unit_three, "field 'tv_reward_units'")
        });

        // tv_high_starts and tv_high_ends hold the start and end time of the same row at the same
        // index. The activity's validation compares them pairwise, so both lists must stay in
        // step.
        target.tv_high_starts = Utils.listOf(new TextView[]{
                finder.findRequiredView(source, R.id.tv_high_start_one, "field 'tv_high_starts'"),
                finder.findRequiredView(source, R.id.tv_high_start_two, "field 'tv_high_starts'"),
                finder.findRequiredView(source, R.id.tv_high_start_three, "field 'tv_high_starts'"),
                finder.findRequiredView(source, R.id.tv_high_start_four, "field 'tv_high_starts'")

        });
        target.tv_high_ends = Utils.listOf(new TextView[]{
                finder.findRequiredView(source, R.id.tv_high_end_one, "field 'tv_high_ends'"),
                finder.findRequiredView(source, R.id.tv_high_end_two, "field 'tv_high_ends'"),
                finder.findRequiredView(source, R.id.tv_high_end_three, "field 'tv_high_ends'"),
                finder.findRequiredView(source, R.id.tv_high_end_four, "field 'tv_high_ends'")
        });
        target.tv_high_names = Utils.listOf(new TextView[]{
                finder.findRequiredView(source, R.id.tv_high_name_one, "field 'tv_high_names'"),
                finder.findRequiredView(source, R.id.tv_high_name_two, "field 'tv_high_names'"),
                finder.findRequiredView(source, R.id.tv_high_name_three, "field 'tv_high_names'"),
                finder.findRequiredView(source, R.id.tv_high_name_four, "field 'tv_high_names'")
        });
        target.et_high_fees = Utils.listOf(new EditText[]{
                finder.findRequiredView(source, R.id.et_high_fee_one, "field 'et_high_fees'"),
                finder.findRequiredView(source, R.id.et_high_fee_two, "field 'et_high_fees'"),
                finder.findRequiredView(source, R.id.et_high_fee_three, "field 'et_high_fees'"),
                finder.findRequiredView(source, R.id.et_high_fee_four, "field 'et_high_fees'")
        });
        target.tv_high_units = Utils.listOf(new TextView[]{
                finder.findRequiredView(source, R.id.tv_high_unit_one, "field 'tv_high_units'"),
                finder.findRequiredView(source, R.id.tv_high_unit_two, "field 'tv_high_units'"),
                finder.findRequiredView(source, R.id.tv_high_unit_three, "field 'tv_high_units'"),
                finder.findRequiredView(source, R.id.tv_high_unit_four, "field 'tv_high_units'")
        });

        // The activity makes the other-section fee fields read-only after filling them, but they
        // are still bound as EditText.
        target.tv_other_distances = Utils.listOf(new TextView[]{
                finder.findRequiredView(source, R.id.tv_other_distance_one, "field 'tv_other_distances'"),
                finder.findRequiredView(source, R.id.tv_other_distance_two, "field 'tv_other_distances'"),
                finder.findRequiredView(source, R.id.tv_other_distance_three, "field 'tv_other_distances'"),
                finder.findRequiredView(source, R.id.tv_other_distance_four, "field 'tv_other_distances'")
        });
        target.tv_other_names = Utils.listOf(new TextView[]{
                finder.findRequiredView(source, R.id.tv_other_name_one, "field 'tv_other_names'"),
                finder.findRequiredView(source, R.id.tv_other_name_two, "field 'tv_other_names'"),
                finder.findRequiredView(source, R.id.tv_other_name_three, "field 'tv_other_names'"),
                finder.findRequiredView(source, R.id.tv_other_name_four, "field 'tv_other_names'")
        });
        target.et_other_fees = Utils.listOf(new EditText[]{
                finder.findRequiredView(source, R.id.et_other_fee_one, "field 'et_other_fees'"),
                finder.findRequiredView(source, R.id.et_other_fee_two, "field 'et_other_fees'"),
                finder.findRequiredView(source, R.id.et_other_fee_three, "field 'et_other_fees'"),
                finder.findRequiredView(source, R.id.et_other_fee_four, "field 'et_other_fees'")
        });
        target.tv_other_units = Utils.listOf(new TextView[]{
                finder.findRequiredView(source, R.id.tv_other_unit_one, "field 'tv_other_units'"),
                finder.findRequiredView(source, R.id.tv_other_unit_two, "field 'tv_other_units'"),
                finder.findRequiredView(source, R.id.tv_other_unit_three, "field 'tv_other_units'"),
                finder.findRequiredView(source, R.id.tv_other_unit_four, "field 'tv_other_units'")
        });

        // Two-element list: the activity writes its fixed texts to index 0 and index 1.
        target.tv_thirds = Utils.listOf(new TextView[]{
                finder.findRequiredView(source, R.id.tv_third, "field 'tv_thirds'"),
                finder.findRequiredView(source, R.id.tv_third_custom, "field 'tv_thirds'")
        });

        // Returned so the caller can release the bindings later.
        return unbinder;
    }

    /**
     * Overridable factory: a subclass binder can return its own InnerUnbinder subclass that clears
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the listener-bearing views between bind() and unbind().
     */
    protected static class InnerUnbinder<T extends DeliveryFeeSettingsActivity> implements Unbinder {

        /**
         * Set to null after the first unbind, which is how a second call is detected.
         */
        private T target;

        /**
         * Kept here instead of being read back from the target, because two of these views have no
         * target field at all.
         */
        View tvResetView, tvSubmitView;
        View titleRightNameView, tvtMultipleThreeView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * final, so the once-only guard cannot be bypassed. Subclasses change the cleanup through
         * unbind(T) instead.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Cleanup runs before the guard field is reset, so an exception inside cleanup leaves
            // target set.
            unbind(target);
            this.target = null;
        }

        /**
         * Nulls every field that bind() set and removes the listeners from the four stored views.
         * Each listener captures the target, so leaving them attached would keep the activity
         * reachable from its views.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.srl_container = null;
            target.wrapper_container = null;

            target.content_container = null;
            target.tv_home = null;
            target.switch_home = null;
            target.tv_reward = null;
            target.tv_reward_suggest = null;
            target.tv_high = null;
            target.tv_high_suggest = null;

            target.other_container = null;
            target.tv_other = null;
            target.switch_other = null;
            target.third_container = null;
            target.rv_container = null;

            target.bottom_container = null;
            // Listener removal uses the unbinder's own view references, because target.tv_reset
            // and target.tv_submit are nulled in the same pass.
            tvResetView.setOnClickListener(null);
            target.tv_reset = null;
            tvSubmitView.setOnClickListener(null);
            target.tv_submit = null;
            target.dl_handler = null;

            titleRightNameView.setOnClickListener(null);
            tvtMultipleThreeView.setOnClickListener(null);

            target.tv_home_distances = null;
            target.tv_home_names = null;
            target.et_home_fees = null;
            target.tv_home_units = null;

            target.tv_reward_distances = null;
            target.et_reward_fee_overtakes = null;
            target.tv_reward_names = null;
            target.et_reward_fees = null;
            target.tv_reward_units = null;

            target.tv_high_starts = null;
            target.tv_high_ends = null;
            target.tv_high_names = null;
            target.et_high_fees = null;
            target.tv_high_units = null;

            target.tv_other_distances = null;
            target.tv_other_names = null;
            target.et_other_fees = null;
            target.tv_other_units = null;

            target.tv_thirds = null;
        }

    }

}
