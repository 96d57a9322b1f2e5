/*
 * Receives the new and previous scale as ints on each reported change.
 */
package com.pribevia.work.benefitlife.override.callback;

//scale listener interface
public interface ScaleCallback {
    void onScaleChanged(int newScale, int oldScale);
}
