/*
 * Base activity that answers connection-state callbacks by passing the state and the adapter from
 * managerAdapter to CallbackHelper.invokeConnected. A lost connection is sent as state -1. inspect
 * returns false, both handlers return 0, and any exception is logged instead of thrown.
 */
package com.pribevia.work.benefitlife.override.base;

import com.pribevia.work.benefitlife.override.callback.CCallback;
import com.pribevia.work.benefitlife.override.helper.CallbackHelper;
import com.pribevia.work.benefitlife.override.helper.Log;

public abstract class StateBaseActivity extends IdentityBaseActivity implements CCallback {

  @Override public boolean inspect() {
    return false;
  }

  @Override public int onConnected(int state) {
    try {
      CallbackHelper.invokeConnected(managerAdapter(), state);
    } catch (Throwable e) {
      Log.e(e);
    }
    return 0;
  }

  @Override public int onUnconnected() {
    try {
      CallbackHelper.invokeConnected(managerAdapter(), -1);
    } catch (Throwable e) {
      Log.e(e);
    }
    return 0;
  }
}
