/*
 * Binds MarketCountActivity's sixteen fields to their layout ids and releases them on unbind. bind
 * looks up the ids in declaration order and casts each found view to its field type:
 * RelativeLayout, TextView or PieChartView. It returns an InnerUnbinder, and because no listeners
 * are attached, unbind only nulls fields. If an id is missing, bind stops at that lookup with an
 * error naming the field, and the fields assigned before it stay set.
 */
package com.pribevia.work.benefitlife.market;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class MarketCountActivity$$ViewBinder<T extends MarketCountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the same object can be returned after all sixteen assignments.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // head_back_rl and head_title are the same ids MarketActivity uses, but here no click is
    // wired, so the back view is only held as a field.
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.head_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.count_all_tv, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.count_all_tv, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.count_pro_tv, "field 'tvAllPro'");
    target.tvAllPro = finder.castView(view, R.id.count_pro_tv, "field 'tvAllPro'");
    view = finder.findRequiredView(source, R.id.count_get_tv, "field 'tvGet'");
    target.tvGet = finder.castView(view, R.id.count_get_tv, "field 'tvGet'");
    view = finder.findRequiredView(source, R.id.count_get_pro_tv, "field 'tvGetPro'");
    target.tvGetPro = finder.castView(view, R.id.count_get_pro_tv, "field 'tvGetPro'");
    view = finder.findRequiredView(source, R.id.mar_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.mar_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.mar_get_num, "field 'tvGetNum'");
    target.tvGetNum = finder.castView(view, R.id.mar_get_num, "field 'tvGetNum'");
    view = finder.findRequiredView(source, R.id.mar_stop, "field 'tvStop'");
    target.tvStop = finder.castView(view, R.id.mar_stop, "field 'tvStop'");
    view = finder.findRequiredView(source, R.id.mar_people, "field 'tvPeople'");
    target.tvPeople = finder.castView(view, R.id.mar_people, "field 'tvPeople'");
    view = finder.findRequiredView(source, R.id.mar_share, "field 'tvShare'");
    target.tvShare = finder.castView(view, R.id.mar_share, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.mar_rate, "field 'tvRate'");
    target.tvRate = finder.castView(view, R.id.mar_rate, "field 'tvRate'");
    // castView checks that the found view is a PieChartView, as the field type requires; any other
    // class in the layout fails here with the field named in the message.
    view = finder.findRequiredView(source, R.id.count_get_iv, "field 'pieGet'");
    target.pieGet = finder.castView(view, R.id.count_get_iv, "field 'pieGet'");
    view = finder.findRequiredView(source, R.id.pro_get_num, "field 'tvPieGetNum'");
    target.tvPieGetNum = finder.castView(view, R.id.pro_get_num, "field 'tvPieGetNum'");
    view = finder.findRequiredView(source, R.id.count_all_iv, "field 'pieAll'");
    target.pieAll = finder.castView(view, R.id.count_all_iv, "field 'pieAll'");
    view = finder.findRequiredView(source, R.id.pro_all_num, "field 'tvPieAllNum'");
    target.tvPieAllNum = finder.castView(view, R.id.pro_all_num, "field 'tvPieAllNum'");
    return unbinder;
  }

  /**
   * Hook called once per bind; a subclass may return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MarketCountActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target marks whether unbinding has happened; a repeat call throws rather than clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the fields in the same order bind set them; after this, any use of these fields in
     * the activity would hit null.
     */
    protected void unbind(T target) {
      target.rlBack = null;
      target.tvTitle = null;
      target.tvAll = null;
      target.tvAllPro = null;
      target.tvGet = null;
      target.tvGetPro = null;
      target.tvNum = null;
      target.tvGetNum = null;
      target.tvStop = null;
      target.tvPeople = null;
      target.tvShare = null;
      target.tvRate = null;
      target.pieGet = null;
      target.tvPieGetNum = null;
      target.pieAll = null;
      target.tvPieAllNum = null;
    }
  }
}
