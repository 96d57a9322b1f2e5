/*
 * Wires the gallery screen's views into the activity's package-visible fields by resource id, and
 * puts a debounced click handler on the submit button that forwards to the activity's onClick.
 * bind looks up each view as required, casts it to the field's type, and returns an InnerUnbinder.
 * That unbinder keeps the submit view so that unbind can later detach its listener and null every
 * field bind set. Each binding can be unbound only once.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class GoodsGalleryActivity$$ViewBinder<T extends GoodsGalleryActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so the submit view can be stored in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.root_container = (View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = (MultipleTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.srl_container = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
    target.tv_one = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");
    target.one_container = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.one_container, "field 'one_container'"), R.id.one_container, "field 'one_container'");
    target.tv_two = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'"), R.id.tv_two, "field 'tv_two'");
    target.two_container = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.two_container, "field 'two_container'"), R.id.two_container, "field 'two_container'");
    View view;
    // The submit view is looked up once and used for both the field and the click listener, so the
    // description names both uses.
    view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = (AppCompatTextView) finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    // Kept on the unbinder so unbind can detach the listener without going through the target's
    // field.
    unbinder.submitView = view;
    // ButterKnife's DebouncingOnClickListener passes a click to doClick and filters rapid repeats,
    // so a double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GoodsGalleryActivity> implements Unbinder {
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call fails here instead of
      // touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.srl_container = null;
      target.tv_one = null;
      target.one_container = null;
      target.tv_two = null;
      target.two_container = null;
      // The listener is cleared before the field is nulled; submitView stays set because the
      // unbinder itself is not reused.
      submitView.setOnClickListener(null);
      target.tv_submit = null;
    }
  }
}
