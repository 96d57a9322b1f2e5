/*
 * Looks up the calendar screen's views by id, stores them in the activity's fields, and sends
 * clicks on the back, left and right views to the activity's onClick. bind records those three
 * clickable views in an InnerUnbinder, which unbind later uses to remove their listeners and null
 * every bound field. unbind may run once per binding, and a second call throws
 * IllegalStateException.
 */
package com.pribevia.work.benefitlife.crash;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.othershe.calendarview.weiget.CalendarView;
import com.pribevia.work.benefitlife.R;

public class CalendarActivity$$ViewBinder<T extends CalendarActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string is
    // the text reported in that failure.
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    unbinder.headBackRlView = view;
    // The debouncing listener passes the click on to target.onClick, which tells the three views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvTitle gets no listener, so the unbinder needs no reference to it.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.calendar_left, "field 'rlLeft' and method 'onClick'");
    target.rlLeft = finder.castView(view, R.id.calendar_left, "field 'rlLeft'");
    unbinder.calendarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.calendar_title, "field 'tvTime'"), R.id.calendar_title, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.calendar_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = finder.castView(view, R.id.calendar_right, "field 'rlRight'");
    unbinder.calendarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.calendarView = finder.castView(finder.findRequiredView(source, R.id.calendar, "field 'calendarView'"), R.id.calendar, "field 'calendarView'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CalendarActivity> implements Unbinder {
    private T target;

    View headBackRlView;

    View calendarLeftView;

    View calendarRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, which is how a repeated call is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The stored view references are needed here because the target's fields may already be
      // cleared, and removing the listener drops its hold on target.
      headBackRlView.setOnClickListener(null);
      target.rlBack = null;
      target.tvTitle = null;
      calendarLeftView.setOnClickListener(null);
      target.rlLeft = null;
      target.tvTime = null;
      calendarRightView.setOnClickListener(null);
      target.rlRight = null;
      target.calendarView = null;
    }
  }
}
