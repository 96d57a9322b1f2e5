/*
 * Binds each view field of a WorkerActivity to its layout view, wires click handling, and returns
 * an unbinder that undoes both. bind looks up every view through the Finder by resource id, casts
 * it to the field's type and stores it on the target. For seven clickable views it also keeps the
 * raw View on the InnerUnbinder and attaches a debouncing listener that forwards to
 * target.onClick. InnerUnbinder.unbind later removes those listeners and nulls every field, and it
 * may run only once per binding.
 */
package com.pribevia.work.benefitlife.workerManager;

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

public class WorkerActivity$$ViewBinder<T extends com.pribevia.work.benefitlife.workerManager.WorkerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found. createUnbinder is the hook that lets a subclass supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each view that needs both a field and a click listener, so the same View instance
    // is cast, stored on the unbinder and given the listener.
    View view;
    // findRequiredView fails when the id is absent from the source, and castView fails when the
    // view has the wrong type. The description string names the field in either error.
    target.llSearch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.worker_search, "field 'llSearch'"), R.id.worker_search, "field 'llSearch'");
    target.etSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.search_content_et, "field 'etSearch'"), R.id.search_content_et, "field 'etSearch'");
    view = (View) finder.findRequiredView(source, R.id.worker_search_iv, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = (ImageView) finder.castView(view, R.id.worker_search_iv, "field 'ivSearch'");
    unbinder.viewSearchIv = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a double tap reaches
    // target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners forward to the same target.onClick, which tells the source apart by
        // view id.
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.worker_store_ll, "field 'llStore' and method 'onClick'");
    target.llStore = (LinearLayout) finder.castView(view, R.id.worker_store_ll, "field 'llStore'");
    unbinder.viewStoreLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.worker_store_tv, "field 'tvStore'"), R.id.worker_store_tv, "field 'tvStore'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.worker_recycler, "field 'recyclerView'"), R.id.worker_recycler, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.head_all_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (RelativeLayout) finder.castView(view, R.id.head_all_back, "field 'ivBack'");
    unbinder.viewHeadBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.head_all_title, "field 'tvTitle'"), R.id.head_all_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.head_all_message, "field 'tvMessage' and method 'onClick'");
    target.tvMessage = (TextView) finder.castView(view, R.id.head_all_message, "field 'tvMessage'");
    unbinder.viewHeadMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.worker_add_tv, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = (TextView) finder.castView(view, R.id.worker_add_tv, "field 'tvAdd'");
    unbinder.viewAddTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.worker_select_all, "field 'llAll' and method 'onClick'");
    target.llAll = (LinearLayout) finder.castView(view, R.id.worker_select_all, "field 'llAll'");
    unbinder.viewSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAll = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.worker_select_iv, "field 'ivAll'"), R.id.worker_select_iv, "field 'ivAll'");
    target.tvAll = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.worker_select_tv, "field 'tvAll'"), R.id.worker_select_tv, "field 'tvAll'");
    view = (View) finder.findRequiredView(source, R.id.worker_remove_tv, "field 'tvRemove' and method 'onClick'");
    target.tvRemove = (TextView) finder.castView(view, R.id.worker_remove_tv, "field 'tvRemove'");
    unbinder.viewRemoveTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three plain Views need no cast, since the activity only changes their visibility.
    target.viewLoading = (View) finder.findRequiredView(source, R.id.worker_loading, "field 'viewLoading'");
    target.viewNodata = (View) finder.findRequiredView(source, R.id.worker_nodata, "field 'viewNodata'");
    target.viewNoInfo = (View) finder.findRequiredView(source, R.id.worker_no_info, "field 'viewNoInfo'");
    return unbinder;
  }

  /**
   * Overriding this lets a subclass return an InnerUnbinder subclass that clears extra bindings in
   * its own unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target and the clickable views together, so listeners can still be removed after the
   * target's fields are nulled.
   */
  protected static class InnerUnbinder<T extends com.pribevia.work.benefitlife.workerManager.WorkerActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a second call is detected.
     */
    private T target;

    /**
     * One View per clickable binding, each set in bind. unbind(T) calls setOnClickListener on
     * every one of them, so they must all be non-null before it runs.
     */
    View viewSearchIv;

    View viewStoreLl;

    View viewHeadBack;

    View viewHeadMessage;

    View viewAddTv;

    View viewSelectAll;

    View viewRemoveTv;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind throws instead of clearing the bindings again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The protected overload does the clearing so subclasses can extend it. This final method
      // keeps the once-only check and releases the target afterwards.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.llSearch = null;
      target.etSearch = null;
      // Each listener is removed before its field is nulled. The anonymous listeners capture the
      // target, so leaving them attached would keep the activity reachable from its views.
      viewSearchIv.setOnClickListener(null);
      target.ivSearch = null;
      viewStoreLl.setOnClickListener(null);
      target.llStore = null;
      target.tvStore = null;
      target.recyclerView = null;
      viewHeadBack.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      viewHeadMessage.setOnClickListener(null);
      target.tvMessage = null;
      viewAddTv.setOnClickListener(null);
      target.tvAdd = null;
      viewSelectAll.setOnClickListener(null);
      target.llAll = null;
      target.ivAll = null;
      target.tvAll = null;
      viewRemoveTv.setOnClickListener(null);
      target.tvRemove = null;
      target.viewLoading = null;
      target.viewNodata = null;
      target.viewNoInfo = null;
    }
  }
}
