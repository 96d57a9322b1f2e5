/*
 * Connects an ExtendSonItemHolder to the eight views of its row layout and releases them again.
 * bind looks up each view by id in source, casts all but image_container to their field types, and
 * stores them on the holder. It returns an InnerUnbinder that keeps the holder, and unbind nulls
 * the same eight fields. The holder's constructor reads tv_create and rv_container, so both must
 * be set before it continues past its super call.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

public class ExtendSonItemAdapter$ExtendSonItemHolder$$ViewBinder<T extends ExtendSonItemAdapter.ExtendSonItemHolder> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.image_container = finder.findRequiredView(source, R.id.image_container, "field 'image_container'");
    target.iv_image = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
    target.tv_type = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
    target.tv_used = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_used, "field 'tv_used'"), R.id.tv_used, "field 'tv_used'");
    target.tv_name = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_num = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'"), R.id.tv_num, "field 'tv_num'");
    // rv_container must be a RecyclerView in the layout, or castView fails with an exception
    // naming the field. The holder later installs the nested flag list on it.
    target.rv_container = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
    target.tv_create = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_create, "field 'tv_create'"), R.id.tv_create, "field 'tv_create'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ExtendSonItemAdapter.ExtendSonItemHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // unbind works once: after the first call target is null, and a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.image_container = null;
      target.iv_image = null;
      target.tv_type = null;
      target.tv_used = null;
      target.tv_name = null;
      target.tv_num = null;
      target.rv_container = null;
      target.tv_create = null;
    }
  }
}
