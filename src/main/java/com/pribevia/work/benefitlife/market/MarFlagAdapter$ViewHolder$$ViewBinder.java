/*
 * Connects MarFlagAdapter.ViewHolder's name TextView and choice ImageView to views found by id in
 * a row, and clears them on unbind. The returned Unbinder can be used once; a second unbind
 * throws.
 */
package com.pribevia.work.benefitlife.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class MarFlagAdapter$ViewHolder$$ViewBinder<T extends MarFlagAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder captures the holder before its fields are filled so that unbind clears the same
    // object.
    InnerUnbinder unbinder = createUnbinder(target);
    // Both ids are required in the row layout, and castView converts each view to the field's
    // declared type, TextView and ImageView.
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.flag_body_name, "field 'tvName'"), R.id.flag_body_name, "field 'tvName'");
    target.ivChoose = finder.castView(finder.findRequiredView(source, R.id.flag_body_choose, "field 'ivChoose'"), R.id.flag_body_choose, "field 'ivChoose'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MarFlagAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The same two fields that bind set are nulled here, so the holder stops referencing the row's
     * views.
     */
    protected void unbind(T target) {
      target.tvName = null;
      target.ivChoose = null;
    }
  }
}
