/*
 * Binds the two views of a MessageAdapter row, the month label and the nested list, into a
 * ViewHolder by resource id. bind fails if either id is missing from source or its view has the
 * wrong type. The returned unbinder clears both fields once and throws if unbind is called again.
 */
package com.pribevia.work.benefitlife.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class MessageAdapter$ViewHolder$$ViewBinder<T extends MessageAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.item_message_time, "field 'tvTime'"), R.id.item_message_time, "field 'tvTime'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.item_message_ry, "field 'recyclerView'"), R.id.item_message_ry, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MessageAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference acts as a used-once flag: it stays non-null until the first unbind
      // clears it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTime = null;
      target.recyclerView = null;
    }
  }
}
