package com.pribevia.work.benefitlife.override.callback;

/**
 * operation listener result
 *
 * @description simple listener
 */
public interface Callback<T, I> {

    /**
     * :onSuccess
     *
     * @param entry: callback
     */
    void onSuccessful(T entry);

    /**
     * :onFailure
     *
     * @param error: callback
     */
    void onFailure(I error);

}
