package com.pribevia.work.benefitlife;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * SystemClock.sleep as on the phone for the app's worker threads: they really wait (Robolectric's
 * own sleep only moves its clock, so a worker's sleeping loop would spin). The main thread keeps
 * Robolectric's clock. Named in robolectric.properties.
 */
@Implements(SystemClock.class)
public class WorkerSleep extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        if (Looper.getMainLooper().isCurrentThread()) {
            ShadowPausedSystemClock.sleep(millis);
            return;
        }
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
