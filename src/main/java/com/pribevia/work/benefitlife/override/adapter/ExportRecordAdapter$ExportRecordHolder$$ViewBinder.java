/*
 * Connects an ExportRecordHolder to the views of its row layout and later releases them. bind
 * looks up item_container and the four text views by id in source, casts the text views, and
 * stores all five on the holder. It returns an InnerUnbinder that keeps the holder. Calling unbind
 * on it nulls the same five fields, and it may be called only once.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class ExportRecordAdapter$ExportRecordHolder$$ViewBinder<T extends ExportRecordAdapter.ExportRecordHolder> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // item_container is typed View, so it needs no cast. findRequiredView fails with an exception
    // naming the field if the id is absent from source.
    target.item_container = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
    target.tv_one = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");
    target.tv_two = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'"), R.id.tv_two, "field 'tv_two'");
    target.tv_three = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_three, "field 'tv_three'"), R.id.tv_three, "field 'tv_three'");
    target.tv_four = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_four, "field 'tv_four'"), R.id.tv_four, "field 'tv_four'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ExportRecordAdapter.ExportRecordHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding can be released only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.item_container = null;
      target.tv_one = null;
      target.tv_two = null;
      target.tv_three = null;
      target.tv_four = null;
    }
  }
}
