/*
 * Connects StoreActivity's view fields and click handling to its inflated layout, and later undoes
 * that connection. bind looks up each id in the source through the ButterKnife Finder, casts the
 * view to the field's type and stores it on the target. Eight of those views also get a listener
 * that forwards to target.onClick. The returned InnerUnbinder keeps those eight views so that
 * unbind can detach their listeners and then null every bound field, after which a second unbind
 * call throws.
 */
package com.pribevia.work.benefitlife.storeMananger;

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

public class StoreActivity$$ViewBinder<T extends StoreActivity> implements ViewBinder<T> {
  /**
   * Lookups run in a fixed order and every one is required, so a layout that lacks one of these
   * ids stops binding at that id; the quoted text names the field, and the method where there is
   * one, in the resulting error. The unbinder is created first because views with click handlers
   * are recorded on it as they are found.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A view without a click handler is only found and cast, so its description mentions just the
    // field.
    view = finder.findRequiredView(source, R.id.store_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.store_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.search_content_et, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.search_content_et, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.store_search_iv, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.store_search_iv, "field 'ivSearch'");
    // The view is also kept on the unbinder, so unbind can clear its listener through this
    // reference after the target field has been nulled.
    unbinder.ivSearchView = view;
    // DebouncingOnClickListener drops a click that follows too closely on one it has just
    // accepted, then calls doClick. Every handler here passes the clicked view to the same
    // target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_type_ll, "field 'llStore' and method 'onClick'");
    target.llStore = finder.castView(view, R.id.store_type_ll, "field 'llStore'");
    unbinder.llStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_type_tv, "field 'tvStore'");
    target.tvStore = finder.castView(view, R.id.store_type_tv, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.store_recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.store_recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.head_all_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.head_all_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_all_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.head_all_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.head_all_message, "field 'tvMessage' and method 'onClick'");
    target.tvMessage = finder.castView(view, R.id.head_all_message, "field 'tvMessage'");
    unbinder.tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_add_tv, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.store_add_tv, "field 'tvAdd'");
    unbinder.tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_manager_tv, "field 'tvManger' and method 'onClick'");
    target.tvManger = finder.castView(view, R.id.store_manager_tv, "field 'tvManger'");
    unbinder.tvMangerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_manager_ll, "field 'llManager'");
    target.llManager = finder.castView(view, R.id.store_manager_ll, "field 'llManager'");
    view = finder.findRequiredView(source, R.id.store_select_all, "field 'llAll' and method 'onClick'");
    target.llAll = finder.castView(view, R.id.store_select_all, "field 'llAll'");
    unbinder.llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_select_iv, "field 'ivAll'");
    target.ivAll = finder.castView(view, R.id.store_select_iv, "field 'ivAll'");
    view = finder.findRequiredView(source, R.id.store_select_tv, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.store_select_tv, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.store_remove_tv, "field 'tvRemove' and method 'onClick'");
    target.tvRemove = finder.castView(view, R.id.store_remove_tv, "field 'tvRemove'");
    unbinder.tvRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_loading, "field 'viewLoading'");
    // These three fields are declared as plain View, so the found view is assigned directly with
    // no castView step.
    target.viewLoading = view;
    view = finder.findRequiredView(source, R.id.store_nodata, "field 'viewNodata'");
    target.viewNodata = view;
    view = finder.findRequiredView(source, R.id.store_no_info, "field 'viewNoInfo'");
    target.viewNoInfo = view;
    return unbinder;
  }

  /**
   * A subclass can override this hook to supply its own InnerUnbinder; the default just wraps the
   * target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the eight views that received click listeners. The target becomes null
   * after the first unbind, which is how a repeated call is detected.
   */
  protected static class InnerUnbinder<T extends StoreActivity> implements Unbinder {
    private T target;

    View ivSearchView;

    View llStoreView;

    View ivBackView;

    View tvMessageView;

    View tvAddView;

    View tvMangerView;

    View llAllView;

    View tvRemoveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a repeat call throws instead of touching
      // fields that are already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears each click listener through the stored view reference and sets every field that bind
     * assigned back to null, so the activity no longer holds the layout's views. A subclass
     * overriding this can extend the cleanup.
     */
    protected void unbind(T target) {
      target.llSearch = null;
      target.etSearch = null;
      ivSearchView.setOnClickListener(null);
      target.ivSearch = null;
      llStoreView.setOnClickListener(null);
      target.llStore = null;
      target.tvStore = null;
      target.recyclerView = null;
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      tvMessageView.setOnClickListener(null);
      target.tvMessage = null;
      tvAddView.setOnClickListener(null);
      target.tvAdd = null;
      tvMangerView.setOnClickListener(null);
      target.tvManger = null;
      target.llManager = null;
      llAllView.setOnClickListener(null);
      target.llAll = null;
      target.ivAll = null;
      target.tvAll = null;
      tvRemoveView.setOnClickListener(null);
      target.tvRemove = null;
      target.viewLoading = null;
      target.viewNodata = null;
      target.viewNoInfo = null;
    }
  }
}
