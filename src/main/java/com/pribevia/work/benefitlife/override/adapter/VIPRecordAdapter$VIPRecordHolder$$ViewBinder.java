/*
 * Binds and releases the five views of a VIPRecordAdapter.VIPRecordHolder row. bind finds
 * item_container and the four TextViews by id in source, casting the text fields, and returns an
 * InnerUnbinder holding the holder. Its unbind clears those same fields and can run only once.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class VIPRecordAdapter$VIPRecordHolder$$ViewBinder<T extends VIPRecordAdapter.VIPRecordHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: a layout without this id makes bind fail with the quoted field
    // name.
    view = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
    target.item_container = view;
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
    target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
    target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tv_three'");
    target.tv_three = finder.castView(view, R.id.tv_three, "field 'tv_three'");
    view = finder.findRequiredView(source, R.id.tv_four, "field 'tv_four'");
    target.tv_four = finder.castView(view, R.id.tv_four, "field 'tv_four'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends VIPRecordAdapter.VIPRecordHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so this check turns a repeat unbind into an
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields assigned in bind, so adding a bound view means adding a line
     * here as well.
     */
    protected void unbind(T target) {
      target.item_container = null;
      target.tv_one = null;
      target.tv_two = null;
      target.tv_three = null;
      target.tv_four = null;
    }
  }
}
