package com.pribevia.work.benefitlife.override.callback;

/**
 * operation listener result
 *
 * @description simple listener
 */
public abstract class Callback<T, I> {

    /**
     * :onSuccess
     *
     * @param entry: callback
     */
    public abstract void onSuccessful(T entry);

    /**
     * :onFailure
     *
     * @param error: callback
     */
    public abstract void onFailure(I error);

}
