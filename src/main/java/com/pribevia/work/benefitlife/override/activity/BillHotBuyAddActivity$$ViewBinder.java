/*
 * Connects BillHotBuyAddActivity's view fields to the views in its inflated layout, and sends
 * clicks on nine of those views to the activity's single onViewClicked handler, which tells them
 * apart by view id. bind looks up each id in the source and casts the result to the field's type.
 * If an id is missing or the view has the wrong type, it fails at once with an error that names
 * the field. Each view that gets a listener is also stored on an InnerUnbinder, so unbind can
 * later detach those listeners and clear every field that bind set.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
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

/**
 * The type parameter lets this binder serve the activity or any subclass of it. The fields it
 * writes must be visible within the package, because a private field could not be assigned from
 * here.
 */
public class BillHotBuyAddActivity$$ViewBinder<T extends BillHotBuyAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.root_container = (View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = (MultipleTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    // view is reused for every view that needs both a field and a listener. Each one must
    // therefore be stored on the unbinder before view is reassigned, or unbind could not remove
    // its listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_left_image, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) finder.castView(view, R.id.title_left_image, "field 'ivBack'");
    unbinder.backView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread has handled the current one, so a double tap reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    view = (View) finder.findRequiredView(source, R.id.iv_image_name, "field 'ivImageName' and method 'onViewClicked'");
    target.ivImageName = (AppCompatImageView) finder.castView(view, R.id.iv_image_name, "field 'ivImageName'");
    unbinder.imageNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
    target.etSale = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_sale, "field 'etSale'"), R.id.et_sale, "field 'etSale'");
    target.etPrice = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_price, "field 'etPrice'"), R.id.et_price, "field 'etPrice'");
    target.etTotal = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_total, "field 'etTotal'"), R.id.et_total, "field 'etTotal'");
    view = (View) finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'ivRight'");
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
    unbinder.typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = (TextView) finder.castView(view, R.id.tv_send, "field 'tvSend'");
    unbinder.sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSend = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_send, "field 'rlSend'"), R.id.rl_send, "field 'rlSend'");
    view = (View) finder.findRequiredView(source, R.id.tv_limit_no, "field 'tvLimitNo' and method 'onViewClicked'");
    target.tvLimitNo = (TextView) finder.castView(view, R.id.tv_limit_no, "field 'tvLimitNo'");
    unbinder.limitNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_limit_yes, "field 'tvLimitYes' and method 'onViewClicked'");
    target.tvLimitYes = (TextView) finder.castView(view, R.id.tv_limit_yes, "field 'tvLimitYes'");
    unbinder.limitYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectNo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_select_no, "field 'ivSelectNo'"), R.id.iv_select_no, "field 'ivSelectNo'");
    target.ivSelectYes = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_select_yes, "field 'ivSelectYes'"), R.id.iv_select_yes, "field 'ivSelectYes'");
    target.etDesc = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'"), R.id.et_desc, "field 'etDesc'");
    target.tvCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
    view = (View) finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = (Button) finder.castView(view, R.id.btn_next, "field 'btnNext'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_right_send gets a listener but no field, so the unbinder holds the only reference to it.
    // onViewClicked handles it in the same case as tv_send.
    view = (View) finder.findRequiredView(source, R.id.iv_right_send, "method 'onViewClicked'");
    unbinder.rightSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Eight label views are gathered into one list, which the activity walks in setFirstRed. Every
    // entry is required, so a layout missing any one of these ids makes the whole bind fail.
    target.mTextViewList = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_name_cn, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_image, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_sale_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_price_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_total_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_type_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_send_type_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_send_hint, "field 'mTextViewList'"));
    return unbinder;
  }

  /**
   * A subclass can override this to return an InnerUnbinder subclass that also clears its own
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target and the nine views whose listeners must be removed. The target
   * reference alone records whether unbinding has already happened.
   */
  protected static class InnerUnbinder<T extends BillHotBuyAddActivity> implements Unbinder {
    private T target;

    View backView;

    View imageNameView;

    View rightView;

    View typeView;

    View sendView;

    View limitNoView;

    View limitYesView;

    View rightSendView;

    View nextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds the target already null and throws, instead of touching the views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after unbind(target) returns, so if that call throws, the
      // bindings still count as live.
      this.target = null;
    }

    /**
     * Follows the same order as bind: each listener is removed before the matching field on the
     * target is set to null.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      backView.setOnClickListener(null);
      target.ivBack = null;
      target.etName = null;
      imageNameView.setOnClickListener(null);
      target.ivImageName = null;
      target.tvNumber = null;
      target.etSale = null;
      target.etPrice = null;
      target.etTotal = null;
      rightView.setOnClickListener(null);
      target.ivRight = null;
      typeView.setOnClickListener(null);
      target.tvType = null;
      sendView.setOnClickListener(null);
      target.tvSend = null;
      target.rlSend = null;
      limitNoView.setOnClickListener(null);
      target.tvLimitNo = null;
      limitYesView.setOnClickListener(null);
      target.tvLimitYes = null;
      target.ivSelectNo = null;
      target.ivSelectYes = null;
      target.etDesc = null;
      target.tvCount = null;
      nextView.setOnClickListener(null);
      target.btnNext = null;
      rightSendView.setOnClickListener(null);
      target.mTextViewList = null;
    }
  }
}
