/*
 * Binds the views and click handlers of BillHotReleaseActivity and later releases them. bind()
 * looks up each required view in the source and stores it in the activity's fields. The five
 * clickable views get listeners that forward to target.onClick, and each is also kept in an
 * InnerUnbinder. unbind() then runs once to clear those listeners and null the activity's fields.
 * The order of the two view lists matters, because the activity reaches into them by index.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import org.angmarch.views.NiceSpinner;

/**
 * T is bounded by BillHotReleaseActivity so that bind() can write that class's package-visible
 * view fields and call its onClick directly.
 */
public class BillHotReleaseActivity$$ViewBinder<T extends BillHotReleaseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an exception naming the field when the id is missing from the
    // layout, so the screen cannot start with a null view here.
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
    View view;
    // The view is found once and used for both the spinner field and the click listener, so both
    // refer to the same object.
    view = finder.findRequiredView(source, R.id.spinner_one, "field 'spinner_one' and method 'onClick'");
    target.spinner_one = finder.castView(view, R.id.spinner_one, "field 'spinner_one'");
    // The view is kept so that unbind() can remove this listener without needing the activity
    // field, which it nulls separately.
    unbinder.spinnerOneView = view;
    // Butter Knife's debouncing listener drops repeated clicks that arrive before the first one
    // has been handled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.spinner_two, "field 'spinner_two' and method 'onClick'");
    target.spinner_two = finder.castView(view, R.id.spinner_two, "field 'spinner_two'");
    unbinder.spinnerTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_time_name = finder.castView(finder.findRequiredView(source, R.id.tv_time_name, "field 'tv_time_name'"), R.id.tv_time_name, "field 'tv_time_name'");
    target.tv_start_time_name = finder.castView(finder.findRequiredView(source, R.id.tv_start_time_name, "field 'tv_start_time_name'"), R.id.tv_start_time_name, "field 'tv_start_time_name'");
    // These containers have no field on the activity; the unbinder's reference is the only handle
    // used later to detach their listeners.
    view = finder.findRequiredView(source, R.id.time_start_container, "method 'onClick'");
    unbinder.timeStartContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.time_container, "method 'onClick'");
    unbinder.timeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list order is relied on by the activity: the last item (tv_time) and the one before it
    // (tv_start_time) are the labels it rewrites with the chosen dates.
    target.tv_views = Utils.listOf(
        finder.<AppCompatTextView>findRequiredView(source, R.id.tv_product, "field 'tv_views'"), 
        finder.<AppCompatTextView>findRequiredView(source, R.id.tv_origin, "field 'tv_views'"), 
        finder.<AppCompatTextView>findRequiredView(source, R.id.tv_current, "field 'tv_views'"), 
        finder.<AppCompatTextView>findRequiredView(source, R.id.tv_brokerage, "field 'tv_views'"), 
        finder.<AppCompatTextView>findRequiredView(source, R.id.tv_condition, "field 'tv_views'"), 
        finder.<AppCompatTextView>findRequiredView(source, R.id.tv_matcher, "field 'tv_views'"), 
        finder.<AppCompatTextView>findRequiredView(source, R.id.tv_total, "field 'tv_views'"), 
        finder.<AppCompatTextView>findRequiredView(source, R.id.tv_limit, "field 'tv_views'"), 
        finder.<AppCompatTextView>findRequiredView(source, R.id.tv_start_time, "field 'tv_views'"), 
        finder.<AppCompatTextView>findRequiredView(source, R.id.tv_time, "field 'tv_views'"));
    // Index 3 of this list must stay et_brokerage_name, because the activity's price watcher
    // writes the computed brokerage into et_views.get(3).
    target.et_views = Utils.listOf(
        finder.<AppCompatEditText>findRequiredView(source, R.id.et_product_name, "field 'et_views'"), 
        finder.<AppCompatEditText>findRequiredView(source, R.id.et_origin_name, "field 'et_views'"), 
        finder.<AppCompatEditText>findRequiredView(source, R.id.et_current_name, "field 'et_views'"), 
        finder.<AppCompatEditText>findRequiredView(source, R.id.et_brokerage_name, "field 'et_views'"), 
        finder.<AppCompatEditText>findRequiredView(source, R.id.et_total_name, "field 'et_views'"), 
        finder.<AppCompatEditText>findRequiredView(source, R.id.et_limit_name, "field 'et_views'"), 
        finder.<AppCompatEditText>findRequiredView(source, R.id.et_rule_describe, "field 'et_views'"));
    // The caller keeps this unbinder and must call unbind() once when the views are torn down.
    return unbinder;
  }

  /**
   * Subclasses can override this hook to supply an unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the five clicked views between bind() and unbind().
   */
  protected static class InnerUnbinder<T extends BillHotReleaseActivity> implements Unbinder {
    private T target;

    /**
     * The five view fields are set during bind() and read only in unbind(T).
     */
    View spinnerOneView;

    View spinnerTwoView;

    View timeStartContainerView;

    View timeContainerView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind() has already run, so a second call fails fast instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected and arms the double-unbind check
      // above.
      target = null;
    }

    /**
     * Clears every field that bind() set, and detaches the listener from each clicked view so none
     * keeps a reference to the activity.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.srl_container = null;
      // Listeners are removed through the saved views, because the activity field for the same
      // view is nulled right after.
      spinnerOneView.setOnClickListener(null);
      target.spinner_one = null;
      spinnerTwoView.setOnClickListener(null);
      target.spinner_two = null;
      target.tv_time_name = null;
      target.tv_start_time_name = null;
      timeStartContainerView.setOnClickListener(null);
      timeContainerView.setOnClickListener(null);
      submitView.setOnClickListener(null);
      target.tv_views = null;
      target.et_views = null;
    }
  }
}
