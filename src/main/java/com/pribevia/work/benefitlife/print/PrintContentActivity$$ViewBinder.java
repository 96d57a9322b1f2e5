/*
 * Connects PrintContentActivity's annotated fields to the views in its layout and sends clicks on
 * seven views to the activity's single onClick. bind finds each id in source through the Finder,
 * casts the view and stores it on the target. It records each clickable view on an InnerUnbinder
 * and attaches a debouncing listener to it. It then collects the four tag groups in name, phone,
 * time, all order. The returned unbinder later reverses all of this by detaching the listeners and
 * nulling the fields, and it can do so only once per binding.
 */
package com.pribevia.work.benefitlife.print;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

// Generated code from Butter Knife. Do not modify!
public class PrintContentActivity$$ViewBinder<T extends com.pribevia.work.benefitlife.print.PrintContentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found; unbind needs those views to remove their listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    // findRequiredView throws when the id is not in the layout, so a missing required view stops
    // the binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    unbinder.headBackView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // dispatched, so a double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.print_content_switch, "field 'llSwtich' and method 'onClick'");
    target.llSwtich = finder.castView(view, R.id.print_content_switch, "field 'llSwtich'");
    unbinder.switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHide = finder.castView(finder.findRequiredView(source, R.id.print_content_switch_hide, "field 'tvHide'"), R.id.print_content_switch_hide, "field 'tvHide'");
    target.tvShow = finder.castView(finder.findRequiredView(source, R.id.print_content_switch_show, "field 'tvShow'"), R.id.print_content_switch_show, "field 'tvShow'");
    target.etTitle = finder.castView(finder.findRequiredView(source, R.id.print_content_title_et, "field 'etTitle'"), R.id.print_content_title_et, "field 'etTitle'");
    target.etBody = finder.castView(finder.findRequiredView(source, R.id.print_content_body_et, "field 'etBody'"), R.id.print_content_body_et, "field 'etBody'");
    view = finder.findRequiredView(source, R.id.print_content_add_tv, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.print_content_add_tv, "field 'tvAdd'");
    unbinder.addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHide = finder.castView(finder.findRequiredView(source, R.id.login_tv_print_go_hide, "field 'llHide'"), R.id.login_tv_print_go_hide, "field 'llHide'");
    // The four tag rows get only a click listener here; their fields are filled through the llTag
    // list further down, so each of these views is looked up twice.
    view = finder.findRequiredView(source, R.id.print_content_ll_name, "method 'onClick'");
    unbinder.nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.print_content_ll_phone, "method 'onClick'");
    unbinder.phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.print_content_ll_time, "method 'onClick'");
    unbinder.timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.print_content_ll_all, "method 'onClick'");
    unbinder.allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order of each list sets the indexes the activity relies on: 0 name, 1 phone, 2 time, 3
    // all. All four lists must keep this same order.
    target.llTag = Utils.listOf(
        finder.<LinearLayout>findRequiredView(source, R.id.print_content_ll_name, "field 'llTag'")
        , finder.<LinearLayout>findRequiredView(source, R.id.print_content_ll_phone, "field 'llTag'")
        , finder.<LinearLayout>findRequiredView(source, R.id.print_content_ll_time, "field 'llTag'")
        , finder.<LinearLayout>findRequiredView(source, R.id.print_content_ll_all, "field 'llTag'")
        );
    target.tvTag = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.print_content_tv_name, "field 'tvTag'")
        , finder.<TextView>findRequiredView(source, R.id.print_content_tv_phone, "field 'tvTag'")
        , finder.<TextView>findRequiredView(source, R.id.print_content_tv_time, "field 'tvTag'")
        , finder.<TextView>findRequiredView(source, R.id.print_content_tv_all, "field 'tvTag'")
        );
    target.ivTag = Utils.listOf(
        finder.<ImageView>findRequiredView(source, R.id.print_content_iv_name, "field 'ivTag'")
        , finder.<ImageView>findRequiredView(source, R.id.print_content_iv_phone, "field 'ivTag'")
        , finder.<ImageView>findRequiredView(source, R.id.print_content_iv_time, "field 'ivTag'")
        , finder.<ImageView>findRequiredView(source, R.id.print_content_iv_all, "field 'ivTag'")
        );
    target.vTag = Utils.listOf(
        finder.<View>findRequiredView(source, R.id.print_content_v_name, "field 'vTag'")
        , finder.<View>findRequiredView(source, R.id.print_content_v_phone, "field 'vTag'")
        , finder.<View>findRequiredView(source, R.id.print_content_v_time, "field 'vTag'")
        , finder.<View>findRequiredView(source, R.id.print_content_v_all, "field 'vTag'")
        );
    // The caller keeps this object and calls unbind on it to release the activity's views.
    return unbinder;
  }

  /**
   * The factory is overridable so that a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the seven click views so that unbind can detach the listeners without
   * looking the views up again.
   */
  protected static class InnerUnbinder<T extends com.pribevia.work.benefitlife.print.PrintContentActivity> implements Unbinder {
    private T target;

    View headBackView;

    View switchView;

    View addView;

    View nameView;

    View phoneView;

    View timeView;

    View allView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind on the same binding throws
      // instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are cleared in the order bind set them. Detaching each listener stops the views from
     * calling back into the activity after release.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      headBackView.setOnClickListener(null);
      target.rlBack = null;
      switchView.setOnClickListener(null);
      target.llSwtich = null;
      target.tvHide = null;
      target.tvShow = null;
      target.etTitle = null;
      target.etBody = null;
      addView.setOnClickListener(null);
      target.tvAdd = null;
      target.llHide = null;
      nameView.setOnClickListener(null);
      phoneView.setOnClickListener(null);
      timeView.setOnClickListener(null);
      allView.setOnClickListener(null);
      target.llTag = null;
      target.tvTag = null;
      target.ivTag = null;
      target.vTag = null;
    }
  }
}
