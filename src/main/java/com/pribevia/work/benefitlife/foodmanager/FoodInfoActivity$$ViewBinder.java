/*
 * Binds each required view of the food info screen to its field on the target activity, and routes
 * clicks on the back header, the taste row, the spec row and the add label to the activity's
 * onClick through debouncing listeners. bind looks up every view with findRequiredView, casts it
 * to the field's type and stores it. The four clickable views are also kept on an InnerUnbinder so
 * their listeners can be removed later. unbind may run only once: it clears those listeners and
 * nulls every field set here, and a second call throws.
 */
package com.pribevia.work.benefitlife.foodmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class FoodInfoActivity$$ViewBinder<T extends FoodInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the click method, so if the view cannot be
    // found, the lookup failure says which binding needed it.
    view = finder.findRequiredView(source, R.id.head_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.head_back, "field 'ivBack'");
    // The unbinder keeps its own reference because unbind must reach this view to remove the
    // listener, even though it also sets target.ivBack to null.
    unbinder.headBackView = view;
    // The debouncing listener collapses a burst of rapid taps into one call, so the activity's
    // onClick is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.head_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.food_info_taste_ll, "field 'llTaste' and method 'onClick'");
    target.llTaste = finder.castView(view, R.id.food_info_taste_ll, "field 'llTaste'");
    unbinder.tasteLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.food_info_taste_iv, "field 'ivTaste'");
    target.ivTaste = finder.castView(view, R.id.food_info_taste_iv, "field 'ivTaste'");
    view = finder.findRequiredView(source, R.id.food_info_spec_ll, "field 'llSpec' and method 'onClick'");
    target.llSpec = finder.castView(view, R.id.food_info_spec_ll, "field 'llSpec'");
    unbinder.specLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.food_info_spec_iv, "field 'ivSpec'");
    target.ivSpec = finder.castView(view, R.id.food_info_spec_iv, "field 'ivSpec'");
    view = finder.findRequiredView(source, R.id.food_info_et, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.food_info_et, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.food_info_tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.food_info_tv_add, "field 'tvAdd'");
    unbinder.addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.food_info_recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.food_info_recycler, "field 'recyclerView'");
    // viewLoading is declared as a plain View, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.food_info_loading, "field 'viewLoading'");
    target.viewLoading = view;
    view = finder.findRequiredView(source, R.id.food_info_nodata, "field 'viewNoData'");
    target.viewNoData = view;
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return its own InnerUnbinder subtype that
   * clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity plus each view that got a click listener, which is everything unbind
   * needs to undo.
   */
  protected static class InnerUnbinder<T extends FoodInfoActivity> implements Unbinder {
    private T target;

    View headBackView;

    View tasteLlView;

    View specLlView;

    View addView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails loudly instead of
      // dereferencing nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference lets the activity be collected and makes any later unbind call hit
      // the guard above.
      target = null;
    }

    /**
     * For each clickable view, the listener is detached before the matching field is nulled, and
     * every field assigned in bind is set back to null.
     */
    protected void unbind(T target) {
      headBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      tasteLlView.setOnClickListener(null);
      target.llTaste = null;
      target.ivTaste = null;
      specLlView.setOnClickListener(null);
      target.llSpec = null;
      target.ivSpec = null;
      target.etSearch = null;
      addView.setOnClickListener(null);
      target.tvAdd = null;
      target.recyclerView = null;
      target.viewLoading = null;
      target.viewNoData = null;
    }
  }
}
