/*
 * Connects the views of an inflated AmountFragment layout to the fragment's fields and sends
 * clicks from sixteen views to the fragment's single onClick handler. bind looks up each id with
 * findRequiredView, casts it where the field type needs that, and records every clickable view in
 * an InnerUnbinder. The InnerUnbinder keeps the target until unbind runs. unbind nulls the sixteen
 * fields, removes every listener and then drops the target, so each binding can be unbound only
 * once.
 */
package com.pribevia.work.benefitlife.index.fragment;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;

/**
 * T is bounded by AmountFragment, so the same binder serves that fragment and any subclass of it.
 */
public class AmountFragment$$ViewBinder<T extends AmountFragment>
      implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // tvAdmin and tvLevel are declared as plain View, so no castView step is needed. The
    // description string is used only in the error that findRequiredView raises when the id is
    // missing from the layout.
    target.tvAdmin = finder.findRequiredView(source, R.id.fragment_amount_admin, "field 'tvAdmin'");
    target.tvLevel = finder.findRequiredView(source, R.id.fragment_amount_level, "field 'tvLevel'");
    target.ivTopBg = finder.castView(finder.findRequiredView(source, R.id.iv_top_bg, "field 'ivTopBg'"), R.id.iv_top_bg, "field 'ivTopBg'");
    View view;
    // The found view is kept in a local because it is used three times: cast into the field,
    // stored in the unbinder, and given a listener. The description names both the field and the
    // method so that a missing id reports both.
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    unbinder.ivSettingView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a double
    // tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged so AmountFragment.onClick can switch on its
        // id.
        target.onClick(p0);
      }
    });
    target.ivTop = finder.castView(finder.findRequiredView(source, R.id.iv_top, "field 'ivTop'"), R.id.iv_top, "field 'ivTop'");
    target.ivPic = finder.castView(finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'"), R.id.iv_pic, "field 'ivPic'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onClick'");
    target.tvRefresh = finder.castView(view, R.id.tv_refresh, "field 'tvRefresh'");
    unbinder.tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlNet = finder.castView(finder.findRequiredView(source, R.id.rl_net, "field 'rlNet'"), R.id.rl_net, "field 'rlNet'");
    target.llContent = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    target.cardState = finder.castView(finder.findRequiredView(source, R.id.card_state, "field 'cardState'"), R.id.card_state, "field 'cardState'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onClick'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    unbinder.tvStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_state_detail, "field 'tvStateDetail' and method 'onClick'");
    target.tvStateDetail = finder.castView(view, R.id.tv_state_detail, "field 'tvStateDetail'");
    unbinder.tvStateDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_share and all the main_* views have no field in the fragment. They are looked up only to
    // get a listener and are remembered only by the unbinder.
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    unbinder.ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_money, "method 'onClick'");
    unbinder.mainMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_count, "method 'onClick'");
    unbinder.mainCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_worker, "method 'onClick'");
    unbinder.mainWorkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_store, "method 'onClick'");
    unbinder.mainStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_food, "method 'onClick'");
    unbinder.mainFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mar, "method 'onClick'");
    unbinder.mainMarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_vip_level, "method 'onClick'");
    unbinder.mainVipLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_count_level, "method 'onClick'");
    unbinder.mainCountLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_worker_level, "method 'onClick'");
    unbinder.mainWorkerLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_store_level, "method 'onClick'");
    unbinder.mainStoreLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_food_level, "method 'onClick'");
    unbinder.mainFoodLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this unbinder to undo the bindings when the fragment's view goes away.
    return unbinder;
  }

  /**
   * A factory method that subclasses can override to return their own unbinder holding extra
   * views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Each View field here holds a clicked view so that unbind can detach its listener, including
   * views the fragment never stores.
   */
  protected static class InnerUnbinder<T extends AmountFragment> implements Unbinder {
    View tvRefreshView;

    View tvStateView;

    View tvStateDetailView;

    View ivSettingView;

    View mainMoneyView;

    View mainCountView;

    View ivShareView;

    View mainWorkerView;

    View mainStoreView;

    View mainFoodView;

    View mainMarView;

    View mainVipLevelView;

    View mainCountLevelView;

    View mainWorkerLevelView;

    View mainStoreLevelView;

    View mainFoodLevelView;

    /**
     * A null target marks an unbinder that has already been used.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call to unbind lands here and throws instead of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) succeeds, which is what makes the check above fail on
      // the next call.
      this.target = null;
    }

    /**
     * The fragment fields are nulled first. The listeners are then removed through the views
     * stored in this unbinder, because nulling the fields leaves no other way to reach them and
     * several views never had a field.
     */
    protected void unbind(T target) {
      target.tvAdmin = null;
      target.tvLevel = null;
      target.ivTopBg = null;
      target.ivSetting = null;
      target.ivTop = null;
      target.ivPic = null;
      target.tvName = null;
      target.tvAddress = null;
      target.recyclerView = null;
      target.refreshLayout = null;
      target.tvRefresh = null;
      target.rlNet = null;
      target.llContent = null;
      target.cardState = null;
      target.tvState = null;
      target.tvStateDetail = null;
      ivSettingView.setOnClickListener(null);
      tvRefreshView.setOnClickListener(null);
      tvStateView.setOnClickListener(null);
      tvStateDetailView.setOnClickListener(null);
      ivShareView.setOnClickListener(null);
      mainMoneyView.setOnClickListener(null);
      mainCountView.setOnClickListener(null);
      mainWorkerView.setOnClickListener(null);
      mainStoreView.setOnClickListener(null);
      mainFoodView.setOnClickListener(null);
      mainMarView.setOnClickListener(null);
      mainVipLevelView.setOnClickListener(null);
      mainCountLevelView.setOnClickListener(null);
      mainWorkerLevelView.setOnClickListener(null);
      mainStoreLevelView.setOnClickListener(null);
      mainFoodLevelView.setOnClickListener(null);
    }
  }
}
