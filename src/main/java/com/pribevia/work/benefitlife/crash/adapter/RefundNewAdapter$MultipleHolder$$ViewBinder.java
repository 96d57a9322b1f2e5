/*
 * Fills the view fields of a RefundNewAdapter.MultipleHolder from a layout, and clears them again
 * on unbind, using ButterKnife's generated-binder pattern. bind first lets the ViewHolder binder
 * it extends fill the inherited fields. It then finds each view this holder needs by resource id,
 * casts it where needed and stores it on the target. The returned unbinder comes from the
 * overridden createUnbinder. Its unbind clears the inherited fields first and then the fields set
 * here, so views are released in the same layered order they were bound.
 */
package com.pribevia.work.benefitlife.crash.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pribevia.work.benefitlife.R;

/**
 * The type bound T is limited to MultipleHolder so that bind can write to that holder's own fields
 * while the inherited binder still handles the ViewHolder part of the same object.
 */
public class RefundNewAdapter$MultipleHolder$$ViewBinder<T extends RefundNewAdapter.MultipleHolder> extends RefundNewAdapter$ViewHolder$$ViewBinder<T> {
  /**
   * Returns the unbinder to call later, when the holder should stop referencing these views.
   * source is the root that finder searches, and target is the holder whose fields are written.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // super.bind has to run first because it binds the inherited fields and creates the unbinder.
    // The cast relies on that unbinder having been built through this class's createUnbinder,
    // which returns this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // One local is reused for every lookup. Each find result is consumed right away by the next
    // assignment, so no earlier value is needed afterwards.
    View view;
    // findRequiredView fails with an exception instead of returning null when the id is absent
    // from source. The quoted field text is used in that error message, so a layout missing any of
    // these ids stops binding at the first missing one.
    view = finder.findRequiredView(source, R.id.item_order_num_name_tv, "field 'tv_order_name'");
    // castView converts the found view to the type of the field it is assigned to. If the view in
    // the layout has a different type, it throws, naming the same id and field.
    target.tv_order_name = finder.castView(view, R.id.item_order_num_name_tv, "field 'tv_order_name'");
    view = finder.findRequiredView(source, R.id.item_order_num_tv, "field 'tv_order_number'");
    target.tv_order_number = finder.castView(view, R.id.item_order_num_tv, "field 'tv_order_number'");
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tv_order_type'");
    target.tv_order_type = finder.castView(view, R.id.tv_order_type, "field 'tv_order_type'");
    view = finder.findRequiredView(source, R.id.item_order_model_tv, "field 'tv_order_model'");
    target.tv_order_model = finder.castView(view, R.id.item_order_model_tv, "field 'tv_order_model'");
    view = finder.findRequiredView(source, R.id.item_order_hide_ll, "field 'view_order_container'");
    // Assigned without castView because this field takes the found View as it is. The container
    // views stored this way can be shown or hidden as a whole.
    target.view_order_container = view;
    view = finder.findRequiredView(source, R.id.item_order_pro_ry, "field 'rv_order_container'");
    // The lookups of this pair run in declaration order. If this id is missing, the fields after
    // it stay unset and earlier ones keep their new values, because bind throws partway through.
    target.rv_order_container = finder.castView(view, R.id.item_order_pro_ry, "field 'rv_order_container'");
    view = finder.findRequiredView(source, R.id.item_order_pro_ry_bel, "field 'view_order_container_line'");
    target.view_order_container_line = view;
    view = finder.findRequiredView(source, R.id.view_line_hide, "field 'view_line_hide'");
    target.view_line_hide = view;
    view = finder.findRequiredView(source, R.id.item_order_all_money_ll, "field 'view_order_all_money'");
    target.view_order_all_money = view;
    view = finder.findRequiredView(source, R.id.item_order_all_money_name_tv, "field 'tv_order_all_money_name'");
    target.tv_order_all_money_name = finder.castView(view, R.id.item_order_all_money_name_tv, "field 'tv_order_all_money_name'");
    view = finder.findRequiredView(source, R.id.item_order_all_money_tv, "field 'tv_order_all_money'");
    target.tv_order_all_money = finder.castView(view, R.id.item_order_all_money_tv, "field 'tv_order_all_money'");
    view = finder.findRequiredView(source, R.id.item_order_res_ll, "field 'view_order_res'");
    target.view_order_res = view;
    view = finder.findRequiredView(source, R.id.item_order_res_name_tv, "field 'tv_order_res_name'");
    target.tv_order_res_name = finder.castView(view, R.id.item_order_res_name_tv, "field 'tv_order_res_name'");
    view = finder.findRequiredView(source, R.id.item_order_res_tv, "field 'tv_order_res'");
    target.tv_order_res = finder.castView(view, R.id.item_order_res_tv, "field 'tv_order_res'");
    view = finder.findRequiredView(source, R.id.item_order_hui_ll, "field 'view_order_hui'");
    target.view_order_hui = view;
    view = finder.findRequiredView(source, R.id.item_order_hui_name_tv, "field 'tv_order_hui_name'");
    target.tv_order_hui_name = finder.castView(view, R.id.item_order_hui_name_tv, "field 'tv_order_hui_name'");
    view = finder.findRequiredView(source, R.id.item_order_hui_tv, "field 'tv_order_hui'");
    target.tv_order_hui = finder.castView(view, R.id.item_order_hui_tv, "field 'tv_order_hui'");
    view = finder.findRequiredView(source, R.id.item_order_handfee_ll, "field 'view_order_handfee'");
    target.view_order_handfee = view;
    view = finder.findRequiredView(source, R.id.item_order_handfee_name_tv, "field 'tv_order_handfee_name'");
    target.tv_order_handfee_name = finder.castView(view, R.id.item_order_handfee_name_tv, "field 'tv_order_handfee_name'");
    view = finder.findRequiredView(source, R.id.item_order_handfee_tv, "field 'tv_order_handfee'");
    target.tv_order_handfee = finder.castView(view, R.id.item_order_handfee_tv, "field 'tv_order_handfee'");
    view = finder.findRequiredView(source, R.id.item_order_pay_ll, "field 'view_order_pay'");
    target.view_order_pay = view;
    view = finder.findRequiredView(source, R.id.item_order_pay_name_tv, "field 'tv_order_pay_name'");
    target.tv_order_pay_name = finder.castView(view, R.id.item_order_pay_name_tv, "field 'tv_order_pay_name'");
    view = finder.findRequiredView(source, R.id.item_order_pay_tv, "field 'tv_order_pay'");
    target.tv_order_pay = finder.castView(view, R.id.item_order_pay_tv, "field 'tv_order_pay'");
    view = finder.findRequiredView(source, R.id.item_order_money_name_tv, "field 'tv_order_money_name'");
    target.tv_order_money_name = finder.castView(view, R.id.item_order_money_name_tv, "field 'tv_order_money_name'");
    view = finder.findRequiredView(source, R.id.item_order_money_symbol_tv, "field 'tv_order_money_symbol'");
    target.tv_order_money_symbol = finder.castView(view, R.id.item_order_money_symbol_tv, "field 'tv_order_money_symbol'");
    view = finder.findRequiredView(source, R.id.item_order_money_tv, "field 'tv_order_money'");
    target.tv_order_money = finder.castView(view, R.id.item_order_money_tv, "field 'tv_order_money'");
    view = finder.findRequiredView(source, R.id.item_order_monet_note_iv, "field 'iv_order_monet_note'");
    // The id spelling with "monet" and the field name are used exactly as declared. Renaming one
    // side without the other breaks the lookup or the compile.
    target.iv_order_monet_note = finder.castView(view, R.id.item_order_monet_note_iv, "field 'iv_order_monet_note'");
    view = finder.findRequiredView(source, R.id.item_order_kai_rl, "field 'view_order_kai'");
    target.view_order_kai = view;
    view = finder.findRequiredView(source, R.id.item_order_kai_tv, "field 'tv_order_kai'");
    target.tv_order_kai = finder.castView(view, R.id.item_order_kai_tv, "field 'tv_order_kai'");
    view = finder.findRequiredView(source, R.id.item_order_store_name_tv, "field 'tv_order_store_name'");
    target.tv_order_store_name = finder.castView(view, R.id.item_order_store_name_tv, "field 'tv_order_store_name'");
    view = finder.findRequiredView(source, R.id.item_order_store_tv, "field 'tv_order_store'");
    target.tv_order_store = finder.castView(view, R.id.item_order_store_tv, "field 'tv_order_store'");
    view = finder.findRequiredView(source, R.id.item_order_time_name_tv, "field 'tv_order_time_name'");
    target.tv_order_time_name = finder.castView(view, R.id.item_order_time_name_tv, "field 'tv_order_time_name'");
    view = finder.findRequiredView(source, R.id.item_order_time_tv, "field 'tv_order_time'");
    target.tv_order_time = finder.castView(view, R.id.item_order_time_tv, "field 'tv_order_time'");
    view = finder.findRequiredView(source, R.id.ll_phone_user, "field 'llPhoneUser'");
    // The last four fields use a different naming style from the order fields but are bound the
    // same way. The castView target type again comes from each field's declared type.
    target.llPhoneUser = finder.castView(view, R.id.ll_phone_user, "field 'llPhoneUser'");
    view = finder.findRequiredView(source, R.id.tv_phone_user, "field 'tvPhoneUser'");
    target.tvPhoneUser = finder.castView(view, R.id.tv_phone_user, "field 'tvPhoneUser'");
    view = finder.findRequiredView(source, R.id.tv_name_user, "field 'tvNameUser'");
    target.tvNameUser = finder.castView(view, R.id.tv_name_user, "field 'tvNameUser'");
    view = finder.findRequiredView(source, R.id.rl_phone_user, "field 'rlPhoneUser'");
    target.rlPhoneUser = finder.castView(view, R.id.rl_phone_user, "field 'rlPhoneUser'");
    // This is the same object super.bind created, so one unbind call later clears both the
    // inherited fields and these.
    return unbinder;
  }

  /**
   * Overriding this makes the base binder build a MultipleHolder-aware unbinder. Without it,
   * unbind would clear only the inherited fields and leave these views referenced.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Extends the ViewHolder binder's unbinder so one unbind pass covers both field sets. It is
   * generic on the same bound as the outer binder.
   */
  protected static class InnerUnbinder<T extends RefundNewAdapter.MultipleHolder> extends RefundNewAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Runs the parent's unbind before clearing this level's fields. Any cleanup the parent does
     * happens first, and the subclass fields are always cleared afterwards.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      // Setting every bound field to null drops the holder's references to the layout's views.
      // After unbind, code reading these fields sees null until the next bind.
      target.tv_order_name = null;
      target.tv_order_number = null;
      target.tv_order_type = null;
      target.tv_order_model = null;
      target.view_order_container = null;
      target.rv_order_container = null;
      target.view_order_container_line = null;
      target.view_line_hide = null;
      target.view_order_all_money = null;
      target.tv_order_all_money_name = null;
      target.tv_order_all_money = null;
      target.view_order_res = null;
      target.tv_order_res_name = null;
      target.tv_order_res = null;
      target.view_order_hui = null;
      target.tv_order_hui_name = null;
      target.tv_order_hui = null;
      target.view_order_handfee = null;
      target.tv_order_handfee_name = null;
      target.tv_order_handfee = null;
      target.view_order_pay = null;
      target.tv_order_pay_name = null;
      target.tv_order_pay = null;
      target.tv_order_money_name = null;
      target.tv_order_money_symbol = null;
      target.tv_order_money = null;
      target.iv_order_monet_note = null;
      target.view_order_kai = null;
      target.tv_order_kai = null;
      target.tv_order_store_name = null;
      target.tv_order_store = null;
      target.tv_order_time_name = null;
      target.tv_order_time = null;
      // The phone and name fields are cleared too, matching the bind list one for one. A field
      // added to bind must also be added here, or it keeps its old view.
      target.llPhoneUser = null;
      target.tvPhoneUser = null;
      target.tvNameUser = null;
      target.rlPhoneUser = null;
    }
  }
}
