/*
 * Wires RegistActivity's registration form into its fields. bind finds each required view by id
 * and casts it into the matching field. The back area and the confirm button get debounced
 * listeners that call target.onClick. The returned InnerUnbinder keeps those two views so unbind
 * can remove their listeners and null every field.
 */
package com.pribevia.work.benefitlife.repwd;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

/**
 * Binds the form of RegistActivity; the back area and the confirm button forward to
 * target.onClick.
 */
public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before binding so that the clickable views can be stored on it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id throws with this description, which names the field and method that needed the
    // view.
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    unbinder.rlBackView = view;
    // The debounced listener ignores further taps until the first has been handled, so a quick
    // double tap on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    // The four edit fields get no listeners, so on unbind only their fields are cleared.
    target.etPhone = finder.castView(finder.findRequiredView(source, R.id.regist_phone_et, "field 'etPhone'"), R.id.regist_phone_et, "field 'etPhone'");
    target.etCode = finder.castView(finder.findRequiredView(source, R.id.regist_code_et, "field 'etCode'"), R.id.regist_code_et, "field 'etCode'");
    target.etPwd = finder.castView(finder.findRequiredView(source, R.id.regist_pwd_et, "field 'etPwd'"), R.id.regist_pwd_et, "field 'etPwd'");
    target.etRePwd = finder.castView(finder.findRequiredView(source, R.id.regist_repwd_et, "field 'etRePwd'"), R.id.regist_repwd_et, "field 'etRePwd'");
    view = finder.findRequiredView(source, R.id.regist_confirm_tv, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.regist_confirm_tv, "field 'tvConfirm'");
    unbinder.confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegistActivity> implements Unbinder {
    private T target;

    View rlBackView;

    View confirmTvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second unbind, after target has already been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners come off before the fields are nulled so the views stop calling into the activity;
     * subclasses can override this through createUnbinder.
     */
    protected void unbind(T target) {
      rlBackView.setOnClickListener(null);
      target.rlBack = null;
      target.tvTitle = null;
      target.etPhone = null;
      target.etCode = null;
      target.etPwd = null;
      target.etRePwd = null;
      confirmTvView.setOnClickListener(null);
      target.tvConfirm = null;
    }
  }
}
