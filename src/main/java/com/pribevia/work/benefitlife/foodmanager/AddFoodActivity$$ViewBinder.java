/*
 * Connects an AddFoodActivity to its header views and gives back an unbinder that clears them
 * again. bind creates the unbinder first. It then finds each of the three views as required and
 * casts it into the matching target field: the title, the right-hand header text and the back row.
 * No click listeners are set here, so unbinding only has to null the three fields.
 */
package com.pribevia.work.benefitlife.foodmanager;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class AddFoodActivity$$ViewBinder<T extends AddFoodActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.head_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.head_reg, "field 'tvHeadReg'");
    target.tvHeadReg = finder.castView(view, R.id.head_reg, "field 'tvHeadReg'");
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddFoodActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTitle = null;
      target.tvHeadReg = null;
      target.rlBack = null;
    }
  }
}
