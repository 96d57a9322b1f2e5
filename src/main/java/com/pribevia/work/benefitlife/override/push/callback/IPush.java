/*
 * Adds alias binding and topic subscription to the push contract; each call takes the current
 * Activity and any number of string values.
 */
package com.pribevia.work.benefitlife.override.push.callback;

import android.app.Activity;

public interface IPush <T extends Activity> extends Push{

    void bindAlias(T activity, String... alias);
    void unbindAlias(T activity, String... alias);

    void subscribe(T activity, String... topic);
    void unsubscribe(T activity, String... topic);
}
