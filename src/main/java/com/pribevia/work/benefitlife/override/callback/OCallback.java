package com.pribevia.work.benefitlife.override.callback;

/**
 * listener interface
 */
public interface OCallback<V, I> {

    /**
     * :execute
     *
     * @param view:     view
     * @param callback：callback
     * @return execute result
     */
    int callback(V view, I callback);

}
