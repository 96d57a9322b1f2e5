/*
 * Binds the views of a TermValidityActivity layout to the activity's package-private fields,
 * routes clicks on four views to the activity's onClick, and undoes all of it on unbind. bind
 * looks up each view in source by id and casts it to the field's type. It stores the four
 * click-bound views in an InnerUnbinder so their listeners can be removed later. The returned
 * unbinder holds the target until its first unbind call, and any later call throws.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class TermValidityActivity$$ViewBinder<T extends TermValidityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // These view ids must match the layout.
    target.root_container = (View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = (MultipleTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.title_middle_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_middle_name, "field 'title_middle_name'"), R.id.title_middle_name, "field 'title_middle_name'");
    target.srl_container = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
    target.ns_container = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.ns_container, "field 'ns_container'"), R.id.ns_container, "field 'ns_container'");
    target.tv_one = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");
    target.rv_container = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
    target.tv_two = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'"), R.id.tv_two, "field 'tv_two'");
    target.tv_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
    target.tv_discount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_discount, "field 'tv_discount'"), R.id.tv_discount, "field 'tv_discount'");
    target.three_input_container = (View) finder.findRequiredView(source, R.id.three_input_container, "field 'three_input_container'");
    target.view_three = (View) finder.findRequiredView(source, R.id.view_three, "field 'view_three'");
    // rv_pwd is looked up by R.id.recyclerView rather than an id matching its name, so renaming
    // either the field or the layout id means changing this line too.
    target.rv_pwd = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'rv_pwd'"), R.id.recyclerView, "field 'rv_pwd'");
    // one_container, two_container and three_container are each looked up twice, here for the
    // click listener and again below for the views list; both lookups yield the same view.
    unbinder.view2131232245 = (View) finder.findRequiredView(source, R.id.one_container, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a burst of taps reaches onClick once.
    unbinder.view2131232245.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.view2131233261 = (View) finder.findRequiredView(source, R.id.two_container, "method 'onClick'");
    unbinder.view2131233261.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.view2131232867 = (View) finder.findRequiredView(source, R.id.three_container, "method 'onClick'");
    unbinder.view2131232867.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_buy is the only id the activity's onClick switch handles; clicks from the three
    // containers reach it too but match no case.
    unbinder.view2131232929 = (View) finder.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    unbinder.view2131232929.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Order matters because the activity reads these lists by index: images.get(2) is
    // iv_three_status, which initData marks selected.
    target.images = Utils.listOf(new View[]{
        (View) finder.findRequiredView(source, R.id.iv_one_status, "field 'images'"), 
        (View) finder.findRequiredView(source, R.id.iv_two_status, "field 'images'"), 
        (View) finder.findRequiredView(source, R.id.iv_three_status, "field 'images'")});
    target.views = Utils.listOf(new View[]{
        (View) finder.findRequiredView(source, R.id.one_container, "field 'views'"), 
        (View) finder.findRequiredView(source, R.id.two_container, "field 'views'"), 
        (View) finder.findRequiredView(source, R.id.three_container, "field 'views'")});
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TermValidityActivity> implements Unbinder {
    private T target;

    /**
     * Each of these four fields is kept only so unbind can remove the listener set on that view in
     * bind.
     */
    View view2131232245;

    View view2131233261;

    View view2131232867;

    View view2131232929;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * The listeners capture the activity, so detaching them from the views and nulling every field
     * drops the references between the layout and the activity.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.title_middle_name = null;
      target.srl_container = null;
      target.ns_container = null;
      target.tv_one = null;
      target.rv_container = null;
      target.tv_two = null;
      target.tv_price = null;
      target.tv_discount = null;
      target.three_input_container = null;
      target.view_three = null;
      target.rv_pwd = null;

      view2131232245.setOnClickListener(null);
      view2131233261.setOnClickListener(null);
      view2131232867.setOnClickListener(null);
      view2131232929.setOnClickListener(null);
      target.images = null;
      target.views = null;
    }
  }
}
