/*
 * Binds the three views of a DialogPrintHolder to their layout ids and returns an Unbinder that
 * clears them again. bind looks up each view in source and casts it into the matching holder
 * field. The returned InnerUnbinder keeps the holder until unbind sets those fields to null.
 */
package com.pribevia.work.benefitlife.print.present;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class DialogPrintChooseAdapter$DialogPrintHolder$$ViewBinder<T extends DialogPrintChooseAdapter.DialogPrintHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only after all three fields are
    // set.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout lacks this id, and the quoted field name appears in
    // that error.
    view = finder.findRequiredView(source, R.id.item_print_icon_iv, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.item_print_icon_iv, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.item_print_name_tv, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.item_print_name_tv, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.item_print_iv_chose, "field 'ivChose'");
    target.ivChose = finder.castView(view, R.id.item_print_iv_chose, "field 'ivChose'");
    return unbinder;
  }

  /** Creates a unbinder for the bound type. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DialogPrintChooseAdapter.DialogPrintHolder> implements Unbinder {

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivIcon = null;
      target.tvName = null;
      target.ivChose = null;
    }
  }
}
