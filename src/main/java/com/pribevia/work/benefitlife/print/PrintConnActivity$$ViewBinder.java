/*
 * Binds PrintConnActivity's views by resource id onto the activity's fields, sends clicks from
 * five views to its single onClick, and returns an unbinder that undoes both. bind looks up each
 * required view through the Finder, casts it and stores it on the target. For each clickable view
 * it also keeps the view on the unbinder, so unbind can remove the listener later. The unbinder
 * holds the target until unbind clears it, so unbind can be called only once after bind.
 */
package com.pribevia.work.benefitlife.print;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class PrintConnActivity$$ViewBinder<T extends PrintConnActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, and the method where there is one, so a missing id
    // in source can be reported against them; castView then converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.print_conn_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.print_conn_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.print_conn_model, "field 'tvModel'");
    target.tvModel = finder.castView(view, R.id.print_conn_model, "field 'tvModel'");
    view = finder.findRequiredView(source, R.id.print_conn_set_ll, "field 'llConn'");
    target.llConn = finder.castView(view, R.id.print_conn_set_ll, "field 'llConn'");
    view = finder.findRequiredView(source, R.id.print_conn_title_ll, "field 'llTitle' and method 'onClick'");
    target.llTitle = finder.castView(view, R.id.print_conn_title_ll, "field 'llTitle'");
    unbinder.titleLlView = view;
    // All four clickable containers and the header back view share the target's one onClick, which
    // dispatches on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.print_conn_content_ll, "field 'llContent' and method 'onClick'");
    target.llContent = finder.castView(view, R.id.print_conn_content_ll, "field 'llContent'");
    unbinder.contentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.print_conn_name_ll, "field 'llName' and method 'onClick'");
    target.llName = finder.castView(view, R.id.print_conn_name_ll, "field 'llName'");
    unbinder.nameLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.print_conn_discon_ll, "field 'lldiacon' and method 'onClick'");
    target.lldiacon = finder.castView(view, R.id.print_conn_discon_ll, "field 'lldiacon'");
    unbinder.disconLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // head_back_rl has no field on the target, so the unbinder's reference is the only one kept
    // for removing its listener.
    view = finder.findRequiredView(source, R.id.head_back_rl, "method 'onClick'");
    unbinder.headBackView = view;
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

  /**
   * Holds the target and the clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends PrintConnActivity> implements Unbinder {
    private T target;

    View titleLlView;

    View contentLlView;

    View nameLlView;

    View disconLlView;

    View headBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first unbind nulls target, so a second call throws instead of clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears every bound field and removes each stored listener; headBackView has only a listener
     * to remove.
     */
    protected void unbind(T target) {
      target.tvName = null;
      target.tvModel = null;
      target.llConn = null;
      titleLlView.setOnClickListener(null);
      target.llTitle = null;
      contentLlView.setOnClickListener(null);
      target.llContent = null;
      nameLlView.setOnClickListener(null);
      target.llName = null;
      disconLlView.setOnClickListener(null);
      target.lldiacon = null;
      headBackView.setOnClickListener(null);
    }
  }
}
