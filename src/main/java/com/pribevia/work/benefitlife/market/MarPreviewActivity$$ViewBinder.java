/*
 * Binds MarPreviewActivity's five header views to its fields. The back row, the message row and
 * the head_all_reg text also forward clicks to the activity's onClick, and those three views are
 * kept in the unbinder so their listeners can be removed. The message text is bound as a field
 * only. unbind detaches the three listeners and nulls all five fields, and can run only once per
 * bind.
 */
package com.pribevia.work.benefitlife.market;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class MarPreviewActivity$$ViewBinder<T extends MarPreviewActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The same required view fills rlBack and receives the listener; if the id is missing from the
    // layout, the lookup fails.
    view = finder.findRequiredView(source, R.id.head_all_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.head_all_back, "field 'rlBack'");
    unbinder.headAllBackView = view;
    // Debounced, so a quick second tap is dropped before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.head_all_title, "field 'tvTitle'"), R.id.head_all_title, "field 'tvTitle'");
    // tvMsg is only stored in the field; no listener is attached.
    target.tvMsg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.head_all_message, "field 'tvMsg'"), R.id.head_all_message, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.head_rl_msg, "field 'rlMsg' and method 'onClick'");
    target.rlMsg = (RelativeLayout) finder.castView(view, R.id.head_rl_msg, "field 'rlMsg'");
    unbinder.headRlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The head_all_reg view is stored in tvBack, and its clicks go to the same onClick as the
    // other two views.
    view = finder.findRequiredView(source, R.id.head_all_reg, "field 'tvBack' and method 'onClick'");
    target.tvBack = (TextView) finder.castView(view, R.id.head_all_reg, "field 'tvBack'");
    unbinder.headAllRegView = view;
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

  protected static class InnerUnbinder<T extends MarPreviewActivity> implements Unbinder {
    private T target;

    View headAllBackView;

    View headRlMsgView;

    View headAllRegView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the views kept at bind time, because the activity fields are
     * nulled in the same pass.
     */
    protected void unbind(T target) {
      headAllBackView.setOnClickListener(null);
      target.rlBack = null;
      target.tvTitle = null;
      target.tvMsg = null;
      headRlMsgView.setOnClickListener(null);
      target.rlMsg = null;
      headAllRegView.setOnClickListener(null);
      target.tvBack = null;
    }
  }
}
