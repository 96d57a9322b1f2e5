package com.pribevia.work.benefitlife.override.callback;

/**
 * inspectState chooses between the two handlers. onValidState's type parameter is fixed per call,
 * not per implementation.
 */
public interface StateCallback {

    /**
     * inspect state
     *
     * @return boolean state result
     */
    boolean inspectState();

    /**
     * ：called on valid state
     *
     * @return operation result
     */
    <T> int onValidState(T callback);

    /**
     * ：called on invalid state
     *
     * @return operation result
     */
    int onInvalidState();

}
