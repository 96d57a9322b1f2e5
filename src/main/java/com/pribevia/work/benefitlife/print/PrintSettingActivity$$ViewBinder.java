/*
 * Binds PrintSettingActivity's view fields to layout views by id and sends clicks on five of them
 * to the activity's onClick. It returns an unbinder that later clears those bindings. bind looks
 * up each required view through the Finder and casts it to the field's type. For each clickable
 * view it also stores the view in the unbinder and attaches a debouncing listener. The unbinder
 * keeps the target until unbind runs; unbind then detaches the listeners and nulls the fields, so
 * bind must come first.
 */
package com.pribevia.work.benefitlife.print;

import android.view.View;
import android.widget.Button;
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

public class PrintSettingActivity$$ViewBinder<T extends PrintSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method that need this id, and is used to report a
    // missing or mistyped view.
    view = (View) finder.findRequiredView(source, R.id.head_reg, "field 'tvReg' and method 'onClick'");
    target.tvReg = (TextView) finder.castView(view, R.id.head_reg, "field 'tvReg'");
    // The view is also stored in the unbinder, so unbind can remove its listener after the
    // target's field has been set to null.
    unbinder.regView = view;
    // A debouncing listener drops a click that arrives while an earlier one is still being
    // handled, then forwards to the activity's single onClick, which dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step, and no extra reference is
    // kept, because unbind only has to null the field.
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.head_title, "field \'tvTitle\'"), R.id.head_title, "field \'tvTitle\'");
    target.rlBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack'"), R.id.head_back_rl, "field 'rlBack'");
    view = (View) finder.findRequiredView(source, R.id.print_brand_ll, "field 'llBrand' and method 'onClick'");
    target.llBrand = (LinearLayout) finder.castView(view, R.id.print_brand_ll, "field 'llBrand'");
    unbinder.brandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBrand = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.print_brand_tv, "field \'tvBrand\'"), R.id.print_brand_tv, "field \'tvBrand\'");
    target.etName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.print_name_et, "field \'etName\'"), R.id.print_name_et, "field \'etName\'");
    target.etNum = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.print_num_et, "field \'etNum\'"), R.id.print_num_et, "field \'etNum\'");
    target.etKey = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.print_key_et, "field \'etKey\'"), R.id.print_key_et, "field \'etKey\'");
    view = (View) finder.findRequiredView(source, R.id.print_go_btn, "field 'tvGo' and method 'onClick'");
    target.tvGo = (Button) finder.castView(view, R.id.print_go_btn, "field 'tvGo'");
    unbinder.goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHide = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.login_tv_print_go_hide, "field \'llHide\'"), R.id.login_tv_print_go_hide, "field \'llHide\'");
    view = (View) finder.findRequiredView(source, R.id.iv_code, "field 'iv_code' and method 'onClick'");
    target.iv_code = (ImageView) finder.castView(view, R.id.iv_code, "field 'iv_code'");
    unbinder.codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_key, "field 'iv_key' and method 'onClick'");
    target.iv_key = (ImageView) finder.castView(view, R.id.iv_key, "field 'iv_key'");
    unbinder.keyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept as a separate overridable method, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity plus each of the five views that received a click listener.
   */
  protected static class InnerUnbinder<T extends PrintSettingActivity> implements Unbinder {
    private T target;

    View regView;

    View brandView;

    View goView;

    View codeView;

    View keyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call fails here instead of
      // touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Follows the same order as bind: clickable views lose their listeners through the stored
     * references, and every bound field on the target is set to null.
     */
    protected void unbind(T target) {
      regView.setOnClickListener(null);
      target.tvReg = null;
      target.tvTitle = null;
      target.rlBack = null;
      brandView.setOnClickListener(null);
      target.llBrand = null;
      target.tvBrand = null;
      target.etName = null;
      target.etNum = null;
      target.etKey = null;
      goView.setOnClickListener(null);
      target.tvGo = null;
      target.llHide = null;
      codeView.setOnClickListener(null);
      target.iv_code = null;
      keyView.setOnClickListener(null);
      target.iv_key = null;
    }
  }
}
