/*
 * Binds each view field of a WorkerInfoActivity to the view with the matching resource id found in
 * the source, and sends clicks on four of them (store row, video switch, submit button and header
 * reg view) to the activity's onClick. bind hands back an InnerUnbinder that keeps those four
 * clickable views, so a later unbind can detach their listeners and null every field. A binding
 * can be cleared only once.
 */
package com.pribevia.work.benefitlife.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class WorkerInfoActivity$$ViewBinder<T extends WorkerInfoActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails with the given description string when the id is absent from the
   * source, and castView converts the view to the field's declared type, so a layout change that
   * drops or retypes one of these views fails here rather than later.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first because each clickable view is stored on it as soon as it is
    // bound; createUnbinder is protected so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.worker_info_code_tv, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.worker_info_code_tv, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.worker_info_name_et, "field 'etName'");
    target.etName = finder.castView(view, R.id.worker_info_name_et, "field 'etName'");
    view = finder.findRequiredView(source, R.id.worker_info_phone_et, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.worker_info_phone_et, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.worker_info_store_tv, "field 'tvStore'");
    target.tvStore = finder.castView(view, R.id.worker_info_store_tv, "field 'tvStore'");
    // The same view is both a field and a click target, which is why the lookup description names
    // both.
    view = finder.findRequiredView(source, R.id.worker_info_store_ll, "field 'llStore' and method 'onClick'");
    target.llStore = finder.castView(view, R.id.worker_info_store_ll, "field 'llStore'");
    // The view is kept on the unbinder so unbind can remove its listener after the target's field
    // has been set to null.
    unbinder.storeView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick, so a quick double
    // tap on the store row opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.worker_info_store_iv, "field 'ivStore'");
    target.ivStore = finder.castView(view, R.id.worker_info_store_iv, "field 'ivStore'");
    view = finder.findRequiredView(source, R.id.worker_info_video_ll, "field 'llVideo'");
    target.llVideo = finder.castView(view, R.id.worker_info_video_ll, "field 'llVideo'");
    view = finder.findRequiredView(source, R.id.worker_info_video_ll_show, "field 'llVideoShow' and method 'onClick'");
    target.llVideoShow = finder.castView(view, R.id.worker_info_video_ll_show, "field 'llVideoShow'");
    unbinder.videoShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.worker_info_video_tv_hide, "field 'tvVideoHide'");
    target.tvVideoHide = finder.castView(view, R.id.worker_info_video_tv_hide, "field 'tvVideoHide'");
    view = finder.findRequiredView(source, R.id.worker_info_video_tv_show, "field 'tvVideoShow'");
    target.tvVideoShow = finder.castView(view, R.id.worker_info_video_tv_show, "field 'tvVideoShow'");
    view = finder.findRequiredView(source, R.id.worker_info_submit_tv, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.worker_info_submit_tv, "field 'tvSubmit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field llSubmit takes the view with id worker_info_submit_tv_hide; that view must be
    // castable to the field's LinearLayout type.
    view = finder.findRequiredView(source, R.id.worker_info_submit_tv_hide, "field 'llSubmit'");
    target.llSubmit = finder.castView(view, R.id.worker_info_submit_tv_hide, "field 'llSubmit'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.head_title, "field 'tvTitle'");
    // In the activity, a click on this header view closes the screen.
    view = finder.findRequiredView(source, R.id.head_reg, "field 'tvHeadReg' and method 'onClick'");
    target.tvHeadReg = finder.castView(view, R.id.head_reg, "field 'tvHeadReg'");
    unbinder.headRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    // The returned unbinder is the only handle for clearing these bindings.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the four clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends WorkerInfoActivity> implements Unbinder {
    private T target;

    View storeView;

    View videoShowView;

    View submitView;

    View headRegView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so that subclasses cannot skip the once-only check: after the first call target is
     * null, and a second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are cleared before the matching fields are nulled. Subclasses can override this to
     * release extra bindings while unbind() keeps the guard.
     */
    protected void unbind(T target) {
      target.tvCode = null;
      target.etName = null;
      target.etPhone = null;
      target.tvStore = null;
      storeView.setOnClickListener(null);
      target.llStore = null;
      target.ivStore = null;
      target.llVideo = null;
      videoShowView.setOnClickListener(null);
      target.llVideoShow = null;
      target.tvVideoHide = null;
      target.tvVideoShow = null;
      submitView.setOnClickListener(null);
      target.tvSubmit = null;
      target.llSubmit = null;
      target.tvTitle = null;
      headRegView.setOnClickListener(null);
      target.tvHeadReg = null;
      target.rlBack = null;
    }
  }
}
