/*
 * Wires the activity's layout views into its fields and sends clicks from the date, select and
 * back views to its onClick, returning an unbinder that undoes this. bind looks each view up by id
 * as required and casts it to the field's type. For the three clickable views it also keeps the
 * view in the unbinder and attaches a debouncing listener. The unbinder holds the target until
 * unbind is called once; it then detaches the three listeners and nulls every bound field.
 */
package com.pribevia.work.benefitlife.money;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;

public class OrderDetailActivity$$ViewBinder<T extends com.pribevia.work.benefitlife.money.OrderDetailActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so every
    // listed view must exist in the layout.
    view = finder.findRequiredView(source, R.id.order_detail_select_ll, "field 'llSelect'");
    target.llSelect = finder.castView(view, R.id.order_detail_select_ll, "field 'llSelect'");
    view = finder.findRequiredView(source, R.id.order_detail_date_iv, "field 'ivDate' and method 'onClick'");
    target.ivDate = finder.castView(view, R.id.order_detail_date_iv, "field 'ivDate'");
    // Kept so unbind can still detach this listener after it has set the matching target field to
    // null.
    unbinder.dateView = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_detail_select_tv, "field 'tvSelect' and method 'onClick'");
    target.tvSelect = finder.castView(view, R.id.order_detail_select_tv, "field 'tvSelect'");
    unbinder.selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.order_detail_ry, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.order_detail_ry, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.head_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.orderdetail_loading, "field 'viewLoading'");
    // Plain View fields need no cast, so the found view is assigned directly.
    target.viewLoading = view;
    view = finder.findRequiredView(source, R.id.orderdetail_nodata, "field 'viewNoData'");
    target.viewNoData = view;
    return unbinder;
  }

  /**
   * Hook that lets a subclass supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.pribevia.work.benefitlife.money.OrderDetailActivity> implements Unbinder {
    private T target;

    View dateView;

    View selectView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the views saved during bind, which still works even though the
     * matching target fields are nulled in the same pass.
     */
    protected void unbind(T target) {
      target.llSelect = null;
      dateView.setOnClickListener(null);
      target.ivDate = null;
      selectView.setOnClickListener(null);
      target.tvSelect = null;
      target.refreshLayout = null;
      target.recyclerView = null;
      backView.setOnClickListener(null);
      target.rlBack = null;
      target.tvTitle = null;
      target.viewLoading = null;
      target.viewNoData = null;
    }
  }
}
