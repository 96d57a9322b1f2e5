/*
 * Binds the views of one top-level row of the third-platform list to a holder's fields, and
 * returns an unbinder that nulls them again. Each typed field (image, text, switch, nested list)
 * is fetched by id and then cast. Plain View fields are assigned directly. The holder's
 * constructor uses several of these fields right away, so binding must have finished before it
 * reads them.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.suke.widget.SwitchButton;
import com.pribevia.work.benefitlife.R;

public class ThirdPlatformAdapter$ThirdPlatformHolder$$ViewBinder<T extends ThirdPlatformAdapter.ThirdPlatformHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Every lookup is required, so the row layout must contain each of these ids; a missing one
    // throws during bind rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.sb_switch, "field 'sb_switch'");
    target.sb_switch = finder.castView(view, R.id.sb_switch, "field 'sb_switch'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'");
    target.tv_describe = finder.castView(view, R.id.tv_describe, "field 'tv_describe'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tv_rule'");
    target.tv_rule = finder.castView(view, R.id.tv_rule, "field 'tv_rule'");
    view = finder.findRequiredView(source, R.id.iv_doubt, "field 'iv_doubt'");
    target.iv_doubt = finder.castView(view, R.id.iv_doubt, "field 'iv_doubt'");
    view = finder.findRequiredView(source, R.id.tv_power, "field 'tv_power'");
    target.tv_power = finder.castView(view, R.id.tv_power, "field 'tv_power'");
    view = finder.findRequiredView(source, R.id.iv_up, "field 'iv_up'");
    target.iv_up = finder.castView(view, R.id.iv_up, "field 'iv_up'");
    view = finder.findRequiredView(source, R.id.iv_down, "field 'iv_down'");
    target.iv_down = finder.castView(view, R.id.iv_down, "field 'iv_down'");
    // view_one and view_two are declared as plain View on the holder, so they need no cast step.
    target.view_one = finder.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.view_two = finder.findRequiredView(source, R.id.view_two, "field 'view_two'");
    // The cast to RecyclerView matters because the holder calls setLayoutManager and setAdapter on
    // this field in its constructor.
    view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
    target.rv_container = finder.castView(view, R.id.rv_container, "field 'rv_container'");
    target.view_mask = finder.findRequiredView(source, R.id.view_mask, "field 'view_mask'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ThirdPlatformAdapter.ThirdPlatformHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; repeating it throws instead of nulling fields
      // twice.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Clears every bound field so the holder no longer holds references to the row's views.
     */
    protected void unbind(T target) {
      target.iv_image = null;
      target.tv_name = null;
      target.sb_switch = null;
      target.tv_describe = null;
      target.tv_rule = null;
      target.iv_doubt = null;
      target.tv_power = null;
      target.iv_up = null;
      target.iv_down = null;
      target.view_one = null;
      target.view_two = null;
      target.rv_container = null;
      target.view_mask = null;
    }
  }
}
