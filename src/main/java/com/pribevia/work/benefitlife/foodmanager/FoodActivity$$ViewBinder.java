/*
 * Connects a FoodActivity to its twelve views and sends clicks on six of them to the activity's
 * onClick through debounced listeners. For each view, bind looks it up as required and casts it
 * into the target field. For the clickable ones, bind also stores the plain view in the unbinder
 * and sets a listener on it. unbind later removes those six listeners and nulls every bound field,
 * and it may run only once.
 */
package com.pribevia.work.benefitlife.foodmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class FoodActivity$$ViewBinder<T extends FoodActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup so each clickable view can be recorded in it as soon
    // as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.food_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.food_back_rl, "field 'rlBack'");
    ((InnerUnbinder) unbinder).backView = view;
    // ButterKnife's debouncing listener drops a repeat click that comes right after an accepted
    // one. Each listener passes the clicked view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.food_add_rl, "field 'rlAdd' and method 'onClick'");
    target.rlAdd = finder.castView(view, R.id.food_add_rl, "field 'rlAdd'");
    ((InnerUnbinder) unbinder).addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.food_store_rl, "field 'rlStore' and method 'onClick'");
    target.rlStore = finder.castView(view, R.id.food_store_rl, "field 'rlStore'");
    ((InnerUnbinder) unbinder).storeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.food_type_top_ll, "field 'llTop' and method 'onClick'");
    target.llTop = finder.castView(view, R.id.food_type_top_ll, "field 'llTop'");
    ((InnerUnbinder) unbinder).topLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text and image views like this one get no listener and no saved reference, because unbind
    // only has to null their fields.
    view = finder.findRequiredView(source, R.id.food_top_num_tv, "field 'tvTop'");
    target.tvTop = finder.castView(view, R.id.food_top_num_tv, "field 'tvTop'");
    view = finder.findRequiredView(source, R.id.food_top_iv, "field 'ivTop'");
    target.ivTop = finder.castView(view, R.id.food_top_iv, "field 'ivTop'");
    view = finder.findRequiredView(source, R.id.food_type_down_ll, "field 'llDown' and method 'onClick'");
    target.llDown = finder.castView(view, R.id.food_type_down_ll, "field 'llDown'");
    ((InnerUnbinder) unbinder).downLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.food_down_num_tv, "field 'tvDown'");
    target.tvDown = finder.castView(view, R.id.food_down_num_tv, "field 'tvDown'");
    view = finder.findRequiredView(source, R.id.food_down_iv, "field 'ivDown'");
    target.ivDown = finder.castView(view, R.id.food_down_iv, "field 'ivDown'");
    // Both recycler views are bound as plain fields; their adapters and layout managers are set by
    // the activity after binding.
    view = finder.findRequiredView(source, R.id.food_type_ry, "field 'ryType'");
    target.ryType = finder.castView(view, R.id.food_type_ry, "field 'ryType'");
    view = finder.findRequiredView(source, R.id.food_type_list_ry, "field 'ryPro'");
    target.ryPro = finder.castView(view, R.id.food_type_list_ry, "field 'ryPro'");
    view = finder.findRequiredView(source, R.id.food_adjust, "field 'llAdjust' and method 'onClick'");
    target.llAdjust = finder.castView(view, R.id.food_adjust, "field 'llAdjust'");
    ((InnerUnbinder) unbinder).adjustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the six clickable views as plain View references, so their listeners can
   * be cleared without reading the target's fields.
   */
  protected static class InnerUnbinder<T extends FoodActivity> implements Unbinder {
    private T target;

    View backView;

    View addView;

    View storeView;

    View topLayoutView;

    View downLayoutView;

    View adjustView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeat call finds target already null and throws, so bindings are cleared exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed just before its field is nulled; the stored views themselves stay
     * referenced by this unbinder.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.rlBack = null;
      addView.setOnClickListener(null);
      target.rlAdd = null;
      storeView.setOnClickListener(null);
      target.rlStore = null;
      topLayoutView.setOnClickListener(null);
      target.llTop = null;
      target.tvTop = null;
      target.ivTop = null;
      downLayoutView.setOnClickListener(null);
      target.llDown = null;
      target.tvDown = null;
      target.ivDown = null;
      target.ryType = null;
      target.ryPro = null;
      adjustView.setOnClickListener(null);
      target.llAdjust = null;
    }
  }
}
