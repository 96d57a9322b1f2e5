/*
 * Callback pair that CollectionsHelper.verifyRegister calls with an SDK code, a Context and the
 * strings to add or remove.
 */
package com.pribevia.work.benefitlife.override.push.callback;

import android.content.Context;

public interface RCallback {

    void register(int sdk, Context context, String ... strings);
    void unregister(int sdk, Context context, String ... strings);
}
