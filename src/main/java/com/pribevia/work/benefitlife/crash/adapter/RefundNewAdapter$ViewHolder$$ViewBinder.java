/*
 * Binds the fifteen view fields of a RefundNewAdapter.ViewHolder to views found by id under a
 * source view, and returns an unbinder that later clears those same fields. bind looks up every id
 * as optional, so a layout that lacks an id does not fail the lookup. The returned unbinder undoes
 * that binding and can run only once.
 */
package com.pribevia.work.benefitlife.crash.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class RefundNewAdapter$ViewHolder$$ViewBinder<T extends RefundNewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built before any lookup and holds the same target, so the fields assigned
    // below are exactly the ones it will clear.
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    // The container rows (people and the four money rows) are stored as plain View with no cast,
    // while their child image and text views are cast to each field's declared type.
    view = finder.findOptionalView(source, R.id.item_order_people, null);
    target.item_order_people = view;
    view = finder.findOptionalView(source, R.id.item_order_people_iv, null);
    // castView takes the id and a field description, which appears in its error message when the
    // found view is not of the field's type.
    target.item_order_people_iv = finder.castView(view, R.id.item_order_people_iv, "field 'item_order_people_iv'");
    view = finder.findOptionalView(source, R.id.item_order_people_tv, null);
    target.item_order_people_tv = finder.castView(view, R.id.item_order_people_tv, "field 'item_order_people_tv'");
    view = finder.findOptionalView(source, R.id.item_order_money_one, null);
    target.item_order_money_one = view;
    view = finder.findOptionalView(source, R.id.item_order_money_one_name_tv, null);
    target.item_order_money_one_name_tv = finder.castView(view, R.id.item_order_money_one_name_tv, "field 'item_order_money_one_name_tv'");
    view = finder.findOptionalView(source, R.id.item_order_money_one_tv, null);
    target.item_order_money_one_tv = finder.castView(view, R.id.item_order_money_one_tv, "field 'item_order_money_one_tv'");
    view = finder.findOptionalView(source, R.id.item_order_money_two, null);
    target.item_order_money_two = view;
    view = finder.findOptionalView(source, R.id.item_order_money_two_name_tv, null);
    target.item_order_money_two_name_tv = finder.castView(view, R.id.item_order_money_two_name_tv, "field 'item_order_money_two_name_tv'");
    view = finder.findOptionalView(source, R.id.item_order_money_two_tv, null);
    target.item_order_money_two_tv = finder.castView(view, R.id.item_order_money_two_tv, "field 'item_order_money_two_tv'");
    view = finder.findOptionalView(source, R.id.item_order_money_three, null);
    target.item_order_money_three = view;
    view = finder.findOptionalView(source, R.id.item_order_money_three_name_tv, null);
    target.item_order_money_three_name_tv = finder.castView(view, R.id.item_order_money_three_name_tv, "field 'item_order_money_three_name_tv'");
    view = finder.findOptionalView(source, R.id.item_order_money_three_tv, null);
    target.item_order_money_three_tv = finder.castView(view, R.id.item_order_money_three_tv, "field 'item_order_money_three_tv'");
    view = finder.findOptionalView(source, R.id.item_order_money_four, null);
    target.item_order_money_four = view;
    view = finder.findOptionalView(source, R.id.item_order_money_four_name_tv, null);
    target.item_order_money_four_name_tv = finder.castView(view, R.id.item_order_money_four_name_tv, "field 'item_order_money_four_name_tv'");
    view = finder.findOptionalView(source, R.id.item_order_money_four_tv, null);
    target.item_order_money_four_tv = finder.castView(view, R.id.item_order_money_four_tv, "field 'item_order_money_four_tv'");
    return innerUnbinder;
  }

  /**
   * Overridable hook for supplying a different InnerUnbinder subclass; bind calls it once per
   * binding.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RefundNewAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same instance throws instead of passing quietly, because target was
      // set to null by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the holder and marks this unbinder as used up.
      target = null;
    }

    /**
     * Clears every field that bind assigned, in the same order; a field added to bind must also be
     * set to null here.
     */
    protected void unbind(T target) {
      target.item_order_people = null;
      target.item_order_people_iv = null;
      target.item_order_people_tv = null;
      target.item_order_money_one = null;
      target.item_order_money_one_name_tv = null;
      target.item_order_money_one_tv = null;
      target.item_order_money_two = null;
      target.item_order_money_two_name_tv = null;
      target.item_order_money_two_tv = null;
      target.item_order_money_three = null;
      target.item_order_money_three_name_tv = null;
      target.item_order_money_three_tv = null;
      target.item_order_money_four = null;
      target.item_order_money_four_name_tv = null;
      target.item_order_money_four_tv = null;
    }
  }
}
