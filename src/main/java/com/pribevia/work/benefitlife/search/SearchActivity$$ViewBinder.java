/*
 * Binds SearchActivity's view fields and click handlers. bind looks up each required view in the
 * layout by id, casts it to its field type, and stores it in the target. The back, delete and
 * confirm views also get debouncing listeners that forward to target.onClick. The returned
 * InnerUnbinder keeps those three views so that unbinding can detach their listeners and null
 * every field. A second unbind throws.
 */
package com.pribevia.work.benefitlife.search;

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

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the layout. The description string names the
    // field and method for that error.
    view = (View) finder.findRequiredView(source, R.id.search_back_iv, "field 'ivBack' and method 'onClick'");
    target.ivBack = (RelativeLayout) finder.castView(view, R.id.search_back_iv, "field 'ivBack'");
    // The view is kept here because unbind must reach it after target.ivBack has been nulled, so
    // that it can clear the listener.
    unbinder.view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.search_icon_iv, "field 'ivIcon'"), R.id.search_icon_iv, "field 'ivIcon'");
    target.etContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.search_content_et, "field 'etContent'"), R.id.search_content_et, "field 'etContent'");
    view = (View) finder.findRequiredView(source, R.id.search_del_iv, "field 'ivDel' and method 'onClick'");
    target.ivDel = (ImageView) finder.castView(view, R.id.search_del_iv, "field 'ivDel'");
    unbinder.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.search_confirm_tv, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = (TextView) finder.castView(view, R.id.search_confirm_tv, "field 'tvConfirm'");
    unbinder.view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.search_recycleview, "field 'recyclerView'"), R.id.search_recycleview, "field 'recyclerView'");
    // No castView step, because the field is declared as a plain View.
    target.viewNoData = (View) finder.findRequiredView(source, R.id.search_nodata, "field 'viewNoData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity and the three clickable views until unbind.
   */
  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    private T target;

    View view1;

    View view2;

    View view3;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A non-null target marks the bindings as live. After the first unbind it is null, so a
      // repeat call throws instead of touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through view1 to view3 rather than through the target fields, because
     * those fields are being nulled in the same pass.
     */
    protected void unbind(T target) {
      view1.setOnClickListener(null);
      target.ivBack = null;
      target.ivIcon = null;
      target.etContent = null;
      view2.setOnClickListener(null);
      target.ivDel = null;
      view3.setOnClickListener(null);
      target.tvConfirm = null;
      target.recyclerView = null;
      target.viewNoData = null;
    }
  }
}
