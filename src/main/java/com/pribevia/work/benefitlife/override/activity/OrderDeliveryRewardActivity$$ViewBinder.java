/*
 * Binds the reward activity's views into its package-visible fields and routes clicks on the
 * submit view to the activity's onClick, then returns an unbinder that clears all of these again.
 * bind looks up each view by id with findRequiredView, and uses castView where the field type is
 * narrower than View. It also records the submit view on the unbinder so that its listener can be
 * removed later. The unbinder holds the target until unbind runs, and only one call to unbind is
 * allowed.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class OrderDeliveryRewardActivity$$ViewBinder<T extends OrderDeliveryRewardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first because the submit view has to be stored on it while binding
    // proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The text argument names the field in the error raised when the id is absent from the source.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    // castView is used because mtb_title is a MultipleTitleBar, while root_container above is
    // stored as a plain View.
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
    target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
    target.ll_container = view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'");
    target.tv_describe = finder.castView(view, R.id.tv_describe, "field 'tv_describe'");
    view = finder.findRequiredView(source, R.id.sb_switch, "field 'sb_switch'");
    target.sb_switch = finder.castView(view, R.id.sb_switch, "field 'sb_switch'");
    view = finder.findRequiredView(source, R.id.reward_container, "field 'reward_container'");
    target.reward_container = view;
    view = finder.findRequiredView(source, R.id.tv_reward, "field 'tv_reward'");
    target.tv_reward = finder.castView(view, R.id.tv_reward, "field 'tv_reward'");
    view = finder.findRequiredView(source, R.id.et_reward_name, "field 'et_reward_name'");
    target.et_reward_name = finder.castView(view, R.id.et_reward_name, "field 'et_reward_name'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    // This keeps the same instance, so unbind can clear the listener even after target.tv_submit
    // is nulled.
    unbinder.submitView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The activity's onClick checks the view id itself, so only tv_submit acts.
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * This factory can be overridden so a subclass supplies its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderDeliveryRewardActivity> implements Unbinder {
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a second call throws instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.srl_container = null;
      target.ll_container = null;
      target.tv_name = null;
      target.tv_describe = null;
      target.sb_switch = null;
      target.reward_container = null;
      target.tv_reward = null;
      target.et_reward_name = null;

      // The listener is removed so the view no longer calls back into the activity after
      // unbinding.
      submitView.setOnClickListener(null);
      target.tv_submit = null;
    }
  }
}
