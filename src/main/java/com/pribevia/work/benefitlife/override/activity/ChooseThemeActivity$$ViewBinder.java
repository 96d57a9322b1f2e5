/*
 * Binds the four annotated view fields of ChooseThemeActivity to views found in the source, and
 * sends debounced clicks on the confirm button to onViewClicked. The unbinder it returns keeps the
 * button view, so unbind can remove that listener and null every bound field. Unbinding works once
 * per bind result.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class ChooseThemeActivity$$ViewBinder<T extends com.pribevia.work.benefitlife.override.activity.ChooseThemeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is missing from the source, so a layout without any of
    // these ids fails here, during binding.
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // The unbinder keeps the raw view, so unbind can still reach the button after the target's
    // field is nulled.
    unbinder.btnConfirmView = view;
    // Because the listener is debounced, rapid repeated taps do not each run onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pribevia.work.benefitlife.override.activity.ChooseThemeActivity> implements Unbinder {
    private T target;

    View btnConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind on the same result throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.recyclerView = null;
      // The listener is removed before the field is cleared, so the view no longer points back
      // into the activity.
      btnConfirmView.setOnClickListener(null);
      target.btnConfirm = null;
    }
  }
}
