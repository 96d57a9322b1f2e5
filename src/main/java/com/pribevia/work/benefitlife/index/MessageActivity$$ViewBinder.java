/*
 * Connects the views of MessageActivity's layout to its fields and routes taps on the back button
 * to the activity's onClick. bind looks up each required view in source by resource id, casts it
 * to the field's type and stores it on the target. It keeps the back view in an InnerUnbinder so
 * that view's listener can be removed later. The returned InnerUnbinder undoes all of this once:
 * unbind clears the back listener and nulls every bound field, and a second call throws.
 */
package com.pribevia.work.benefitlife.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // and method in that error message. The same view serves both the rlBack field and the click
    // handler, so it is looked up only once.
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    // Kept on the unbinder because target.rlBack is nulled during unbind, yet the listener still
    // has to be detached from this view.
    unbinder.rlBackView = view;
    // DebouncingOnClickListener forwards a click to doClick only when it is not a rapid repeat, so
    // a double tap on back does not call onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Each remaining field is set in two steps on one line. The lookup fails when the id is
    // missing, and the cast to the field's declared type fails, with the field name in the
    // message, if the view is of another class.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.message_icon, "field 'ivIcon'"), R.id.message_icon, "field 'ivIcon'");
    target.tvStore = finder.castView(finder.findRequiredView(source, R.id.message_store, "field 'tvStore'"), R.id.message_store, "field 'tvStore'");
    target.tvMoneyIcon = finder.castView(finder.findRequiredView(source, R.id.message_money_icon, "field 'tvMoneyIcon'"), R.id.message_money_icon, "field 'tvMoneyIcon'");
    target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.message_money, "field 'tvMoney'"), R.id.message_money, "field 'tvMoney'");
    target.tvOrder = finder.castView(finder.findRequiredView(source, R.id.message_order, "field 'tvOrder'"), R.id.message_order, "field 'tvOrder'");
    target.tvOrderType = finder.castView(finder.findRequiredView(source, R.id.message_order_type, "field 'tvOrderType'"), R.id.message_order_type, "field 'tvOrderType'");
    target.tvPayState = finder.castView(finder.findRequiredView(source, R.id.message_pay_state, "field 'tvPayState'"), R.id.message_pay_state, "field 'tvPayState'");
    target.tvPayTime = finder.castView(finder.findRequiredView(source, R.id.message_pay_time, "field 'tvPayTime'"), R.id.message_pay_time, "field 'tvPayTime'");
    target.tvPayModel = finder.castView(finder.findRequiredView(source, R.id.message_pay_model, "field 'tvPayModel'"), R.id.message_pay_model, "field 'tvPayModel'");
    target.tvPayOrder = finder.castView(finder.findRequiredView(source, R.id.message_pay_order, "field 'tvPayOrder'"), R.id.message_pay_order, "field 'tvPayOrder'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.message_phone, "field 'tvPhone'"), R.id.message_phone, "field 'tvPhone'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.message_user_name, "field 'tvName'"), R.id.message_user_name, "field 'tvName'");
    target.tvLoc = finder.castView(finder.findRequiredView(source, R.id.message_location, "field 'tvLoc'"), R.id.message_location, "field 'tvLoc'");
    target.tvPeople = finder.castView(finder.findRequiredView(source, R.id.message_people, "field 'tvPeople'"), R.id.message_people, "field 'tvPeople'");
    target.llPhone = finder.castView(finder.findRequiredView(source, R.id.message_phone_ll, "field 'llPhone'"), R.id.message_phone_ll, "field 'llPhone'");
    target.llName = finder.castView(finder.findRequiredView(source, R.id.message_user_name_ll, "field 'llName'"), R.id.message_user_name_ll, "field 'llName'");
    target.llLoc = finder.castView(finder.findRequiredView(source, R.id.message_location_ll, "field 'llLoc'"), R.id.message_location_ll, "field 'llLoc'");
    target.llPeople = finder.castView(finder.findRequiredView(source, R.id.message_people_ll, "field 'llPeople'"), R.id.message_people_ll, "field 'llPeople'");
    target.rlSource = finder.castView(finder.findRequiredView(source, R.id.rl_source, "field 'rlSource'"), R.id.rl_source, "field 'rlSource'");
    return unbinder;
  }

  /**
   * Returns a fresh unbinder tied to this target; because the method is protected, a subclass may
   * override it to supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MessageActivity> implements Unbinder {
    private T target;

    View rlBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling unbind twice hits this check and
      // throws instead of touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected even if this unbinder object is
      // still held somewhere.
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed first, from the saved view, because the anonymous listener holds
      // target and would otherwise keep it reachable through the view.
      rlBackView.setOnClickListener(null);
      target.rlBack = null;
      target.tvTitle = null;
      target.ivIcon = null;
      target.tvStore = null;
      target.tvMoneyIcon = null;
      target.tvMoney = null;
      target.tvOrder = null;
      target.tvOrderType = null;
      target.tvPayState = null;
      target.tvPayTime = null;
      target.tvPayModel = null;
      target.tvPayOrder = null;
      target.tvPhone = null;
      target.tvName = null;
      target.tvLoc = null;
      target.tvPeople = null;
      target.llPhone = null;
      target.llName = null;
      target.llLoc = null;
      target.llPeople = null;
      target.rlSource = null;
    }
  }
}
