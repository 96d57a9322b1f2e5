/*
 * A service with no behaviour of its own, for the push SDK to run; onBind returns null, so nothing
 * can bind to it.
 */
package com.pribevia.work.benefitlife.override.push.platform.getui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推推送进程服务 (交给 PushManager.initialize，由推送 SDK 运行)
 */
public class GTProcessService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
