/*
 * Attaches CouponSetActivity's six view fields and sends clicks on the confirm button to its
 * no-argument onViewClicked. bind looks up each required view and casts it to its field type. Only
 * btnConfirmView is kept on the InnerUnbinder, because it is the only view given a listener.
 * unbind clears the fields and that listener, and a second call throws IllegalStateException.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class CouponSetActivity$$ViewBinder<T extends CouponSetActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // root_container is a plain View, so it is not cast; the other fields are cast to their
    // declared widget types.
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.switchShare = finder.castView(finder.findRequiredView(source, R.id.switch_share, "field 'switchShare'"), R.id.switch_share, "field 'switchShare'");
    target.llSet = finder.castView(finder.findRequiredView(source, R.id.ll_set, "field 'llSet'"), R.id.ll_set, "field 'llSet'");
    target.etAdd = finder.castView(finder.findRequiredView(source, R.id.et_add, "field 'etAdd'"), R.id.et_add, "field 'etAdd'");
    target.etAddMost = finder.castView(finder.findRequiredView(source, R.id.et_add_most, "field 'etAddMost'"), R.id.et_add_most, "field 'etAddMost'");
    unbinder.btnConfirmView = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    unbinder.btnConfirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CouponSetActivity> implements Unbinder {
    /**
     * Kept only so that unbind can remove its click listener.
     */
    View btnConfirmView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(final T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.switchShare = null;
      target.llSet = null;
      target.etAdd = null;
      target.etAddMost = null;

      // Removing the listener drops the anonymous listener's reference to the activity.
      btnConfirmView.setOnClickListener(null);
    }
  }
}
