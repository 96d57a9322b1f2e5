/*
 * Handles Vivo push broadcasts for the registration id and for clicked notifications by logging
 * them. Unlike in OppoCallback, the received id is neither stored nor reported; it only reaches
 * the log.
 */
package com.pribevia.work.benefitlife.override.push.platform.vivo;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.pribevia.work.benefitlife.override.helper.Log;

public class VivoMessageReceiver extends OpenClientPushMessageReceiver {
    @Override
    public void onReceiveRegId(Context context, String regId) {
        Log.e(regId, regId);
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        Log.e(context, message);
    }
}
