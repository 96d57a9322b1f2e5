package com.pribevia.work.benefitlife.override.callback;

/**
 * listener interface
 */
public interface ICallback<I> {

    /**
     * :operation
     *
     * @param callback
     * @return operation result
     */
    int callback(I callback);

}
