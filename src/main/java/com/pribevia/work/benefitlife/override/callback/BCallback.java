package com.pribevia.work.benefitlife.override.callback;

/**
 * listener with return
 *
 */
public interface BCallback<T> {

    /**
     * callback interface
     *
     * @param args:callback parameter
     * @return callback result
     */
    T call(Object... args);
}
