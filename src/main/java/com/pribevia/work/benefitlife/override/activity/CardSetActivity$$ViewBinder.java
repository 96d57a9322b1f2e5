/*
 * Connects CardSetActivity's view fields to views in its layout, found by id, and sends taps on
 * the confirm button to onViewClicked. bind fills each field, keeps the button on an InnerUnbinder
 * and returns that unbinder. Its unbind clears the fields and removes the click listener, and a
 * second call throws IllegalStateException.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class CardSetActivity$$ViewBinder<T extends CardSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the confirm button can be stored on it once
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted label names the field in the error ButterKnife raises when the id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    // root_container is declared as a plain View, so it needs no cast.
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    // castView converts the found view to the field's declared type, here MultipleTitleBar.
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.switch_share, "field 'switchShare'");
    target.switchShare = finder.castView(view, R.id.switch_share, "field 'switchShare'");
    view = finder.findRequiredView(source, R.id.ll_set, "field 'llSet'");
    target.llSet = finder.castView(view, R.id.ll_set, "field 'llSet'");
    view = finder.findRequiredView(source, R.id.et_add, "field 'etAdd'");
    target.etAdd = finder.castView(view, R.id.et_add, "field 'etAdd'");
    view = finder.findRequiredView(source, R.id.et_add_most, "field 'etAddMost'");
    target.etAddMost = finder.castView(view, R.id.et_add_most, "field 'etAddMost'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    // The button is kept only on the unbinder, so unbind can later detach its listener.
    unbinder.btnConfirm = view;
    // DebouncingOnClickListener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CardSetActivity> implements Unbinder {
    private T target;

    View btnConfirm;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Set to null only after the fields are cleared, so any later call hits the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.switchShare = null;
      target.llSet = null;
      target.etAdd = null;
      target.etAddMost = null;

      // Removing the listener drops its reference to the activity.
      btnConfirm.setOnClickListener(null);
    }
  }
}
