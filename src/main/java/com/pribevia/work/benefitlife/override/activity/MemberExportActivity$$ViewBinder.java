/*
 * Connects a MemberExportActivity to its layout. bind looks up each view by resource id through
 * the Finder, casts it and stores it in the matching activity field. For six views it also sets a
 * DebouncingOnClickListener that forwards clicks to the activity's onClick. Those six views are
 * recorded in the InnerUnbinder that bind returns, and its unbind clears every field and listener
 * once; a second call throws. tv_one and tv_two are looked up twice, once as click targets and
 * once as the two entries of tv_times.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

/**
 * The type parameter lets subclasses of MemberExportActivity reuse these same binding steps.
 */
public class MemberExportActivity$$ViewBinder<T extends MemberExportActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it right after its
    // listener is set, ready for removal in unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not found in source and names the field from the
    // description string, so every view here must exist in the layout. root_container is stored as
    // a plain View without a castView step.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = (View) view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.title_left_name, "field 'title_left_name'");
    target.title_left_name = finder.castView(view, R.id.title_left_name, "field 'title_left_name'");
    // The description names both the field and onClick because this one view is a bound field and
    // also a click target.
    view = finder.findRequiredView(source, R.id.title_right_name, "field 'title_right_name' and method 'onClick'");
    target.title_right_name = finder.castView(view, R.id.title_right_name, "field 'title_right_name'");
    // Stored so that unbind can later detach the listener set below.
    unbinder.titleRightView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in bind calls the same target.onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_member, "field 'tv_member'");
    target.tv_member = finder.castView(view, R.id.tv_member, "field 'tv_member'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    unbinder.tvTipsView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
    target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
    view = finder.findRequiredView(source, R.id.tv_range, "field 'tv_range'");
    target.tv_range = finder.castView(view, R.id.tv_range, "field 'tv_range'");
    view = finder.findRequiredView(source, R.id.tv_current, "field 'tv_current'");
    target.tv_current = finder.castView(view, R.id.tv_current, "field 'tv_current'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tv_reset' and method 'onClick'");
    target.tv_reset = finder.castView(view, R.id.tv_reset, "field 'tv_reset'");
    unbinder.tvResetView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_export_name, "field 'tv_export_name'");
    target.tv_export_name = finder.castView(view, R.id.tv_export_name, "field 'tv_export_name'");
    view = finder.findRequiredView(source, R.id.tv_export, "field 'tv_export'");
    target.tv_export = finder.castView(view, R.id.tv_export, "field 'tv_export'");
    view = finder.findRequiredView(source, R.id.tv_file, "field 'tv_file'");
    target.tv_file = finder.castView(view, R.id.tv_file, "field 'tv_file'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    unbinder.tvSubmitView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_one gets no field of its own; it is held here only for its listener and is reached
    // elsewhere through tv_times.
    view = finder.findRequiredView(source, R.id.tv_one, "method 'onClick'");
    unbinder.timeView1 = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two, "method 'onClick'");
    unbinder.timeView2 = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order of this list makes tv_times.get(0) the tv_one view and get(1) the tv_two view, and
    // the activity's onClick relies on that order to tell start from end.
    target.tv_times = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_one, "field 'tv_times'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_two, "field 'tv_times'")
    );
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind runs, plus the six views whose click listeners must be removed.
   */
  protected static class InnerUnbinder<T extends MemberExportActivity> implements Unbinder {
    /**
     * This becomes null after the first unbind, and that null marks the bindings as already
     * cleared.
     */
    private T target;

    View titleRightView;

    View tvTipsView;

    View tvResetView;

    View tvSubmitView;

    View timeView1;

    View timeView2;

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
     * Sets every bound field to null and removes each stored listener. After this the activity
     * holds no views, and any later use of those fields sees null.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.title_left_name = null;
      titleRightView.setOnClickListener(null);
      target.title_right_name = null;
      target.tv_member = null;
      tvTipsView.setOnClickListener(null);
      target.tv_tips = null;
      target.srl_container = null;
      target.tv_range = null;
      target.tv_current = null;
      tvResetView.setOnClickListener(null);
      target.tv_reset = null;
      target.tv_export_name = null;
      target.tv_export = null;
      target.tv_file = null;
      target.et_name = null;
      tvSubmitView.setOnClickListener(null);
      target.tv_submit = null;
      // timeView1 and timeView2 are tv_one and tv_two. Their listeners are removed here, and the
      // list that held them is dropped below.
      timeView1.setOnClickListener(null);
      timeView2.setOnClickListener(null);
      target.tv_times = null;
    }
  }
}
