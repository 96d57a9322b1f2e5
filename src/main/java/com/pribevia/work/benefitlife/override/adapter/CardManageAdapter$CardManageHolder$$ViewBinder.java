/*
 * Connects a CardManageHolder to the views of its row. bind looks up nine views by id in the
 * source, stores each in the matching holder field and returns an unbinder that later sets all
 * nine fields back to null. findRequiredView fails on a missing id and uses the quoted field name
 * in its message, so the layout must contain every id listed. TextView fields go through castView
 * to get their declared type, while the plain View fields are stored as found.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class CardManageAdapter$CardManageHolder$$ViewBinder<T extends CardManageAdapter.CardManageHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and holds the same target whose fields are filled below.
    CardManageAdapter$CardManageHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
    target.item_container = view;
    view = finder.findRequiredView(source, R.id.tv_flag, "field 'tv_flag'");
    target.tv_flag = finder.castView(view, R.id.tv_flag, "field 'tv_flag'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.top_container, "field 'top_container'");
    target.top_container = view;
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_line = view;
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
    target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
    target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tv_three'");
    target.tv_three = finder.castView(view, R.id.tv_three, "field 'tv_three'");
    view = finder.findRequiredView(source, R.id.tv_four, "field 'tv_four'");
    target.tv_four = finder.castView(view, R.id.tv_four, "field 'tv_four'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CardManageAdapter.CardManageHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same nine fields that bind fills; a field added to or removed from the holder
     * must change in both places.
     */
    protected void unbind(T target) {
      target.item_container = null;
      target.tv_flag = null;
      target.tv_name = null;
      target.top_container = null;
      target.view_line = null;
      target.tv_one = null;
      target.tv_two = null;
      target.tv_three = null;
      target.tv_four = null;
    }
  }
}
