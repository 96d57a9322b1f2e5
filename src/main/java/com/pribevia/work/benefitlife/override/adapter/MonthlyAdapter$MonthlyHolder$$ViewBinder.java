/*
 * Binds the eight view fields of a monthly list row holder by id and returns an unbinder that
 * later nulls them again. bind writes straight into the holder. The unbinder keeps a reference to
 * the same holder until unbind is called once.
 */
package com.pribevia.work.benefitlife.override.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class MonthlyAdapter$MonthlyHolder$$ViewBinder<T extends MonthlyAdapter.MonthlyHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup and captures the target, so it is the object handed
    // back for later cleanup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Plain View fields use findRequiredView alone; TextView fields wrap it in castView, which
    // casts to the field's type and names the field in its error.
    target.item_container = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
    target.tv_flag = finder.castView(finder.findRequiredView(source, R.id.tv_flag, "field 'tv_flag'"), R.id.tv_flag, "field 'tv_flag'");
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.top_container = finder.findRequiredView(source, R.id.top_container, "field 'top_container'");
    target.view_line = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.tv_one = finder.castView(finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");
    target.tv_two = finder.castView(finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'"), R.id.tv_two, "field 'tv_two'");
    target.tv_three = finder.castView(finder.findRequiredView(source, R.id.tv_three, "field 'tv_three'"), R.id.tv_three, "field 'tv_three'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MonthlyAdapter.MonthlyHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.item_container = null;
      target.tv_flag = null;
      target.tv_name = null;
      target.top_container = null;
      target.view_line = null;
      target.tv_one = null;
      target.tv_two = null;
      target.tv_three = null;
    }
  }
}
