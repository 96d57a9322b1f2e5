/*
 * Receives a key code with its KeyEvent and returns a boolean result.
 */
package com.pribevia.work.benefitlife.override.callback;

import android.view.KeyEvent;

//:onKeyDown handler interface
public interface KeyCallback {
    boolean onKeyDown(int keyCode, KeyEvent event);
}
