/*
 * Binds BillCodeInfoVerifyActivity's view fields through ButterKnife's ViewBinder interface. bind
 * looks up each required view by id in the source, casts it to the field's type and stores it on
 * the target. It also wires the submit button's clicks to the activity's onClick. The returned
 * InnerUnbinder keeps the target and the submit view, so unbind can later null every field and
 * detach that listener. bind must run before unbind, and unbind may run only once.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class BillCodeInfoVerifyActivity$$ViewBinder<T extends BillCodeInfoVerifyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the submit view can be recorded on it while binding goes
    // on.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // root_container is stored without castView because its field is a plain View; every other
    // lookup is cast to its declared type.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
    target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'");
    target.tv_describe = finder.castView(view, R.id.tv_describe, "field 'tv_describe'");
    view = finder.findRequiredView(source, R.id.tv_success, "field 'tv_success'");
    target.tv_success = finder.castView(view, R.id.tv_success, "field 'tv_success'");
    // The description names both the field and the onClick method, so a missing view is reported
    // against both bindings.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    // Kept so unbind can remove this listener, because the target's tv_submit field is nulled
    // separately.
    unbinder.submitView = view;
    // DebouncingOnClickListener passes a click on to doClick only when it is not a rapid repeat,
    // so a quick second tap is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
    target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
    view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
    target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
    view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
    target.rv_container = finder.castView(view, R.id.rv_container, "field 'rv_container'");
    return unbinder;
  }

  /**
   * Overridable hook that decides which unbinder bind returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * The held target doubles as the already-unbound flag: it is non-null from bind until unbind.
   */
  protected static class InnerUnbinder<T extends BillCodeInfoVerifyActivity> implements Unbinder {
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.tv_tips = null;
      target.tv_one = null;
      target.tv_status = null;
      target.tv_name = null;
      target.tv_describe = null;
      target.tv_success = null;

      // Removing the listener drops the anonymous listener's reference to the target.
      submitView.setOnClickListener(null);
      target.tv_submit = null;
      target.tv_two = null;
      target.srl_container = null;
      target.rv_container = null;
    }
  }
}
