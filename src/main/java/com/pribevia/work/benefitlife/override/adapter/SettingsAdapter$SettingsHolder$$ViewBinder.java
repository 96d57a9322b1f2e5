/*
 * Looks up the eight views of a SettingsHolder row by id, assigns them to the holder's fields and
 * returns an Unbinder that clears those same fields. The bind step has to run before the holder
 * touches any of these fields. Unbinding drops the view references and may be done only once.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;
import com.zyp.cardview.YcCardView;

public class SettingsAdapter$SettingsHolder$$ViewBinder<T extends SettingsAdapter.SettingsHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder keeps the target so that it can null the fields later.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent from the row passed as source, so every one
        // of these ids must exist in that layout.
        target.item_container = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
        // castView checks the found view against the field's type; a view of another class makes
        // binding fail, with the id and the field named in the message.
        target.rcv_container = (YcCardView) finder.castView(finder.findRequiredView(source, R.id.rcv_container, "field 'rcv_container'"), R.id.rcv_container, "field 'rcv_container'");
        target.content_container = finder.findRequiredView(source, R.id.content_container, "field 'content_container'");
        target.top_container = finder.findRequiredView(source, R.id.top_container, "field 'top_container'");
        target.iv_image = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
        target.tv_name = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_describe = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'"), R.id.tv_describe, "field 'tv_describe'");
        target.iv_more = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_more, "field 'iv_more'"), R.id.iv_more, "field 'iv_more'");
        return unbinder;
    }

    /**
     * Subclasses may override this to supply their own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SettingsAdapter.SettingsHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(target);
                this.target = null;
            }
        }

        /**
         * Clears every field that bind sets; any field added there has to be cleared here too.
         */
        protected void unbind(T target) {
            target.item_container = null;
            target.rcv_container = null;
            target.content_container = null;
            target.top_container = null;
            target.iv_image = null;
            target.tv_name = null;
            target.tv_describe = null;
            target.iv_more = null;
        }
    }
}
