/*
 * Connects VerifyActivity's view fields to views found in a layout source, and wires its two
 * clickable views to the activity's onClick. bind looks up each id through the Finder, casts the
 * view to the field's declared type and stores it on the target. The submit and tips views are
 * also kept on an InnerUnbinder so their listeners can be removed later. Calling unbind on that
 * unbinder clears every field and both listeners, and it may run only once per bind.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class VerifyActivity$$ViewBinder<T extends VerifyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so that the submit and tips views can be recorded on it while binding goes on.
    VerifyActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, using the quoted description, when the id is not found in the
    // source. A layout missing any of these ids therefore fails here instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = (View) view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    // castView converts the view to the field's declared type, here MultipleTitleBar. A view of
    // another type makes the cast fail with the same description.
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.title_left_name, "field 'title_left_name'");
    target.title_left_name = finder.castView(view, R.id.title_left_name, "field 'title_left_name'");
    view = finder.findRequiredView(source, R.id.title_middle_name, "field 'title_middle_name'");
    target.title_middle_name = finder.castView(view, R.id.title_middle_name, "field 'title_middle_name'");
    view = finder.findRequiredView(source, R.id.content_container, "field 'content_container'");
    target.content_container = (View) view;
    view = finder.findRequiredView(source, R.id.tv_number_name, "field 'tv_number_name'");
    target.tv_number_name = finder.castView(view, R.id.tv_number_name, "field 'tv_number_name'");
    view = finder.findRequiredView(source, R.id.tv_number_flag, "field 'tv_number_flag'");
    target.tv_number_flag = finder.castView(view, R.id.tv_number_flag, "field 'tv_number_flag'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.tv_phone_name, "field 'tv_phone_name'");
    target.tv_phone_name = finder.castView(view, R.id.tv_phone_name, "field 'tv_phone_name'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_start_time = finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'");
    target.tv_end_time = finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
    view = finder.findRequiredView(source, R.id.tv_counter, "field 'tv_counter'");
    target.tv_counter = finder.castView(view, R.id.tv_counter, "field 'tv_counter'");
    view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
    target.rv_container = finder.castView(view, R.id.rv_container, "field 'rv_container'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
    // The description names both the field and the method because this one view feeds the
    // tv_submit field and the onClick handler.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    // Kept so that unbind can detach the listener without reading the target's field, which is
    // cleared in the same step.
    unbinder.submitView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on submit
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_tips uses the same listener path. VerifyActivity uses it both as a tap target and,
    // through callOnClick, to start its first load.
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    unbinder.tipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A separate factory method lets a subclass supply its own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the two clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends VerifyActivity> implements Unbinder {
    private T target;

    View submitView;

    View tipsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call throws instead of touching
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target is what makes any later unbind call fail.
      target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.title_left_name = null;
      target.title_middle_name = null;
      target.content_container = null;
      target.tv_number_name = null;
      target.tv_number_flag = null;
      target.tv_number = null;
      target.tv_phone_name = null;
      target.tv_phone = null;
      target.iv_image = null;
      target.tv_name = null;
      target.tv_start_time = null;
      target.tv_end_time = null;
      target.tv_counter = null;
      target.rv_container = null;
      target.tv_tip = null;
      // The listener is removed through the saved reference, so the view stops calling back into
      // an activity whose fields are now null.
      submitView.setOnClickListener(null);
      target.tv_submit = null;
      tipsView.setOnClickListener(null);
      target.tv_tips = null;
    }
  }
}
