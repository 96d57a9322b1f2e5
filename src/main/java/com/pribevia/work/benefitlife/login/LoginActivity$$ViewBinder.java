/*
 * Binds the login screen's views to LoginActivity's public fields and sends their clicks to the
 * activity, then returns an unbinder that undoes this. bind looks up each id with findRequiredView
 * and casts it to the field's type. For clickable ids it also keeps the raw view on the unbinder
 * and attaches a DebouncingOnClickListener that forwards to target.onClick. tv_reg is the single
 * view wired for long clicks instead. The unbinder holds the target until unbind runs once, and a
 * second call throws.
 */
package com.pribevia.work.benefitlife.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

/**
 * One binder instance serves any LoginActivity subclass, because fields and listeners go through
 * the T target passed to bind.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder runs first so each listener view can be recorded on the unbinder as soon as
    // it is bound. A subclass binder can override it to return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the quoted description if the id is missing from source.
    // castView then checks the view against the field's declared type, so swapping the widget
    // class in the layout fails here and not later at use.
    target.tvAdmin = finder.castView(finder.findRequiredView(source, R.id.login_admin_tv, "field 'tvAdmin'"), R.id.login_admin_tv, "field 'tvAdmin'");
    view = finder.findRequiredView(source, R.id.login_worker_tv, "field 'tvWorker' and method 'onClick'");
    target.tvWorker = finder.castView(view, R.id.login_worker_tv, "field 'tvWorker'");
    // The view is kept on the unbinder so unbind can clear its click listener even after the
    // target's field is nulled.
    unbinder.loginWorkerTv = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_admin_tv_gone, "field 'tvAdminGone' and method 'onClick'");
    target.tvAdminGone = finder.castView(view, R.id.login_admin_tv_gone, "field 'tvAdminGone'");
    unbinder.loginAdminTvGone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWorkerGone = finder.castView(finder.findRequiredView(source, R.id.login_worker_tv_gone, "field 'tvWorkerGone'"), R.id.login_worker_tv_gone, "field 'tvWorkerGone'");
    target.etSaleCode = finder.castView(finder.findRequiredView(source, R.id.login_et_sale_code, "field 'etSaleCode'"), R.id.login_et_sale_code, "field 'etSaleCode'");
    target.etUserCode = finder.castView(finder.findRequiredView(source, R.id.login_et_user_code, "field 'etUserCode'"), R.id.login_et_user_code, "field 'etUserCode'");
    target.etPwd = finder.castView(finder.findRequiredView(source, R.id.login_et_pwd, "field 'etPwd'"), R.id.login_et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.login_tv_repwd, "field 'tvRePwd' and method 'onClick'");
    target.tvRePwd = finder.castView(view, R.id.login_tv_repwd, "field 'tvRePwd'");
    unbinder.loginTvRepwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivUserList = finder.castView(finder.findRequiredView(source, R.id.login_iv_user_list, "field 'ivUserList'"), R.id.login_iv_user_list, "field 'ivUserList'");
    target.ivShowPwd = finder.castView(finder.findRequiredView(source, R.id.login_iv_show_pwd, "field 'ivShowPwd'"), R.id.login_iv_show_pwd, "field 'ivShowPwd'");
    view = finder.findRequiredView(source, R.id.login_rl_show_pwd, "field 'rlShowPwd' and method 'onClick'");
    target.rlShowPwd = finder.castView(view, R.id.login_rl_show_pwd, "field 'rlShowPwd'");
    unbinder.loginRlShowPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_tv_regist, "field 'tvRegist' and method 'onClick'");
    target.tvRegist = finder.castView(view, R.id.login_tv_regist, "field 'tvRegist'");
    unbinder.loginTvRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_iv_note, "field 'ivNote' and method 'onClick'");
    target.ivNote = finder.castView(view, R.id.login_iv_note, "field 'ivNote'");
    unbinder.loginIvNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llWorker = finder.castView(finder.findRequiredView(source, R.id.login_ll_worker, "field 'llWorker'"), R.id.login_ll_worker, "field 'llWorker'");
    // These three containers are declared as plain View on the target, so no cast is done.
    target.debug_container = finder.findRequiredView(source, R.id.debug_container, "field 'debug_container'");
    target.debug_one_container = finder.findRequiredView(source, R.id.debug_one_container, "field 'debug_one_container'");
    target.debug_two_container = finder.findRequiredView(source, R.id.debug_two_container, "field 'debug_two_container'");
    target.et_password = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'et_password'"), R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    unbinder.tvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_register, btn_login, tv_debug, tv_alpha and tv_release get listeners only and have no
    // field of their own on the target.
    view = finder.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    unbinder.tvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    unbinder.btnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_debug, "method 'onClick'");
    unbinder.tvDebug = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_alpha, "method 'onClick'");
    unbinder.tvAlpha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_release, "method 'onClick'");
    unbinder.tvRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_reg gets a plain long-click listener without debouncing. The boolean from
    // target.onLongClick decides whether the press is consumed.
    view = finder.findRequiredView(source, R.id.tv_reg, "method 'onLongClick'");
    unbinder.tvReg = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    // tv_debug, tv_alpha and tv_release are looked up a second time to build tvConfigs. Their
    // order here fixes the index that initDebug pairs with Environment.values().
    target.tvConfigs = Utils.listOf(
        (TextView) finder.findRequiredView(source, R.id.tv_debug, "field 'tvConfigs'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_alpha, "field 'tvConfigs'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_release, "field 'tvConfigs'"));
    return unbinder;
  }

  /**
   * Hook that returns the unbinder instance, so a subclass binder can add its own cleanup by
   * returning a subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds what is needed to reverse bind: the target plus each of the thirteen views that received
   * a listener.
   */
  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    /**
     * Nulled after the first unbind; that null is the marker checked when unbind is called again.
     */
    private T target;

    View loginWorkerTv;

    View loginAdminTvGone;

    View loginTvRepwd;

    View loginRlShowPwd;

    View loginTvRegist;

    View loginIvNote;

    View tvSubmit;

    View tvRegister;

    View btnLogin;

    View tvDebug;

    View tvAlpha;

    View tvRelease;

    View tvReg;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeat call throws rather than touching views whose listeners were already removed.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed along with the matching field. The anonymous listeners capture the
     * activity, so clearing them stops the views from keeping it reachable.
     */
    protected void unbind(T target) {
      target.tvAdmin = null;
      loginWorkerTv.setOnClickListener(null);
      target.tvWorker = null;
      loginAdminTvGone.setOnClickListener(null);
      target.tvAdminGone = null;
      target.tvWorkerGone = null;
      target.etSaleCode = null;
      target.etUserCode = null;
      target.etPwd = null;
      loginTvRepwd.setOnClickListener(null);
      target.tvRePwd = null;
      target.ivUserList = null;
      target.ivShowPwd = null;
      loginRlShowPwd.setOnClickListener(null);
      target.rlShowPwd = null;
      loginTvRegist.setOnClickListener(null);
      target.tvRegist = null;
      loginIvNote.setOnClickListener(null);
      target.ivNote = null;
      target.llWorker = null;
      target.debug_container = null;
      target.debug_one_container = null;
      target.debug_two_container = null;
      target.et_password = null;
      tvSubmit.setOnClickListener(null);
      target.tv_submit = null;
      tvRegister.setOnClickListener(null);
      btnLogin.setOnClickListener(null);
      tvDebug.setOnClickListener(null);
      tvAlpha.setOnClickListener(null);
      tvRelease.setOnClickListener(null);
      // tv_reg was given a long-click listener, so that is the one cleared for it.
      tvReg.setOnLongClickListener(null);
      target.tvConfigs = null;
    }
  }
}
