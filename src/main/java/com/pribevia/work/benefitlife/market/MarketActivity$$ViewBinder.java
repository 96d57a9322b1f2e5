/*
 * Binds MarketActivity's nine view fields and wires four of them to the activity's onClick. For
 * each clickable view, bind stores the view on the InnerUnbinder as well as on the activity, so
 * unbind can later remove the listener from its own copy. Every click goes through
 * DebouncingOnClickListener, which drops a rapid repeat click before it reaches onClick. onClick
 * then tells the views apart by id. unbind detaches the four listeners and nulls every field.
 */
package com.pribevia.work.benefitlife.market;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class MarketActivity$$ViewBinder<T extends MarketActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method because this view is needed for both;
    // the same pattern repeats for the other three clickable views.
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    // Kept on the unbinder rather than read back from the activity, so unbind does not depend on
    // the activity's field still holding the view.
    unbinder.headBackView = view;
    // Every clickable view forwards to the same target.onClick, which picks its branch from
    // clickedView's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.head_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.market_add_tv, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.market_add_tv, "field 'tvAdd'");
    unbinder.marketAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.market_quan_rl, "field 'rlQuan' and method 'onClick'");
    target.rlQuan = finder.castView(view, R.id.market_quan_rl, "field 'rlQuan'");
    unbinder.marketQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.market_ka_rl, "field 'rlKa' and method 'onClick'");
    target.rlKa = finder.castView(view, R.id.market_ka_rl, "field 'rlKa'");
    unbinder.marketKaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The labels and icons from here on get no listener; the activity only recolors them when a
    // tab is chosen.
    view = finder.findRequiredView(source, R.id.market_quan_tv, "field 'tvQuan'");
    target.tvQuan = finder.castView(view, R.id.market_quan_tv, "field 'tvQuan'");
    view = finder.findRequiredView(source, R.id.market_ka_tv, "field 'tvKa'");
    target.tvKa = finder.castView(view, R.id.market_ka_tv, "field 'tvKa'");
    view = finder.findRequiredView(source, R.id.market_quan_iv, "field 'ivQuan'");
    target.ivQuan = finder.castView(view, R.id.market_quan_iv, "field 'ivQuan'");
    view = finder.findRequiredView(source, R.id.market_ka_iv, "field 'ivKa'");
    target.ivKa = finder.castView(view, R.id.market_ka_iv, "field 'ivKa'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MarketActivity> implements Unbinder {
    private T target;

    /**
     * One reference per clickable view, set during bind; unbind dereferences all four, so it
     * relies on bind having completed.
     */
    View headBackView;

    View marketAddView;

    View marketQuanView;

    View marketKaView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is cleared, so the views no longer hold the
     * anonymous listener that captures the activity.
     */
    protected void unbind(T target) {
      headBackView.setOnClickListener(null);
      target.rlBack = null;
      target.tvTitle = null;
      marketAddView.setOnClickListener(null);
      target.tvAdd = null;
      marketQuanView.setOnClickListener(null);
      target.rlQuan = null;
      marketKaView.setOnClickListener(null);
      target.rlKa = null;
      target.tvQuan = null;
      target.tvKa = null;
      target.ivQuan = null;
      target.ivKa = null;
    }
  }
}
