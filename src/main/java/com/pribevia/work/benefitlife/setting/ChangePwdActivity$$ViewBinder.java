/*
 * Connects ChangePwdActivity to its layout: bind finds each required view in source, casts it to
 * its field type and assigns it to the activity. It also sends clicks on the confirm button and
 * the head_reg view to the activity's onClick. Those two views are stored in the returned
 * InnerUnbinder, whose unbind detaches their listeners and nulls every bound field. A missing view
 * or a view of the wrong type makes bind fail at the first such lookup.
 */
package com.pribevia.work.benefitlife.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class ChangePwdActivity$$ViewBinder<T extends com.pribevia.work.benefitlife.setting.ChangePwdActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.llPwd = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.change_pwd_old_ll, "field 'llPwd'"), R.id.change_pwd_old_ll, "field 'llPwd'");
    target.etOldPwd = (EditText) finder.castView(finder.findRequiredView(source, R.id.change_pwd_old, "field 'etOldPwd'"), R.id.change_pwd_old, "field 'etOldPwd'");
    target.etNewPwd = (EditText) finder.castView(finder.findRequiredView(source, R.id.change_pwd_new, "field 'etNewPwd'"), R.id.change_pwd_new, "field 'etNewPwd'");
    target.etNewPwdRe = (EditText) finder.castView(finder.findRequiredView(source, R.id.change_pwd_new_re, "field 'etNewPwdRe'"), R.id.change_pwd_new_re, "field 'etNewPwdRe'");
    // Looked up once because the same view fills tvConfirm and also receives the click listener.
    view = finder.findRequiredView(source, R.id.change_pwd_tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = (Button) finder.castView(view, R.id.change_pwd_tv_confirm, "field 'tvConfirm'");
    unbinder.confirmView = view;
    // The debouncing listener passes a click on to onClick but drops rapid repeat taps, so a
    // double tap does not submit twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHide = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.change_pwd_bottom_hide, "field 'llHide'"), R.id.change_pwd_bottom_hide, "field 'llHide'");
    target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    target.rlBack = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack'"), R.id.head_back_rl, "field 'rlBack'");
    // head_reg is both the tvReg field and a click target, like the confirm button.
    view = finder.findRequiredView(source, R.id.head_reg, "field 'tvReg' and method 'onClick'");
    target.tvReg = (TextView) finder.castView(view, R.id.head_reg, "field 'tvReg'");
    unbinder.regView = view;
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

  protected static class InnerUnbinder<T extends com.pribevia.work.benefitlife.setting.ChangePwdActivity> implements Unbinder {
    private T target;

    View confirmView;

    View regView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second unbind: target is nulled only after the first call has cleared
      // everything.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the views the unbinder stored rather than through the
     * activity's fields, which are nulled in this same pass.
     */
    protected void unbind(T target) {
      target.llPwd = null;
      target.etOldPwd = null;
      target.etNewPwd = null;
      target.etNewPwdRe = null;
      confirmView.setOnClickListener(null);
      target.tvConfirm = null;
      target.llHide = null;
      target.tvTitle = null;
      target.rlBack = null;
      regView.setOnClickListener(null);
      target.tvReg = null;
    }
  }
}
