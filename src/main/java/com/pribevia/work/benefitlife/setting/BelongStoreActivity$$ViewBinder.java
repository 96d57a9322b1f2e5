/*
 * Connects BelongStoreActivity to its layout: bind looks up each required view in source, casts it
 * and stores it in the activity's fields, and sends clicks on the search icon and the head_reg
 * view to the activity's onClick. The two clickable views are kept in the returned InnerUnbinder
 * so unbind can later detach their listeners and null the activity's fields. bind must run after
 * the layout is set, and unbind may run at most once.
 */
package com.pribevia.work.benefitlife.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class BelongStoreActivity$$ViewBinder<T extends com.pribevia.work.benefitlife.setting.BelongStoreActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.etSearch = (EditText) finder.castView(finder.findRequiredView(source, R.id.search_content_et, "field 'etSearch'"), R.id.search_content_et, "field 'etSearch'");
    // This view is both a field and a click target, so it is looked up once and reused for the
    // cast and the listener.
    view = finder.findRequiredView(source, R.id.be_store_search_iv, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = (ImageView) finder.castView(view, R.id.be_store_search_iv, "field 'ivSearch'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.be_store_recycler, "field 'recyclerView'"), R.id.be_store_recycler, "field 'recyclerView'");
    target.viewLoading = finder.findRequiredView(source, R.id.be_store_loading, "field 'viewLoading'");
    target.viewNodata = finder.findRequiredView(source, R.id.be_store_nodata, "field 'viewNodata'");
    // head_reg has no matching field; only the unbinder holds it, so that its listener can be
    // removed.
    view = finder.findRequiredView(source, R.id.head_reg, "method 'onClick'");
    unbinder.regView = view;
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

  protected static class InnerUnbinder<T extends com.pribevia.work.benefitlife.setting.BelongStoreActivity> implements Unbinder {
    private T target;

    View searchView;

    View regView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here because the target was nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.etSearch = null;
      searchView.setOnClickListener(null);
      target.ivSearch = null;
      target.recyclerView = null;
      target.viewLoading = null;
      target.viewNodata = null;
      regView.setOnClickListener(null);
    }
  }
}
