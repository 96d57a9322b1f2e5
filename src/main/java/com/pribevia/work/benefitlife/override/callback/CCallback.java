package com.pribevia.work.benefitlife.override.callback;

/**
 * Connection hooks: inspect() reports the state; onConnected or onUnconnected handle each outcome
 * and return a result code.
 */
public interface CCallback {

    /**
     * :called when connected
     *
     * @param state: current network state
     * @return operation result
     */
    int onConnected(int state);

    /**
     * inspect connection state
     *
     * @return boolean result
     */
    boolean inspect();

    /**
     * ：called when not connected
     *
     * @return operation result
     */
    int onUnconnected();

}
