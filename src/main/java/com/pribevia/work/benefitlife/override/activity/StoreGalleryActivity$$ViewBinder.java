/*
 * Generated binder that wires StoreGalleryActivity's view fields to views from its layout and
 * routes taps on the submit button to the activity's onClick. bind looks up each view by ID, casts
 * it to the field's type and stores it on the target. It returns an InnerUnbinder that remembers
 * the submit view so that unbinding can clear the fields and detach the listener.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.AppCompatTextView;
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

public class StoreGalleryActivity$$ViewBinder<T extends StoreGalleryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is used for every field, so a layout missing any of these IDs fails during
    // binding rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
    target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
    target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
    view = finder.findRequiredView(source, R.id.one_container, "field 'one_container'");
    target.one_container = finder.castView(view, R.id.one_container, "field 'one_container'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
    target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
    view = finder.findRequiredView(source, R.id.two_container, "field 'two_container'");
    target.two_container = finder.castView(view, R.id.two_container, "field 'two_container'");
    // The submit view is both stored in a field and given a click handler, so the same view object
    // is kept for the unbinder.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    // Kept here because unbind needs it to remove the listener after target.tv_submit has been
    // nulled.
    unbinder.submitView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on submit calls
    // target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply its own InnerUnbinder subclass with extra
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends StoreGalleryActivity> implements Unbinder {
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second unbind() call throws instead of running
      // the cleanup twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches the submit click listener and nulls every bound field so the activity's views can
     * be released once unbinding is done.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.srl_container = null;
      target.tv_one = null;
      target.one_container = null;
      target.tv_two = null;
      target.two_container = null;
      submitView.setOnClickListener(null);
      target.tv_submit = null;
    }
  }
}
