/*
 * Binds the views of one VIP list row into a VIPListAdapter.VIPListHolder and later clears them.
 * bind looks up each view by id inside source through the ButterKnife Finder and casts the typed
 * ones. It stores them in the holder's package-private fields and returns an InnerUnbinder that
 * keeps the holder. Calling unbind on that object nulls the same ten fields, and a second call
 * throws because the stored target is already null. createUnbinder is protected, so a subclass can
 * supply its own unbinder type.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class VIPListAdapter$VIPListHolder$$ViewBinder<T extends VIPListAdapter.VIPListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the inflated
    // layout, and the quoted field name is the text used in that failure.
    view = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
    target.item_container = view;
    view = finder.findRequiredView(source, R.id.tv_flag, "field 'tv_flag'");
    // castView converts the found View to the field's declared type, here TextView;
    // item_container, content_container and view_line skip this step because their fields are
    // plain View.
    target.tv_flag = finder.castView(view, R.id.tv_flag, "field 'tv_flag'");
    view = finder.findRequiredView(source, R.id.content_container, "field 'content_container'");
    target.content_container = view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more'");
    target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_line = view;
    view = finder.findRequiredView(source, R.id.tv_market_price, "field 'tv_market_price'");
    target.tv_market_price = finder.castView(view, R.id.tv_market_price, "field 'tv_market_price'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends VIPListAdapter.VIPListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeat unbind is rejected rather than silently ignored, since target is cleared just
      // below after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field assigned in bind so the holder stops referencing the row's views; a newly
     * bound view needs a matching line here.
     */
    protected void unbind(T target) {
      target.item_container = null;
      target.tv_flag = null;
      target.content_container = null;
      target.tv_time = null;
      target.tv_name = null;
      target.iv_more = null;
      target.view_line = null;
      target.tv_market_price = null;
      target.tv_price = null;
      target.tv_total = null;
    }
  }
}
