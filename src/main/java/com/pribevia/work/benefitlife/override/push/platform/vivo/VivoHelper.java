/*
 * Layers the Vivo push client on top of the JPush helper it extends. Each operation runs the
 * JpushHelper version inside try and does the Vivo work in finally, so the Vivo step runs even
 * when the JPush step throws, and that exception still reaches the caller afterwards. Vivo reports
 * back asynchronously through IPushActionListener, and its state codes are only logged.
 * Construction runs initialize on the application.
 */
package com.pribevia.work.benefitlife.override.push.platform.vivo;

import android.app.Activity;
import android.content.Context;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.push.callback.IPush;
import com.pribevia.work.benefitlife.override.push.helper.AppHelper;
import com.pribevia.work.benefitlife.override.push.platform.jpush.JpushHelper;

public class VivoHelper extends JpushHelper implements IPush {
    public VivoHelper() {
        initialize(AppHelper.getApplication());
    }

    @Override
    public void initialize(Context context) {
        try {
            super.initialize(context);
        } finally {
            try {
                PushClient client = PushClient.getInstance(context);
                client.initialize();
                // The state code passed to the listener is logged as is, and nothing here acts on
                // success or failure.
                client.turnOnPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int i) {
                        Log.e(StringHandler.format("Vivo push state -> %s", i));
                    }
                });
            } catch (Throwable e) {
                // The Vivo failure is logged and swallowed inside the finally block, so it never
                // replaces an exception already thrown by the JPush step.
                Log.e(e);
            }
        }
    }

    @Override
    public void bindAlias(Activity activity, final String... alias) {
        try {
            super.bindAlias(activity, alias);
        } finally {
            // The client comes from the application context, not the activity, and this lookup
            // sits outside the per-alias try.
            PushClient client = PushClient.getInstance(activity.getApplicationContext());
            // Each alias is bound in a separate call with its own listener. The variable s is
            // final so the anonymous listener can capture it and name the alias in its log line.
            for (final String s : alias) {
                try {
                    client.bindAlias(s, new IPushActionListener() {
                        @Override
                        public void onStateChanged(int index) {
                            Log.e(String.format("Bind alias %s -> %s", s, index));
                        }
                    });
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        }
    }

    @Override
    public void unbindAlias(Activity activity, final String... alias) {
        try {
            super.unbindAlias(activity, alias);
        } finally {
            PushClient client = PushClient.getInstance(activity.getApplicationContext());
            // Mirrors bindAlias: one unbind per alias, and each failure is logged without stopping
            // the loop.
            for (final String s : alias) {
                try {
                    client.unBindAlias(s, new IPushActionListener() {
                        @Override
                        public void onStateChanged(int index) {
                            Log.e(String.format("Unbind alias %s -> %s", s, index));
                        }
                    });
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        }
    }

    @Override
    public void subscribe(Activity activity, final String... label) {
        try {
            super.subscribe(activity, label);
        } finally {
            PushClient client = PushClient.getInstance(activity.getApplicationContext());
            // Labels are sent to Vivo as topics one at a time. A throw on one label is logged and
            // the next label is still tried.
            for (final String s : label) {
                try {
                    client.setTopic(s, new IPushActionListener() {
                        @Override
                        public void onStateChanged(int index) {
                            Log.e(String.format("Subscribe label %s -> %s", s, index));
                        }
                    });
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        }
    }

    @Override
    public void unsubscribe(Activity activity, final String... label) {
        try {
            super.unsubscribe(activity, label);
        } finally {
            PushClient client = PushClient.getInstance(activity.getApplicationContext());
            // Follows the same per-label pattern as subscribe, removing each topic with its own
            // logging listener.
            for (final String s : label) {
                try {
                    client.delTopic(s, new IPushActionListener() {
                        @Override
                        public void onStateChanged(int index) {
                            Log.e(String.format("Unsubscribe label %s -> %s", s, index));
                        }
                    });
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        }
    }
}
