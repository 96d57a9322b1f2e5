/*
 * Binds the views of BillCodeListActivity's layout to its fields and sends clicks on the tips and
 * binding text views to the activity's onClick. bind looks up each required view in the source
 * through the Finder, casts it to the field's type, and keeps the two clickable views in an
 * InnerUnbinder. That unbinder later nulls every field and removes both listeners, and it can be
 * used only once.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class BillCodeListActivity$$ViewBinder<T extends BillCodeListActivity> implements ViewBinder<T> {

  /**
   * Each lookup is required, so the layout must contain all six ids. One missing id makes Butter
   * Knife fail with the quoted field description instead of leaving a null field.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    // The view is kept on the unbinder because unbind nulls the target's field but still has to
    // clear this view's listener.
    unbinder.tvTipsView = view;
    // A debouncing listener ignores a click that arrives right after another handled click, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
    target.rv_container = finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
    view = finder.findRequiredView(source, R.id.tv_binding, "field 'tv_binding' and method 'onClick'");
    target.tv_binding = finder.castView(view, R.id.tv_binding, "field 'tv_binding'");
    unbinder.tvBindingView = view;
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

  protected static class InnerUnbinder<T extends BillCodeListActivity> implements Unbinder {
    private T target;

    View tvTipsView;

    View tvBindingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first call makes any later unbind throw rather than touch
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listeners are cleared through the stored views, not the fields, so this step works no
     * matter in which order the fields are nulled.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      tvTipsView.setOnClickListener(null);
      target.tv_tips = null;
      target.srl_container = null;
      target.rv_container = null;
      tvBindingView.setOnClickListener(null);
      target.tv_binding = null;
    }
  }
}
