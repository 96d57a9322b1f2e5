/*
 * Wires PrintActivity's layout into its fields. bind finds each required view by id, casts it into
 * the matching field, and gives the back area, the Bluetooth search row and the add row debounced
 * click listeners that all forward to target.onClick. The returned InnerUnbinder keeps those three
 * clickable views, so unbind can detach their listeners and null every bound field. Unbind works
 * once, after bind.
 */
package com.pribevia.work.benefitlife.print;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

/**
 * Binds fields and click handlers for PrintActivity; every listener forwards to target.onClick.
 */
public class PrintActivity$$ViewBinder<T extends PrintActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be stored on it as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, with this description, when the id is absent from the layout, so
    // removing any of these ids from the layout breaks binding.
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    unbinder.rlBackView = view;
    // DebouncingOnClickListener ignores further taps until the first has been handled, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    target.tvStore = finder.castView(finder.findRequiredView(source, R.id.print_store_tv, "field 'tvStore'"), R.id.print_store_tv, "field 'tvStore'");
    target.ryBlue = finder.castView(finder.findRequiredView(source, R.id.print_blue_ry, "field 'ryBlue'"), R.id.print_blue_ry, "field 'ryBlue'");
    view = finder.findRequiredView(source, R.id.print_blue_search_ll, "field 'llSearch' and method 'onClick'");
    target.llSearch = finder.castView(view, R.id.print_blue_search_ll, "field 'llSearch'");
    unbinder.searchLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ryWifi = finder.castView(finder.findRequiredView(source, R.id.print_wifi_ry, "field 'ryWifi'"), R.id.print_wifi_ry, "field 'ryWifi'");
    view = finder.findRequiredView(source, R.id.print_add_ll, "field 'llAdd' and method 'onClick'");
    target.llAdd = finder.castView(view, R.id.print_add_ll, "field 'llAdd'");
    unbinder.addLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the views that received listeners; a null target marks the bindings as
   * already cleared.
   */
  protected static class InnerUnbinder<T extends PrintActivity> implements Unbinder {
    private T target;

    View rlBackView;

    View searchLlView;

    View addLlView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed before the fields are nulled so the views stop calling into the
     * activity; subclasses can override this through createUnbinder.
     */
    protected void unbind(T target) {
      rlBackView.setOnClickListener(null);
      target.rlBack = null;
      target.tvTitle = null;
      target.tvStore = null;
      target.ryBlue = null;
      searchLlView.setOnClickListener(null);
      target.llSearch = null;
      target.ryWifi = null;
      addLlView.setOnClickListener(null);
      target.llAdd = null;
    }
  }
}
