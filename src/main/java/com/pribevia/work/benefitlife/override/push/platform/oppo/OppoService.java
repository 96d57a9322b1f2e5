/*
 * Receives OPPO push messages in each of the three forms the SDK delivers: app, data and command
 * messages. Every overload first lets PushService handle the message and then logs the context and
 * message, so the base handling runs before anything is logged.
 */
package com.pribevia.work.benefitlife.override.push.platform.oppo;

import android.content.Context;

import com.coloros.mcssdk.PushService;
import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;
import com.pribevia.work.benefitlife.override.helper.Log;

public class OppoService extends PushService {
    @Override
    public void processMessage(Context context, AppMessage appMessage) {
        super.processMessage(context, appMessage);
        Log.e(context, appMessage);
    }

    @Override
    public void processMessage(Context context, SptDataMessage sptDataMessage) {
        super.processMessage(context, sptDataMessage);
        Log.e(context, sptDataMessage);
    }

    @Override
    public void processMessage(Context context, CommandMessage commandMessage) {
        super.processMessage(context, commandMessage);
        Log.e(context, commandMessage);
    }
}
