package com.pribevia.work.benefitlife;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * SystemClock.sleep as on the phone for the app's worker threads: they wait until the clock has
 * moved on that far (Robolectric's own sleep moves the clock itself, so a worker's sleeping loop
 * would spin). The main thread keeps Robolectric's sleep. Named in robolectric.properties.
 */
@Implements(SystemClock.class)
public class WorkerSleep extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        if (Looper.getMainLooper().isCurrentThread()) {
            ShadowPausedSystemClock.sleep(millis);
            return;
        }
        long end = SystemClock.uptimeMillis() + millis;
        try {
            while (SystemClock.uptimeMillis() < end) {
                Thread.sleep(1);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
