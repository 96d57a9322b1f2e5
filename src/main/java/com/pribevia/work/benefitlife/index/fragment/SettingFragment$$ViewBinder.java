/*
 * Binds the settings fragment's views for ButterKnife. `bind` looks up each required view by id in
 * `source`, casts it to its field's type and stores it on the target. Clickable views also get a
 * `DebouncingOnClickListener` that forwards to `target.onClick` or `target.multiple`, and they are
 * recorded in an `InnerUnbinder`. That same unbinder later reverses the work: it detaches those
 * listeners, nulls the target's fields, and refuses a second call.
 */
package com.pribevia.work.benefitlife.index.fragment;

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
import com.pribevia.work.benefitlife.override.widget.ScrollView;

public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and click method so the error says which binding failed.
    view = (View) finder.findRequiredView(source, R.id.setting_tv_setting, "field 'tvSetting' and method 'onClick'");
    // castView reports the named field when the found view is not of the expected type, instead of
    // letting a bare ClassCastException escape.
    target.tvSetting = (TextView) finder.castView(view, R.id.setting_tv_setting, "field 'tvSetting'");
    // Kept on the unbinder only so unbind can later call setOnClickListener(null) on this exact
    // view.
    unbinder.settingTvView = view;
    // The debouncing listener drops repeated taps that arrive before the next frame, so a double
    // tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only as fields get neither a listener nor an unbinder slot; unbind just nulls
    // the field.
    target.tvUser = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.setting_tv_user, "field 'tvUser'"), R.id.setting_tv_user, "field 'tvUser'");
    target.tvRole = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_role, "field 'tvRole'"), R.id.tv_role, "field 'tvRole'");
    target.tvCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.setting_tv_code, "field 'tvCode'"), R.id.setting_tv_code, "field 'tvCode'");
    target.tvStore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.setting_tv_store, "field 'tvStore'"), R.id.setting_tv_store, "field 'tvStore'");
    target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.setting_tv_address, "field 'tvAddress'"), R.id.setting_tv_address, "field 'tvAddress'");
    view = (View) finder.findRequiredView(source, R.id.setting_net_ll, "field 'llNet' and method 'onClick'");
    target.llNet = (LinearLayout) finder.castView(view, R.id.setting_net_ll, "field 'llNet'");
    unbinder.netView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.setting_back_ll, "field 'llBack' and method 'onClick'");
    target.llBack = (LinearLayout) finder.castView(view, R.id.setting_back_ll, "field 'llBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.setting_print_rl, "field 'rlPrint' and method 'onClick'");
    target.rlPrint = (RelativeLayout) finder.castView(view, R.id.setting_print_rl, "field 'rlPrint'");
    unbinder.printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.setting_saler_rl, "field 'rlSaler' and method 'onClick'");
    target.rlSaler = (RelativeLayout) finder.castView(view, R.id.setting_saler_rl, "field 'rlSaler'");
    unbinder.salerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.setting_pwd_rl, "field 'rlPwd' and method 'onClick'");
    target.rlPwd = (RelativeLayout) finder.castView(view, R.id.setting_pwd_rl, "field 'rlPwd'");
    unbinder.pwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.setting_about_rl, "field 'rlAbout' and method 'onClick'");
    target.rlAbout = (RelativeLayout) finder.castView(view, R.id.setting_about_rl, "field 'rlAbout'");
    unbinder.aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three containers are switched between visible and gone by the fragment, depending on
    // whether profile data arrived.
    target.llCode = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.setting_ll_info, "field 'llCode'"), R.id.setting_ll_info, "field 'llCode'");
    target.llAddress = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.setting_ll_address, "field 'llAddress'"), R.id.setting_ll_address, "field 'llAddress'");
    target.llNoInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.setting_ll_no_info, "field 'llNoInfo'"), R.id.setting_ll_no_info, "field 'llNoInfo'");
    view = (View) finder.findRequiredView(source, R.id.setting_ll_no_info_tv, "field 'tvNoInfo' and method 'onClick'");
    target.tvNoInfo = (TextView) finder.castView(view, R.id.setting_ll_no_info_tv, "field 'tvNoInfo'");
    unbinder.noInfoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrintNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.print_num_tv, "field 'tvPrintNum'"), R.id.print_num_tv, "field 'tvPrintNum'");
    target.tvVersion = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.setting_version, "field 'tvVersion'"), R.id.setting_version, "field 'tvVersion'");
    target.tvTermNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.term_num_tv, "field 'tvTermNum'"), R.id.term_num_tv, "field 'tvTermNum'");
    target.tvLeftTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_left_time, "field 'tvLeftTime'"), R.id.tv_left_time, "field 'tvLeftTime'");
    // The refresh layout and scroll view are cast to library and project widget types; a layout
    // that declares a different class fails here at bind time.
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.scrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sc, "field 'scrollView'"), R.id.sc, "field 'scrollView'");
    target.rlTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    // This view is used only for its visibility, so the plain View returned by the lookup is
    // assigned without a cast.
    target.setting_bottom_ll = (View) finder.findRequiredView(source, R.id.setting_bottom_ll, "field 'setting_bottom_ll'");
    target.rv_container = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
    // Method-only binding: the target has no field for view_1, so the view reference lives only on
    // the unbinder for later cleanup.
    view = (View) finder.findRequiredView(source, R.id.view_1, "method 'multiple'");
    unbinder.viewOne = view;
    // The three debug views share target.multiple, which switches on the view id to pick zip,
    // unzip or reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multiple(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.view_2, "method 'multiple'");
    unbinder.viewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multiple(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.view_3, "method 'multiple'");
    unbinder.viewThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multiple(p0);
      }
    });
    // The remaining rows are likewise click-only and forward to the shared onClick, which
    // dispatches on the view id.
    view = (View) finder.findRequiredView(source, R.id.setting_info_rl, "method 'onClick'");
    unbinder.infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.setting_tv_setting_top, "method 'onClick'");
    unbinder.settingTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.setting_card_rl, "method 'onClick'");
    unbinder.cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.setting_hpwd_rl, "method 'onClick'");
    unbinder.hpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.setting_term_rl, "method 'onClick'");
    unbinder.termView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_share, "method 'onClick'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder and call unbind once, when the fragment's views go away.
    return unbinder;
  }

  /**
   * A protected factory lets a subclass binder substitute its own InnerUnbinder while reusing
   * bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus every view that received a click listener, the state needed to undo
   * bind.
   */
  protected static class InnerUnbinder<T extends SettingFragment> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared; unbind checks it before doing anything.
     */
    private T target;

    View settingTvView;

    View netView;

    View backView;

    View printView;

    View salerView;

    View pwdView;

    View aboutView;

    View noInfoTvView;

    View viewOne;

    View viewTwo;

    View viewThree;

    View infoView;

    View settingTopView;

    View cardView;

    View hpwdView;

    View termView;

    View shareView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws instead of dereferencing fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is dropped only after unbind(target) returns, so if clearing throws, the target
      // stays set.
      this.target = null;
    }

    /**
     * Clears in the same order as bind: each listener is detached first, then the matching field
     * is nulled, so no click can reach a half-cleared fragment.
     */
    protected void unbind(T target) {
      settingTvView.setOnClickListener(null);
      target.tvSetting = null;
      target.tvUser = null;
      target.tvRole = null;
      target.tvCode = null;
      target.tvStore = null;
      target.tvAddress = null;
      netView.setOnClickListener(null);
      target.llNet = null;
      backView.setOnClickListener(null);
      target.llBack = null;
      printView.setOnClickListener(null);
      target.rlPrint = null;
      salerView.setOnClickListener(null);
      target.rlSaler = null;
      pwdView.setOnClickListener(null);
      target.rlPwd = null;
      aboutView.setOnClickListener(null);
      target.rlAbout = null;
      target.llCode = null;
      target.llAddress = null;
      target.llNoInfo = null;
      noInfoTvView.setOnClickListener(null);
      target.tvNoInfo = null;
      target.tvPrintNum = null;
      target.tvVersion = null;
      target.tvTermNum = null;
      target.tvLeftTime = null;
      target.refreshLayout = null;
      target.scrollView = null;
      target.rlTop = null;
      target.setting_bottom_ll = null;
      target.rv_container = null;
      // The click-only views have no target field, so removing their listeners is all that is
      // needed.
      viewOne.setOnClickListener(null);
      viewTwo.setOnClickListener(null);
      viewThree.setOnClickListener(null);
      infoView.setOnClickListener(null);
      settingTopView.setOnClickListener(null);
      cardView.setOnClickListener(null);
      hpwdView.setOnClickListener(null);
      termView.setOnClickListener(null);
      shareView.setOnClickListener(null);
    }
  }
}
