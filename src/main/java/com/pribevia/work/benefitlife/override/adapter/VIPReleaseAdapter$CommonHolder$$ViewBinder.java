/*
 * Adds tv_one and tv_two to the base Holder binding for VIPReleaseAdapter.CommonHolder rows, and
 * clears them again on unbind after the base fields.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pribevia.work.benefitlife.R;

public class VIPReleaseAdapter$CommonHolder$$ViewBinder<T extends VIPReleaseAdapter.CommonHolder> extends VIPReleaseAdapter$Holder$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // super.bind creates the unbinder through the createUnbinder override below, which is why
    // casting to this class's InnerUnbinder works.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
    target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
    target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends VIPReleaseAdapter.CommonHolder> extends VIPReleaseAdapter$Holder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.tv_one = null;
      target.tv_two = null;
    }
  }
}
