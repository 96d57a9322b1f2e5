/*
 * Binds NetActivity's submit view through Butter Knife: it is looked up, cast into default_submit,
 * and given a debounced listener that forwards taps to the activity's onClick. The unbinder keeps
 * the view so unbind can remove that listener and null the field.
 */
package com.pribevia.work.benefitlife;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class NetActivity$$ViewBinder<T extends NetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Binding fails here with the given description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.default_submit, "field 'default_submit' and method 'onClick'");
    target.default_submit = finder.castView(view, R.id.default_submit, "field 'default_submit'");
    unbinder.defaultSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NetActivity> implements Unbinder {
    private T target;

    View defaultSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Target is nulled after the first unbind, so calling again throws instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      defaultSubmitView.setOnClickListener(null);
      target.default_submit = null;
    }
  }
}
