/*
 * Binds a VIPReleaseAdapter.ThreeHolder row by extending the CommonHolder binding, which itself
 * extends the base Holder binding. One bind call fills the base fields, then tv_one and tv_two,
 * then the four fields here. Unbinding walks the same chain.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pribevia.work.benefitlife.R;

public class VIPReleaseAdapter$ThreeHolder$$ViewBinder<T extends VIPReleaseAdapter.ThreeHolder> extends VIPReleaseAdapter$CommonHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_flag, "field 'tv_flag'");
    target.tv_flag = finder.castView(view, R.id.tv_flag, "field 'tv_flag'");
    // ThreeHolder declares its own tv_date field, separate from CardHolder's, so it is bound here.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.view_three, "field 'view_three'");
    target.view_three = view;
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends VIPReleaseAdapter.ThreeHolder> extends VIPReleaseAdapter$CommonHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // super clears tv_one and tv_two, and its own super clears the base fields first.
      super.unbind(target);
      target.tv_flag = null;
      target.tv_date = null;
      target.view_three = null;
      target.tv_tips = null;
    }
  }
}
