/*
 * Base for WindowCallback implementations that supplies R.layout.wrapper as the layout and leaves
 * every other WindowCallback method to subclasses.
 */
package com.pribevia.work.benefitlife.override.simple;

import android.support.v7.widget.RecyclerView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.callback.WindowCallback;

public abstract class SimpleWindowCallback<A extends RecyclerView.ViewHolder, B> implements WindowCallback<A, B> {

    @Override
    public int layout() {
        return R.layout.wrapper;
    }
}
