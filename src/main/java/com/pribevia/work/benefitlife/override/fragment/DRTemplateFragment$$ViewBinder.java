/*
 * Binds DRTemplateFragment's views with ButterKnife. bind first runs the RefreshFragment binding,
 * then looks up the recycler, the tips container and the tips text in source, and routes clicks on
 * the container to the fragment's onClick. The unbinder it returns later clears those fields and
 * the listener.
 */
package com.pribevia.work.benefitlife.override.fragment;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.base.RefreshFragment$$ViewBinder;

public class DRTemplateFragment$$ViewBinder<T extends DRTemplateFragment> extends RefreshFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The base binding runs first and creates the unbinder through createUnbinder, so this cast
    // holds only while the override below returns an InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    target.rv_container = finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
    view = finder.findRequiredView(source, R.id.tips_container, "field 'tips_container' and method 'onClick'");
    target.tips_container = view;
    // The container is also kept on the unbinder, so unbind can still remove its listener after
    // the fragment's field is set to null.
    unbinder.tipsContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_tips = finder.castView(finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DRTemplateFragment> extends RefreshFragment$$ViewBinder.InnerUnbinder<T> {
    View tipsContainer;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base fields are released first, then this class's fields.
      super.unbind(target);

      target.rv_container = null;
      tipsContainer.setOnClickListener(null);
      target.tips_container = null;
      target.tv_tips = null;
    }
  }
}
