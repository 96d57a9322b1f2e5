/*
 * Binds OrderSearchActivity's views for ButterKnife. bind looks up each required view in the
 * source by id and casts it into the matching field on the target. For the back, delete and
 * confirm views it also installs a debounced click listener that forwards to target.onClick. Those
 * three views are kept in the unbinder, whose unbind clears their listeners and nulls every bound
 * field; a second unbind throws.
 */
package com.pribevia.work.benefitlife.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class OrderSearchActivity$$ViewBinder<T extends OrderSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The same view backs both the field and the click handler, so it is looked up once and kept
    // in view for the listener and the unbinder.
    view = finder.findRequiredView(source, R.id.search_back_iv, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.search_back_iv, "field 'ivBack'");
    // Saved here because unbind nulls the target's field but still has to detach this view's
    // listener.
    unbinder.view2131232633 = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All three listeners route to the one
    // onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.search_icon_iv, "field 'ivIcon'"), R.id.search_icon_iv, "field 'ivIcon'");
    target.etContent = finder.castView(finder.findRequiredView(source, R.id.search_content_et, "field 'etContent'"), R.id.search_content_et, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.search_del_iv, "field 'ivDel' and method 'onClick'");
    target.ivDel = finder.castView(view, R.id.search_del_iv, "field 'ivDel'");
    unbinder.view2131232640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_confirm_tv, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.search_confirm_tv, "field 'tvConfirm'");
    unbinder.view2131232638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.search_recycleview, "field 'recyclerView'"), R.id.search_recycleview, "field 'recyclerView'");
    // viewNoData is a plain View, so it is assigned without a cast.
    target.viewNoData = finder.findRequiredView(source, R.id.search_nodata, "field 'viewNoData'");
    return unbinder;
  }

  /**
   * A subclass can override this factory to supply an InnerUnbinder with its own cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderSearchActivity> implements Unbinder {
    private T target;

    View view2131232633;

    View view2131232640;

    View view2131232638;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is read into a local and the field is nulled only after the work is done, so a
      // second call sees null and throws instead of touching cleared views.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Listeners are cleared through the saved views, because the target's fields are nulled in
      // the same pass.
      view2131232633.setOnClickListener(null);
      target.ivBack = null;
      target.ivIcon = null;
      target.etContent = null;
      view2131232640.setOnClickListener(null);
      target.ivDel = null;
      view2131232638.setOnClickListener(null);
      target.tvConfirm = null;
      target.recyclerView = null;
      target.viewNoData = null;
    }
  }
}
