package com.pribevia.work.benefitlife.override.callback;

/**
 * :generic callback interface
 *
 */
public interface AnyCallback<T> {

    /**
     * :description
     *
     * @param flag:  operation identifier
     * @param entry: callback parameter
     * @return operation result
     */
    int callback(int flag, T entry);

}
