/*
 * Binds the preview screen's own two views on top of whatever the web base binder binds. bind lets
 * the superclass bind first, then looks up the root container and the title bar by id in the
 * source. The matching unbinder clears those two fields after the superclass has cleared its own.
 */
package com.pribevia.work.benefitlife.override.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pribevia.work.benefitlife.R;

// Generated code from Butter Knife. Do not modify!
public class PreviewActivity$$ViewBinder<T extends com.pribevia.work.benefitlife.override.activity.PreviewActivity> extends com.pribevia.work.benefitlife.override.base.WebBaseActivity$$ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // The description string names the field in the error thrown when no view with this id exists
    // in the source.
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.pribevia.work.benefitlife.override.activity.PreviewActivity> extends com.pribevia.work.benefitlife.override.base.WebBaseActivity$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      // These fields are nulled after super.unbind has run, so the activity no longer holds the
      // views once unbinding finishes.
      target.root_container = null;
      target.mtb_title = null;
    }
  }
}
