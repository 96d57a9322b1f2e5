/*
 * Binds the views of TakeOutDiscountSetActivity's layout to its fields and wires the confirm
 * button to onViewClicked, returning an unbinder that undoes both. bind looks up each required
 * view by id and casts it to the field's type. It stores the confirm button in the unbinder so
 * that unbind can later detach its listener. unbind may run only once, because it nulls its target
 * and throws on a second call.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class TakeOutDiscountSetActivity$$ViewBinder<T extends TakeOutDiscountSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error.
    target.root_container = (View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = (MultipleTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.switchShare = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.switch_share, "field 'switchShare'"), R.id.switch_share, "field 'switchShare'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.tvOpen = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_open, "field 'tvOpen'"), R.id.tv_open, "field 'tvOpen'");
    target.tvOpenTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_open_tip, "field 'tvOpenTip'"), R.id.tv_open_tip, "field 'tvOpenTip'");
    unbinder.btnConfirm = (View) finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    // DebouncingOnClickListener drops clicks that arrive right after another, so a fast double tap
    // calls onViewClicked once.
    unbinder.btnConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TakeOutDiscountSetActivity> implements Unbinder {
    private T target;

    View btnConfirm;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so a second call fails here instead of
      // touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.switchShare = null;
      target.recyclerView = null;
      target.tvOpen = null;
      target.tvOpenTip = null;

      // Removing the listener drops the anonymous listener's reference to the activity.
      btnConfirm.setOnClickListener(null);
    }
  }
}
