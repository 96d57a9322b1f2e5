/*
 * Connects a StoreInfoActivity to the views of its layout: bind looks each view up by resource id,
 * casts it to the field's declared widget type and stores it on the activity. For eight of the
 * views it also installs a click listener that forwards to the activity's onClick. The returned
 * InnerUnbinder keeps those eight views so that unbind can detach their listeners and then null
 * every view field on the activity. unbind may run only once per bind, since a second call throws.
 */
package com.pribevia.work.benefitlife.storeMananger;

import android.view.View;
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

public class StoreInfoActivity$$ViewBinder<T extends StoreInfoActivity> implements ViewBinder<T> {
  /**
   * The finder resolves each id against source. findRequiredView fails when an id is absent from
   * the layout, and the quoted text names the field, plus the handler where there is one, so the
   * failure message points at the member that could not be bound.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.viewLoading = (View) finder.findRequiredView(source, R.id.store_info_loading, "field 'viewLoading'");
    target.viewNodata = (View) finder.findRequiredView(source, R.id.store_info_nodata, "field 'viewNodata'");
    // castView checks that the found view fits the declared widget type, so a layout that swaps,
    // say, an EditText for a plain View fails here rather than at a later use.
    target.rlShow = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.store_info_show, "field 'rlShow'"), R.id.store_info_show, "field 'rlShow'");
    target.etName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.store_info_name_tv, "field 'etName'"), R.id.store_info_name_tv, "field 'etName'");
    target.etType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_type_et, "field 'etType'"), R.id.store_info_type_et, "field 'etType'");
    target.ivType = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_type_iv, "field 'ivType'"), R.id.store_info_type_iv, "field 'ivType'");
    // Reused for each clickable view, because the same reference is both stored on the activity
    // and handed to the unbinder for listener removal.
    View view;
    view = (View) finder.findRequiredView(source, R.id.store_info_type_ll, "field 'llType' and method 'onClick'");
    target.llType = (LinearLayout) finder.castView(view, R.id.store_info_type_ll, "field 'llType'");
    // Kept on the unbinder because unbind needs the exact view that carries this listener.
    unbinder.typeView = view;
    // All eight listeners call the same target.onClick, which tells them apart by view id. The
    // debouncing base class drops a click that arrives while a previous click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.store_info_time_ll, "field 'llTime' and method 'onClick'");
    target.llTime = (LinearLayout) finder.castView(view, R.id.store_info_time_ll, "field 'llTime'");
    unbinder.timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_date_et, "field 'etDate'"), R.id.store_info_date_et, "field 'etDate'");
    target.llWeekTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.store_info_week_time_ll, "field 'llWeekTime'"), R.id.store_info_week_time_ll, "field 'llWeekTime'");
    target.etWeek = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_week_et, "field 'etWeek'"), R.id.store_info_week_et, "field 'etWeek'");
    target.etTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_time_et, "field 'etTime'"), R.id.store_info_time_et, "field 'etTime'");
    target.etPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.store_info_phone_tv, "field 'etPhone'"), R.id.store_info_phone_tv, "field 'etPhone'");
    view = (View) finder.findRequiredView(source, R.id.store_info_area_tv, "field 'etArea' and method 'onClick'");
    target.etArea = (TextView) finder.castView(view, R.id.store_info_area_tv, "field 'etArea'");
    unbinder.areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddress = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.store_info_address_tv, "field 'etAddress'"), R.id.store_info_address_tv, "field 'etAddress'");
    view = (View) finder.findRequiredView(source, R.id.store_info_note_ll, "field 'llNote' and method 'onClick'");
    target.llNote = (LinearLayout) finder.castView(view, R.id.store_info_note_ll, "field 'llNote'");
    unbinder.noteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNote = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_note_tv, "field 'etNote'"), R.id.store_info_note_tv, "field 'etNote'");
    target.viewNote = (View) finder.findRequiredView(source, R.id.info_abo_message, "field 'viewNote'");
    target.viewShow = (View) finder.findRequiredView(source, R.id.info_bel_show, "field 'viewShow'");
    target.llShowll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.store_info_show_ll, "field 'llShowll'"), R.id.store_info_show_ll, "field 'llShowll'");
    view = (View) finder.findRequiredView(source, R.id.store_info_level_ll_show, "field 'llShow' and method 'onClick'");
    target.llShow = (LinearLayout) finder.castView(view, R.id.store_info_level_ll_show, "field 'llShow'");
    unbinder.levelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_level_tv_show, "field 'tvShow'"), R.id.store_info_level_tv_show, "field 'tvShow'");
    target.tvHide = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_level_tv_hide, "field 'tvHide'"), R.id.store_info_level_tv_hide, "field 'tvHide'");
    view = (View) finder.findRequiredView(source, R.id.store_info_add_tv, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = (TextView) finder.castView(view, R.id.store_info_add_tv, "field 'tvAdd'");
    unbinder.addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.store_info_confirm_tv, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = (TextView) finder.castView(view, R.id.store_info_confirm_tv, "field 'tvConfirm'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBHide = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.store_info_bottom_hide, "field 'llBHide'"), R.id.store_info_bottom_hide, "field 'llBHide'");
    target.tvBHide = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_bottom_hide_tv, "field 'tvBHide'"), R.id.store_info_bottom_hide_tv, "field 'tvBHide'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.head_reg, "field 'tvHeadReg' and method 'onClick'");
    target.tvHeadReg = (TextView) finder.castView(view, R.id.head_reg, "field 'tvHeadReg'");
    unbinder.headRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack'"), R.id.head_back_rl, "field 'rlBack'");
    // The caller must keep this unbinder to release the bindings, since bind itself holds no state
    // between calls.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder subtype and extend
   * what unbind clears.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind. Once target is set to null, it also serves as the flag
   * that the bindings are already cleared.
   */
  protected static class InnerUnbinder<T extends StoreInfoActivity> implements Unbinder {
    private T target;

    /**
     * Each of these eight fields holds one clickable view whose listener bind installed. bind
     * assigns them directly, which is why they are package-visible.
     */
    View typeView;

    View timeView;

    View areaView;

    View noteView;

    View levelView;

    View addView;

    View confirmView;

    View headRegView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so the double-unbind guard always runs; subclasses override unbind(T)
     * instead.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the per-field unbind, so a second call hits the guard above and throws.
      this.target = null;
    }

    /**
     * Removes the eight click listeners and nulls every view field on the target, so the activity
     * holds no views after unbinding. A subclass overriding this should call super to keep that
     * behaviour.
     */
    protected void unbind(T target) {
      target.viewLoading = null;
      target.viewNodata = null;
      target.rlShow = null;
      target.etName = null;
      target.etType = null;
      target.ivType = null;
      // Each listener is removed just before its field is nulled. The stored view is used rather
      // than target.llType, so removal does not depend on the activity field.
      typeView.setOnClickListener(null);
      target.llType = null;
      timeView.setOnClickListener(null);
      target.llTime = null;
      target.etDate = null;
      target.llWeekTime = null;
      target.etWeek = null;
      target.etTime = null;
      target.etPhone = null;
      areaView.setOnClickListener(null);
      target.etArea = null;
      target.etAddress = null;
      noteView.setOnClickListener(null);
      target.llNote = null;
      target.etNote = null;
      target.viewNote = null;
      target.viewShow = null;
      target.llShowll = null;
      levelView.setOnClickListener(null);
      target.llShow = null;
      target.tvShow = null;
      target.tvHide = null;
      addView.setOnClickListener(null);
      target.tvAdd = null;
      confirmView.setOnClickListener(null);
      target.tvConfirm = null;
      target.llBHide = null;
      target.tvBHide = null;
      target.tvTitle = null;
      headRegView.setOnClickListener(null);
      target.tvHeadReg = null;
      target.rlBack = null;
    }
  }
}
