/*
 * Binds the header and the two add buttons of the type chooser screen to fields on the target
 * activity. The add-product image, the add-menu image and the header's right-hand label each get a
 * debouncing click listener that calls the activity's onClick. The title and back container are
 * bound only as fields. The returned InnerUnbinder keeps the three clickable views so unbind can
 * detach their listeners before nulling the fields. It throws if called a second time.
 */
package com.pribevia.work.benefitlife.foodmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class FoodTypeActivity$$ViewBinder<T extends FoodTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.food_type_add_pro, "field 'ivAddPro' and method 'onClick'");
    target.ivAddPro = finder.castView(view, R.id.food_type_add_pro, "field 'ivAddPro'");
    // Kept on the unbinder so unbind can still reach this view to remove its listener.
    unbinder.addProView = view;
    // Repeated quick taps are collapsed into one onClick, so one press starts AddFoodActivity only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.food_type_add_menu, "field 'ivAddMenu' and method 'onClick'");
    target.ivAddMenu = finder.castView(view, R.id.food_type_add_menu, "field 'ivAddMenu'");
    unbinder.addMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.head_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.head_reg, "field 'tvHeadReg' and method 'onClick'");
    target.tvHeadReg = finder.castView(view, R.id.head_reg, "field 'tvHeadReg'");
    unbinder.headRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back container is bound without a listener; the activity only hides it.
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can supply an InnerUnbinder that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FoodTypeActivity> implements Unbinder {
    private T target;

    View addProView;

    View addMenuView;

    View headRegView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target shows the bindings were already released; failing here stops a second pass
      // from touching nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears listeners on the three clickable views and nulls all five fields that bind assigned.
     */
    protected void unbind(T target) {
      addProView.setOnClickListener(null);
      target.ivAddPro = null;
      addMenuView.setOnClickListener(null);
      target.ivAddMenu = null;
      target.tvTitle = null;
      headRegView.setOnClickListener(null);
      target.tvHeadReg = null;
      target.rlBack = null;
    }
  }
}
