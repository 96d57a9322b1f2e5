/*
 * Wires MarImgActivity's back row, title and footer text to its fields, and sends clicks on the
 * back row and footer to its onClick. bind looks up each view by id in the source and casts it
 * into the matching activity field. It keeps the two clickable views in the unbinder so their
 * listeners can be removed later. Each bind allows exactly one unbind.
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

public class MarImgActivity$$ViewBinder<T extends MarImgActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, so the layout must contain head_back_rl; the
    // one view found both fills rlBack and receives the listener.
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    // Kept in the unbinder because unbind nulls the activity field but still has to detach the
    // listener from this view.
    unbinder.headBackRlView = view;
    // The debouncing listener drops rapid repeat taps and forwards the rest to the activity's
    // shared onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_foot, "field 'tvFoot' and method 'onClick'");
    target.tvFoot = (TextView) finder.castView(view, R.id.img_foot, "field 'tvFoot'");
    unbinder.imgFootView = view;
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

  protected static class InnerUnbinder<T extends MarImgActivity> implements Unbinder {
    private T target;

    View headBackRlView;

    View imgFootView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // After the first unbind target is null, so a second call throws instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Each listener captures the activity, so detaching it stops the view from keeping the
      // activity reachable once the fields are cleared.
      headBackRlView.setOnClickListener(null);
      target.rlBack = null;
      target.tvTitle = null;
      imgFootView.setOnClickListener(null);
      target.tvFoot = null;
    }
  }
}
