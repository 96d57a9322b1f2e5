/*
 * Binds the note screen's input, label, title, back layout and two clickable text views onto the
 * activity with Butter Knife. The head_reg text view and the confirm text view both get debounced
 * listeners that forward the clicked view to the activity's onClick, which tells them apart by id.
 * The returned InnerUnbinder keeps both clickable views so unbind can detach their listeners and
 * then null the fields.
 */
package com.pribevia.work.benefitlife.storeMananger;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class ServerNoteActivity$$ViewBinder<T extends ServerNoteActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ServerNoteActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every view here is required; a missing id fails binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.server_note_et, "field 'etNote'");
    target.etNote = finder.castView(view, R.id.server_note_et, "field 'etNote'");
    view = finder.findRequiredView(source, R.id.server_note_title, "field 'tvNote'");
    target.tvNote = finder.castView(view, R.id.server_note_title, "field 'tvNote'");
    // head_reg is bound both as the tvReg field and as a click source, so the view is stored on
    // the unbinder for unbinding.
    view = finder.findRequiredView(source, R.id.head_reg, "field 'tvReg' and method 'onClick'");
    target.tvReg = finder.castView(view, R.id.head_reg, "field 'tvReg'");
    unbinder.viewReg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.head_title, "field 'tvTitle'");
    // rlBack is bound without a listener; the activity hides it and uses tvReg to close instead.
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    // The confirm button follows the same pattern as head_reg, with its own unbinder slot.
    view = finder.findRequiredView(source, R.id.server_note_confirm_tv, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.server_note_confirm_tv, "field 'tvConfirm'");
    unbinder.viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected ServerNoteActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ServerNoteActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and the two clickable views between bind and a single unbind.
   */
  protected static class InnerUnbinder<T extends ServerNoteActivity> implements Unbinder {
    private T target;

    View viewReg;

    View viewConfirm;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws if unbind is called again after the target was cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etNote = null;
      target.tvNote = null;
      // Listeners are removed through the saved views in the order they were bound, alongside
      // nulling each field.
      viewReg.setOnClickListener(null);
      target.tvReg = null;
      target.tvTitle = null;
      target.rlBack = null;
      viewConfirm.setOnClickListener(null);
      target.tvConfirm = null;
    }
  }
}
