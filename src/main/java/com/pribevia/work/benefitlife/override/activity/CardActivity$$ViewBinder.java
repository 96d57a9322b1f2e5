/*
 * Binds the views of a CardActivity to its fields through ButterKnife's Finder, and connects the
 * add button to the activity's click handler. bind looks up each required view by id and casts it
 * to the field's type. It also records the button on the returned unbinder and installs a
 * debouncing click listener on it. unbind later nulls the same fields and detaches that listener,
 * and it can succeed only once per binding.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class CardActivity$$ViewBinder<T extends CardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the button view can be stored on it during
    // binding, which lets unbind remove the click listener later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.title_right_name = finder.castView(finder.findRequiredView(source, R.id.title_right_name, "field 'title_right_name'"), R.id.title_right_name, "field 'title_right_name'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.rec_list, "field 'recyclerView'"), R.id.rec_list, "field 'recyclerView'");
    target.tvNoData = finder.castView(finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'"), R.id.tv_no_data, "field 'tvNoData'");
    View view;
    // The button is looked up once and reused for both the field and the listener; the description
    // names both uses, so a missing view is reported against each.
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    unbinder.btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.rec_refresh, "field 'refreshLayout'"), R.id.rec_refresh, "field 'refreshLayout'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply its own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CardActivity> implements Unbinder {
    private T target;

    View btnAddView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as cleared, so a second unbind fails fast instead of
      // writing to a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.title_right_name = null;
      target.recyclerView = null;
      target.tvNoData = null;
      target.btnAdd = null;
      // Clearing the listener drops the anonymous listener's reference to the activity held by the
      // button.
      btnAddView.setOnClickListener(null);
      target.refreshLayout = null;
    }
  }
}
