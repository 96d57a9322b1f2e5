/*
 * Binds each view field of a ScanOrderActivity from the layout and routes clicks on the confirm
 * button to its onViewClicked method. bind looks up every required view by id, casts it to its
 * field type, and stores it on the target. It keeps the confirm button in an InnerUnbinder so that
 * unbind can detach the listener later. unbind clears every field and may run only once per bind.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class ScanOrderActivity$$ViewBinder<T extends ScanOrderActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so the confirm button view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted description only feeds the error that findRequiredView raises when the id is
    // absent from the layout.
    target.root_container = finder.findRequiredView(source,R.id.root_container, "field 'root_container'");
    target.mtb_title = finder.castView(finder.findRequiredView(source,R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.tvOrderId = finder.castView(finder.findRequiredView(source,R.id.tv_order_id, "field 'tvOrderId'"), R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderState = finder.castView(finder.findRequiredView(source,R.id.tv_order_state, "field 'tvOrderState'"), R.id.tv_order_state, "field 'tvOrderState'");
    target.ivPic = finder.castView(finder.findRequiredView(source,R.id.iv_pic, "field 'ivPic'"), R.id.iv_pic, "field 'ivPic'");
    target.tvName = finder.castView(finder.findRequiredView(source,R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvTime = finder.castView(finder.findRequiredView(source,R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvPrice = finder.castView(finder.findRequiredView(source,R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvPriceBefore = finder.castView(finder.findRequiredView(source,R.id.tv_price_before, "field 'tvPriceBefore'"), R.id.tv_price_before, "field 'tvPriceBefore'");
    target.tvCount = finder.castView(finder.findRequiredView(source,R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
    target.tvTip = finder.castView(finder.findRequiredView(source,R.id.tv_tip, "field 'tvTip'"), R.id.tv_tip, "field 'tvTip'");
    View view;
    // One lookup serves both the field and the click handler, so the description names both uses.
    view = finder.findRequiredView(source,R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // The view is kept on the unbinder because unbind nulls target.btnConfirm but still has to
    // remove this listener.
    unbinder.btnConfirmView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been dispatched, which limits duplicate confirm requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScanOrderActivity> implements Unbinder {
    private T target;

    View btnConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws rather than clearing the fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are reset, which is what makes the check above catch
      // repeated calls.
      this.target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.tvOrderId = null;
      target.tvOrderState = null;
      target.ivPic = null;
      target.tvName = null;
      target.tvTime = null;
      target.tvPrice = null;
      target.tvPriceBefore = null;
      target.tvCount = null;
      target.tvTip = null;
      // The listener is removed through the stored view, so this works even though the target's
      // button field is nulled on the next line.
      btnConfirmView.setOnClickListener(null);
      target.btnConfirm = null;
    }
  }
}
