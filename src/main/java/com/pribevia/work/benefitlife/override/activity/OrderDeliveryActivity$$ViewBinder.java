/*
 * Binds the activity's view fields to the views found by resource id in the given source, and
 * wires tv_describe, iv_more and tv_submit to the activity's onClick through debouncing listeners.
 * bind returns an InnerUnbinder that keeps its own references to those three clickable views, so
 * that unbind can detach their listeners and then null every bound field. Unbinding works only
 * once: the unbinder drops its target afterwards, and a second call throws.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class OrderDeliveryActivity$$ViewBinder<T extends OrderDeliveryActivity>
      implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks any of these ids makes
   * binding fail instead of leaving a field null.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.tv_tips = finder.castView(finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");
    target.tv_one = finder.castView(finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    View view;
    // The view is also stored in the unbinder, so unbind can clear its listener without reading
    // the activity's field.
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe' and method 'onClick'");
    target.tv_describe = finder.castView(view, R.id.tv_describe, "field 'tv_describe'");
    unbinder.tvDescribeView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
    unbinder.ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    unbinder.tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_two = finder.castView(finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'"), R.id.tv_two, "field 'tv_two'");
    target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
    target.rv_container = finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
    target.ll_more = finder.castView(finder.findRequiredView(source, R.id.ll_more, "field 'll_more'"), R.id.ll_more, "field 'll_more'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderDeliveryActivity> implements Unbinder {
    private T target;

    View tvDescribeView;

    View ivMoreView;

    View tvSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the once-only check can't be bypassed; subclasses extend unbind(T) instead.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target marks the bindings as released, which makes any later call hit the
      // exception above.
      this.target = null;
    }

    /**
     * Listeners are removed first because each anonymous listener captures the target; views that
     * stay alive would otherwise keep the activity reachable.
     */
    protected void unbind(final T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.tv_tips = null;
      target.tv_one = null;
      target.tv_name = null;
      tvDescribeView.setOnClickListener(null);
      target.tv_describe = null;
      ivMoreView.setOnClickListener(null);
      target.iv_more = null;
      tvSubmitView.setOnClickListener(null);
      target.tv_submit = null;
      target.tv_two = null;
      target.srl_container = null;
      target.rv_container = null;
      target.ll_more = null;
    }
  }
}
