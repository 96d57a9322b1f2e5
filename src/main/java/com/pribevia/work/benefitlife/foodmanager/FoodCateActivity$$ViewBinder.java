/*
 * Connects a FoodCateActivity to its ten views and sends clicks on three of them to the activity's
 * onClick through debounced listeners. The three are the back row, the header message text and the
 * add text. Each of these clickable views is also stored in the unbinder so its listener can be
 * removed. unbind clears those listeners, nulls every bound field, and may run only once.
 */
package com.pribevia.work.benefitlife.foodmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class FoodCateActivity$$ViewBinder<T extends FoodCateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method. It is used in the error raised if the
    // view is missing from the source.
    view = finder.findRequiredView(source, R.id.head_all_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.head_all_back, "field 'ivBack'");
    ((InnerUnbinder) unbinder).backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_all_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.head_all_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.head_all_message, "field 'tvMessage' and method 'onClick'");
    target.tvMessage = finder.castView(view, R.id.head_all_message, "field 'tvMessage'");
    ((InnerUnbinder) unbinder).messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.food_cate_et, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.food_cate_et, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.food_cate_tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.food_cate_tv_add, "field 'tvAdd'");
    ((InnerUnbinder) unbinder).addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.food_cate_note, "field 'llNote'");
    target.llNote = finder.castView(view, R.id.food_cate_note, "field 'llNote'");
    view = finder.findRequiredView(source, R.id.food_cate_bg, "field 'viewBg'");
    // viewBg, viewLoading and viewNoData are declared as plain View, so the found view is stored
    // without a cast.
    target.viewBg = view;
    view = finder.findRequiredView(source, R.id.food_cate_recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.food_cate_recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.food_cate_loading, "field 'viewLoading'");
    target.viewLoading = view;
    view = finder.findRequiredView(source, R.id.food_cate_nodata, "field 'viewNoData'");
    target.viewNoData = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the three clickable views, so unbind can remove their listeners.
   */
  protected static class InnerUnbinder<T extends FoodCateActivity> implements Unbinder {
    private T target;

    View backView;

    View messageView;

    View addView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Every field bound above is nulled here, with each listener removed before its field.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      messageView.setOnClickListener(null);
      target.tvMessage = null;
      target.etSearch = null;
      addView.setOnClickListener(null);
      target.tvAdd = null;
      target.llNote = null;
      target.viewBg = null;
      target.recyclerView = null;
      target.viewLoading = null;
      target.viewNoData = null;
    }
  }
}
