/*
 * Wires CardManageActivity's views and click handling through ButterKnife. bind looks up each view
 * in the source by id and casts it into the activity's package-private fields. It also attaches
 * debounced click listeners that all forward to the activity's single onClick. The returned
 * InnerUnbinder keeps the three clickable views, so unbind can later detach their listeners and
 * null the fields. bind must run after the layout is inflated, and unbind may be called only once.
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

public class CardManageActivity$$ViewBinder<T extends CardManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as binding
    // proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, so every view
    // listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.title_left_name, "field 'title_left_name'");
    target.title_left_name = finder.castView(view, R.id.title_left_name, "field 'title_left_name'");
    view = finder.findRequiredView(source, R.id.title_middle_name, "field 'title_middle_name'");
    target.title_middle_name = finder.castView(view, R.id.title_middle_name, "field 'title_middle_name'");
    view = finder.findRequiredView(source, R.id.top_container, "field 'top_container'");
    target.top_container = view;
    // The description names both the field and onClick, so a missing view reports both of its
    // uses.
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    unbinder.tvTipsView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a rapid double
    // tap on the tips text does not start overlapping refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
    target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    unbinder.tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
    target.rv_container = finder.castView(view, R.id.rv_container, "field 'rv_container'");
    // The right title text has no field in the activity. Only its click is bound, and the view is
    // kept on the unbinder solely so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.title_right_name, "method 'onClick'");
    unbinder.titleRightNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this unbinder and calls unbind once the activity's views go away.
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the three views whose listeners must be cleared. The target becomes null
   * once unbinding has run.
   */
  protected static class InnerUnbinder<T extends CardManageActivity> implements Unbinder {
    private T target;

    View tvTipsView;

    View tvSearchView;

    View titleRightNameView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed from the views stored on the unbinder rather than from the activity
     * fields. This also covers the right title view, which has no field.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.title_left_name = null;
      target.title_middle_name = null;
      target.top_container = null;
      tvTipsView.setOnClickListener(null);
      target.tv_tips = null;
      target.srl_container = null;
      target.et_name = null;
      tvSearchView.setOnClickListener(null);
      target.tv_search = null;
      target.rv_container = null;
      titleRightNameView.setOnClickListener(null);
    }
  }
}
