/*
 * Binds the views of GroupAddActivity's layout to its fields and routes their clicks to its
 * onViewClicked, through Butter Knife's Finder and Unbinder contracts. bind looks up each id in
 * source, casts it to the field's type and stores it on the target. For the six clickable views
 * (name row, people count, three level tabs, commit button) it also records the view on the
 * InnerUnbinder and attaches a debounced listener. The returned unbinder may be used only once,
 * when the views go away: it detaches those listeners and nulls the same fields.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class GroupAddActivity$$ViewBinder<T extends GroupAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // its listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception whose message includes the quoted description when
    // the id is absent from source, so every view bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = (View) view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    // castView checks the found view against the field's type and reports the same description on
    // a mismatch.
    target.mtb_title = finder.<MultipleTitleBar>castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.iv_extend, "field 'ivExtend'");
    target.ivExtend = finder.<ImageView>castView(view, R.id.iv_extend, "field 'ivExtend'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, R.id.tv_name, "field 'tvName'");
    // The description names both the field and the click method because this one view serves both.
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = finder.<RelativeLayout>castView(view, R.id.rl_name, "field 'rlName'");
    // The view is kept here so that unbind can still clear its listener after target.rlName has
    // been nulled.
    unbinder.rlNameView = view;
    // Every clickable view delegates to the single onViewClicked, which branches on the view id,
    // and the debouncing base class drops extra clicks that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_price_before, "field 'etPriceBefore'");
    target.etPriceBefore = finder.<EditText>castView(view, R.id.et_price_before, "field 'etPriceBefore'");
    view = finder.findRequiredView(source, R.id.rl_price_before, "field 'rlPriceBefore'");
    target.rlPriceBefore = finder.<RelativeLayout>castView(view, R.id.rl_price_before, "field 'rlPriceBefore'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.<EditText>castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'tvPeople' and method 'onViewClicked'");
    target.tvPeople = finder.<TextView>castView(view, R.id.tv_people, "field 'tvPeople'");
    unbinder.tvPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_people, "field 'ivPeople'");
    target.ivPeople = finder.<ImageView>castView(view, R.id.iv_people, "field 'ivPeople'");
    view = finder.findRequiredView(source, R.id.tv_level_one, "field 'tvLevelOne' and method 'onViewClicked'");
    target.tvLevelOne = finder.<TextView>castView(view, R.id.tv_level_one, "field 'tvLevelOne'");
    unbinder.tvLevelOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_level_two, "field 'tvLevelTwo' and method 'onViewClicked'");
    target.tvLevelTwo = finder.<TextView>castView(view, R.id.tv_level_two, "field 'tvLevelTwo'");
    unbinder.tvLevelTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_level_thr, "field 'tvLevelThr' and method 'onViewClicked'");
    target.tvLevelThr = finder.<TextView>castView(view, R.id.tv_level_thr, "field 'tvLevelThr'");
    unbinder.tvLevelThrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_time, "field 'rvTime'");
    target.rvTime = finder.<RecyclerView>castView(view, R.id.rv_time, "field 'rvTime'");
    // The commit button has no field on the target and is looked up only for its listener, so the
    // unbinder is the only holder of it.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    unbinder.btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Five hint labels are gathered into one list, in this order, for the activity to style
    // together, and each one must be a TextView.
    target.mTextViewList = Utils.listOf(finder.<TextView>findRequiredView(source, R.id.tv_name_cn, "field 'mTextViewList'"), finder.<TextView>findRequiredView(source, R.id.tv_price_before_hint, "field 'mTextViewList'"), finder.<TextView>findRequiredView(source, R.id.tv_price_hint, "field 'mTextViewList'"), finder.<TextView>findRequiredView(source, R.id.tv_people_hint, "field 'mTextViewList'"), finder.<TextView>findRequiredView(source, R.id.tv_time_hint, "field 'mTextViewList'"));
    return unbinder;
  }

  /**
   * Subclasses of this binder can override this to supply an unbinder that clears extra bindings.
   */
  protected  InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the six clicked views until unbind runs; the view fields are
   * package-private so that bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends GroupAddActivity> implements Unbinder {
    private T target;

    View rlNameView;

    View tvPeopleView;

    View tvLevelOneView;

    View tvLevelTwoView;

    View tvLevelThrView;

    View btnCommitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already been used, so a second call throws
      // instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference afterwards releases the activity and arms the check above.
      target = null;
    }

    /**
     * Reverses bind field by field, and setting each stored view's listener to null drops the
     * anonymous listener along with the target it captured.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.ivExtend = null;
      target.tvName = null;
      rlNameView.setOnClickListener(null);
      target.rlName = null;
      target.etPriceBefore = null;
      target.rlPriceBefore = null;
      target.etPrice = null;
      tvPeopleView.setOnClickListener(null);
      target.tvPeople = null;
      target.ivPeople = null;
      tvLevelOneView.setOnClickListener(null);
      target.tvLevelOne = null;
      tvLevelTwoView.setOnClickListener(null);
      target.tvLevelTwo = null;
      tvLevelThrView.setOnClickListener(null);
      target.tvLevelThr = null;
      target.rvTime = null;
      btnCommitView.setOnClickListener(null);
      target.mTextViewList = null;
    }
  }
}
