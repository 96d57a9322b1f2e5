/*
 * Binds the activity's layout views into its fields and sends the confirm button's clicks to
 * onViewClicked. It returns an unbinder that later clears those references. bind looks up each
 * view by id through the Finder, requiring it to exist, and casts the typed ones. The button is
 * kept on the unbinder so that unbind can detach its listener.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class ShopSpecialActivity$$ViewBinder<T extends ShopSpecialActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the button view can be stored on it while
    // binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.switch_share, "field 'switchShare'");
    target.switchShare = finder.castView(view, R.id.switch_share, "field 'switchShare'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    unbinder.btnConfirm = view;
    // The debouncing listener drops a rapid second tap, so a double tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShopSpecialActivity> implements Unbinder {
    private T target;

    View btnConfirm;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The four fields assigned in bind are nulled here, and the button listener is removed.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.switchShare = null;
      target.recyclerView = null;

      // Clearing the listener releases the anonymous callback that holds the activity as its
      // target.
      btnConfirm.setOnClickListener(null);
    }
  }
}
