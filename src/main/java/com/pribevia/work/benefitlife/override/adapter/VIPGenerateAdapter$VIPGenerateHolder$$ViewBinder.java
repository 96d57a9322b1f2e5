/*
 * Binds the container, label and edit field of one row in the VIP name list to a holder's fields.
 * The returned unbinder nulls those same fields, and only once. The holder's constructor reads
 * et_name, so binding must have finished before that.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class VIPGenerateAdapter$VIPGenerateHolder$$ViewBinder<T extends VIPGenerateAdapter.VIPGenerateHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // item_container is a plain View and needs no cast; the other two ids must resolve to a
    // TextView and an EditText.
    target.item_container = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VIPGenerateAdapter.VIPGenerateHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target was nulled by the first.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.item_container = null;
      target.tv_name = null;
      target.et_name = null;
    }
  }
}
