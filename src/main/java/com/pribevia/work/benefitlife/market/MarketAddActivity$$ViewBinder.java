/*
 * Wires the activity's layout views into its fields and routes their clicks to the activity's
 * onClick, using ButterKnife's generated-binder contract. bind looks up each required view by id,
 * casts it into the matching field, and for clickable views also attaches a debouncing listener
 * and keeps the View in the returned InnerUnbinder. InnerUnbinder later reverses this by detaching
 * those listeners and nulling every field it set. Because unbind depends on the Views that bind
 * stored, it may run only once and only after bind has finished.
 */
package com.pribevia.work.benefitlife.market;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

/**
 * The generic bound lets bind write straight into the activity's package-private view fields and
 * call its onClick without reflection.
 */
public class MarketAddActivity$$ViewBinder<T extends com.pribevia.work.benefitlife.market.MarketAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be recorded in it as soon as it is
    // found; subclasses can supply their own unbinder through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each view that also gets a click listener, because that View has to be both cast
    // into the field and stored in the unbinder.
    View view;
    // findRequiredView throws if the id is absent from the source layout, so a missing view stops
    // binding at once rather than leaving a null field; the description text only appears in that
    // error message.
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    // Stored so unbind can later remove the listener from this exact View.
    unbinder.headBackView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables it, so a quick double tap calls onClick once; every handler here forwards to the
    // same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one expression and are not kept in the
    // unbinder, since unbinding only has to null their field.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.add_name_tv, "field 'tvName' and method 'onClick'");
    target.tvName = finder.castView(view, R.id.add_name_tv, "field 'tvName'");
    unbinder.addNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llName = finder.castView(finder.findRequiredView(source, R.id.add_name_ll, "field 'llName'"), R.id.add_name_ll, "field 'llName'");
    target.etName = finder.castView(finder.findRequiredView(source, R.id.add_name_et, "field 'etName'"), R.id.add_name_et, "field 'etName'");
    // The delete icon is clickable as well; in onClick it clears the name row.
    view = finder.findRequiredView(source, R.id.add_name_del, "field 'ivName' and method 'onClick'");
    target.ivName = finder.castView(view, R.id.add_name_del, "field 'ivName'");
    unbinder.addNameDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The paired free and paid option rows each get their own listener; onClick toggles their
    // check icons and the hidden money section.
    view = finder.findRequiredView(source, R.id.add_type_free_ll, "field 'llFree' and method 'onClick'");
    target.llFree = finder.castView(view, R.id.add_type_free_ll, "field 'llFree'");
    unbinder.addTypeFreeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivFree = finder.castView(finder.findRequiredView(source, R.id.add_type_free_iv, "field 'ivFree'"), R.id.add_type_free_iv, "field 'ivFree'");
    view = finder.findRequiredView(source, R.id.add_type_money_ll, "field 'llMoney' and method 'onClick'");
    target.llMoney = finder.castView(view, R.id.add_type_money_ll, "field 'llMoney'");
    unbinder.addTypeMoneyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMoney = finder.castView(finder.findRequiredView(source, R.id.add_type_money_iv, "field 'ivMoney'"), R.id.add_type_money_iv, "field 'ivMoney'");
    // The remaining voucher and card inputs are plain fields whose visibility the activity
    // switches as a group through llQuan and llKa.
    target.etMoney = finder.castView(finder.findRequiredView(source, R.id.add_quan_money_tv, "field 'etMoney'"), R.id.add_quan_money_tv, "field 'etMoney'");
    target.llMoneyHidd = finder.castView(finder.findRequiredView(source, R.id.add_hidd_money_ll, "field 'llMoneyHidd'"), R.id.add_hidd_money_ll, "field 'llMoneyHidd'");
    target.etSaleMoney = finder.castView(finder.findRequiredView(source, R.id.add_quan_sale_money_tv, "field 'etSaleMoney'"), R.id.add_quan_sale_money_tv, "field 'etSaleMoney'");
    target.tvHuiMoney = finder.castView(finder.findRequiredView(source, R.id.add_quan_hui_money_tv, "field 'tvHuiMoney'"), R.id.add_quan_hui_money_tv, "field 'tvHuiMoney'");
    target.etNum = finder.castView(finder.findRequiredView(source, R.id.add_quan_number_tv, "field 'etNum'"), R.id.add_quan_number_tv, "field 'etNum'");
    target.llQuan = finder.castView(finder.findRequiredView(source, R.id.add_quan_ll, "field 'llQuan'"), R.id.add_quan_ll, "field 'llQuan'");
    target.llKa = finder.castView(finder.findRequiredView(source, R.id.add_ka_ll, "field 'llKa'"), R.id.add_ka_ll, "field 'llKa'");
    target.etKaNum = finder.castView(finder.findRequiredView(source, R.id.add_ka_num, "field 'etKaNum'"), R.id.add_ka_num, "field 'etKaNum'");
    target.etKaSaleMon = finder.castView(finder.findRequiredView(source, R.id.add_ka_sale_money, "field 'etKaSaleMon'"), R.id.add_ka_sale_money, "field 'etKaSaleMon'");
    target.tvHuiMon = finder.castView(finder.findRequiredView(source, R.id.add_ka_hui_money_tv, "field 'tvHuiMon'"), R.id.add_ka_hui_money_tv, "field 'tvHuiMon'");
    target.etKaPrice = finder.castView(finder.findRequiredView(source, R.id.add_ka_price, "field 'etKaPrice'"), R.id.add_ka_price, "field 'etKaPrice'");
    // Both date rows are clickable so onClick can open a range picker anchored to the row that was
    // tapped.
    view = finder.findRequiredView(source, R.id.add_get_time_ll, "field 'llGetTime' and method 'onClick'");
    target.llGetTime = finder.castView(view, R.id.add_get_time_ll, "field 'llGetTime'");
    unbinder.addGetTimeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGetTime = finder.castView(finder.findRequiredView(source, R.id.add_get_time_tv, "field 'tvGetTime'"), R.id.add_get_time_tv, "field 'tvGetTime'");
    view = finder.findRequiredView(source, R.id.add_use_time_ll, "field 'llUseTime' and method 'onClick'");
    target.llUseTime = finder.castView(view, R.id.add_use_time_ll, "field 'llUseTime'");
    unbinder.addUseTimeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUseTime = finder.castView(finder.findRequiredView(source, R.id.add_use_time_tv, "field 'tvUseTime'"), R.id.add_use_time_tv, "field 'tvUseTime'");
    view = finder.findRequiredView(source, R.id.add_note_free_ll, "field 'llNoteFree' and method 'onClick'");
    target.llNoteFree = finder.castView(view, R.id.add_note_free_ll, "field 'llNoteFree'");
    unbinder.addNoteFreeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivNoteFree = finder.castView(finder.findRequiredView(source, R.id.add_note_free_iv, "field 'ivNoteFree'"), R.id.add_note_free_iv, "field 'ivNoteFree'");
    view = finder.findRequiredView(source, R.id.add_note_money_ll, "field 'llNoteMoney' and method 'onClick'");
    target.llNoteMoney = finder.castView(view, R.id.add_note_money_ll, "field 'llNoteMoney'");
    unbinder.addNoteMoneyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivNoteMoney = finder.castView(finder.findRequiredView(source, R.id.add_note_money_iv, "field 'ivNoteMoney'"), R.id.add_note_money_iv, "field 'ivNoteMoney'");
    view = finder.findRequiredView(source, R.id.add_info_ll, "field 'llInfo' and method 'onClick'");
    target.llInfo = finder.castView(view, R.id.add_info_ll, "field 'llInfo'");
    unbinder.addInfoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInfo = finder.castView(finder.findRequiredView(source, R.id.add_info_tv, "field 'tvInfo'"), R.id.add_info_tv, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.add_role_ll, "field 'llRole' and method 'onClick'");
    target.llRole = finder.castView(view, R.id.add_role_ll, "field 'llRole'");
    unbinder.addRoleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRole = finder.castView(finder.findRequiredView(source, R.id.add_role_tv, "field 'tvRole'"), R.id.add_role_tv, "field 'tvRole'");
    // The next button is the last clickable view; its handler starts the following screen.
    view = finder.findRequiredView(source, R.id.market_add_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.market_add_next, "field 'tvNext'");
    unbinder.marketAddNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two lists are bound as fields only; the activity sets their layout managers in onCreate
    // and their adapters when results come back.
    target.ryInfo = finder.castView(finder.findRequiredView(source, R.id.add_info_ry, "field 'ryInfo'"), R.id.add_info_ry, "field 'ryInfo'");
    target.ryRole = finder.castView(finder.findRequiredView(source, R.id.add_role_ry, "field 'ryRole'"), R.id.add_role_ry, "field 'ryRole'");
    // The caller keeps this object and calls unbind when the views are torn down.
    return unbinder;
  }

  /**
   * A protected factory hook, so a subclass binder can return an InnerUnbinder subclass that
   * overrides unbind(T) to clear more state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable Views, which are the state that unbinding needs.
   */
  protected static class InnerUnbinder<T extends com.pribevia.work.benefitlife.market.MarketAddActivity> implements Unbinder {
    /**
     * Only views that received a click listener are kept here; the other views are reached through
     * the target's fields.
     */
    View headBackView;
    View addNameTvView;
    View addNameDelView;
    View addTypeFreeLlView;
    View addTypeMoneyLlView;
    View addGetTimeLlView;
    View addUseTimeLlView;
    View addNoteFreeLlView;
    View addNoteMoneyLlView;
    View addInfoLlView;
    View addRoleLlView;
    View marketAddNextView;
    /**
     * Non-null while bindings are active; set to null by unbind, which is how a second call is
     * detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * final, so the one-shot guard cannot be bypassed; subclasses extend unbind(T) instead.
     */
    @Override  public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the field reset so a repeated call throws instead of touching the released
      // target.
      target = null;
    }

    /**
     * Covers the same views in the same order as bind: each listener is detached first, then the
     * related fields are nulled.
     */
    protected void unbind(T target) {
      // Removing the listener drops the anonymous listener that still references the target, so a
      // retained View no longer keeps the activity alive.
      headBackView.setOnClickListener(null);
      target.rlBack = null;
      target.tvTitle = null;
      addNameTvView.setOnClickListener(null);
      target.tvName = null;
      target.llName = null;
      target.etName = null;
      addNameDelView.setOnClickListener(null);
      target.ivName = null;
      addTypeFreeLlView.setOnClickListener(null);
      target.llFree = null;
      target.ivFree = null;
      addTypeMoneyLlView.setOnClickListener(null);
      target.llMoney = null;
      target.ivMoney = null;
      target.etMoney = null;
      target.llMoneyHidd = null;
      target.etSaleMoney = null;
      target.tvHuiMoney = null;
      target.etNum = null;
      target.llQuan = null;
      target.llKa = null;
      target.etKaNum = null;
      target.etKaSaleMon = null;
      target.tvHuiMon = null;
      target.etKaPrice = null;
      addGetTimeLlView.setOnClickListener(null);
      target.llGetTime = null;
      target.tvGetTime = null;
      addUseTimeLlView.setOnClickListener(null);
      target.llUseTime = null;
      target.tvUseTime = null;
      addNoteFreeLlView.setOnClickListener(null);
      target.llNoteFree = null;
      target.ivNoteFree = null;
      addNoteMoneyLlView.setOnClickListener(null);
      target.llNoteMoney = null;
      target.ivNoteMoney = null;
      addInfoLlView.setOnClickListener(null);
      target.llInfo = null;
      target.tvInfo = null;
      addRoleLlView.setOnClickListener(null);
      target.llRole = null;
      target.tvRole = null;
      marketAddNextView.setOnClickListener(null);
      target.tvNext = null;
      // Views without listeners, such as these lists, only need their field reset.
      target.ryInfo = null;
      target.ryRole = null;
    }
  }
}
