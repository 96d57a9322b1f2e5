/*
 * Looks up each view of BillHotBuyActivity by its resource id in the given source, casts it to the
 * field's type and stores it on the activity. It also wires tv_tips and tv_submit so that clicks
 * call the activity's onClick. bind returns an InnerUnbinder that keeps those two views. Calling
 * unbind once detaches their listeners and nulls every bound field, and a second call throws.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class BillHotBuyActivity$$ViewBinder<T extends BillHotBuyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent from the source, so
    // each of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.title_right_name, "field 'title_right_name'");
    target.title_right_name = finder.castView(view, R.id.title_right_name, "field 'title_right_name'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    // Kept on the unbinder because the matching field on target is nulled during unbind, yet the
    // listener still has to be removed from this view.
    unbinder.tvTipsView = view;
    // The debouncing listener drops further clicks until the current one has been dispatched, so
    // rapid double taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
    target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
    view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
    target.rv_container = finder.castView(view, R.id.rv_container, "field 'rv_container'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    unbinder.tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pribevia.work.benefitlife.override.activity.BillHotBuyActivity> implements Unbinder {
    private T target;

    View tvTipsView;

    View tvSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it becomes null after the first unbind, so a repeated
      // call is rejected instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.title_right_name = null;
      // Removing the listeners drops the anonymous classes that capture target, so these views no
      // longer hold a reference to the activity.
      tvTipsView.setOnClickListener(null);
      target.tv_tips = null;
      target.srl_container = null;
      target.rv_container = null;
      tvSubmitView.setOnClickListener(null);
      target.tv_submit = null;
    }
  }
}
