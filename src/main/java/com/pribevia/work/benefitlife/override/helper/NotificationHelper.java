/*
 * Posts a system notification that opens an activity named in a NotificationBean, and plays a
 * short payment sound. showNotification takes an ever-increasing id from shared preferences,
 * ensures a high-importance channel exists on Android O and later, and builds an intent that
 * carries the bean's params as string extras. It then posts a notification whose tap launches that
 * intent. playPaySound plays a bundled raw sound and releases the player when playback ends, and
 * failures in either method are logged, never thrown.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.NotificationBean;
import com.pribevia.work.benefitlife.override.handler.StringHandler;

import java.util.Map;

public class NotificationHelper {

    /**
     * Preferences key under which the last used notification id is stored.
     */
    public static final String NOTIFICATION_ID = "notification_id";

    private NotificationHelper() {
    }

    public static void showNotification(Context context, NotificationBean data) {
        // Nothing is shown without a context, a bean and a target activity class name.
        if (null != context && null != data && !StringHandler.isEmpty(data.androidAddress)) {
            try {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (null != manager) {
                    // Incremented and saved before use so each notification gets a new id; for
                    // example, a stored 4 means this one uses 5 and 5 is saved. Reusing an id
                    // would replace the earlier notification.
                    int notificationId = SharedPrefsHelper.getValue(NOTIFICATION_ID, 0);
                    ++notificationId;
                    SharedPrefsHelper.putValue(NOTIFICATION_ID, notificationId);
                    String channel = StringHandler.format("%s.message", context.getPackageName());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The channel id "100" must match the one given to the builder below, and
                        // creating a channel that already exists does not duplicate it.
                        manager.createNotificationChannel(new NotificationChannel("100", channel, NotificationManager.IMPORTANCE_HIGH));
                    }
                    // androidAddress must be a fully qualified class name; an unknown class
                    // throws, and the notification is skipped through the catch.
                    Intent intent = new Intent(context, Class.forName(data.androidAddress));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Map<String, Object> params = data.androidParam;
                    if (null != params) {
                        for (Map.Entry<String, Object> entry : params.entrySet()) {
                            // Each value goes through String.valueOf, so receivers read every
                            // extra as a string, and a null value becomes "null".
                            intent.putExtra(entry.getKey(), String.valueOf(entry.getValue()));
                        }
                    }
                    // The notification id doubles as the PendingIntent request code, so each
                    // notification keeps its own intent and FLAG_UPDATE_CURRENT does not overwrite
                    // the extras of earlier ones.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "100")
                            .setAutoCancel(true)
                            .setSmallIcon(R.mipmap.icon)
                            .setTicker(data.ticker)
                            .setContentTitle(data.title)
                            .setContentText(data.content)
                            .setWhen(System.currentTimeMillis())
                            .setContentIntent(PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                            .setDefaults(NotificationCompat.DEFAULT_ALL);
                    // getNotification is used on Jelly Bean and older, and build on everything
                    // newer.
                    manager.notify(notificationId, Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN ? builder.getNotification() : builder.build());
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
    }

    public static void playPaySound() {
        try {
            // MediaPlayer.create returns null when the sound cannot be prepared; the exception
            // that follows is caught and logged.
            MediaPlayer player = MediaPlayer.create(AppHelper.getApplication(), R.raw.beep);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Releases the native player once the sound ends; the player is not released
                    // if playback never completes.
                    mp.release();
                }
            });
            player.start();
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

}
