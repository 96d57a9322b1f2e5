/*
 * Runs as a foreground service that shows an ongoing notification opening
 * MultipleFunctionActivity, and writes a heartbeat file once a minute on a pool thread.
 * onStartCommand calls startForeground, which posts the notification and submits the heartbeat
 * loop. On Android O and later it first creates the notification channel. The volatile
 * mHeartbeatRunning flag is shared between the main thread and the loop: it keeps a second loop
 * from being submitted, and onDestroy clears it so the loop ends. Each write replaces the file's
 * contents with the loop's start time and the current time.
 */
package com.pribevia.work.benefitlife.override.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.SystemClock;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.activity.MultipleFunctionActivity;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.handler.ThreadPool;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.MediaHelper;

import java.io.File;
import java.io.FileOutputStream;

public class ForegroundService extends Service {

    /**
     * Holds the service itself; it is read only in startForeground, by which time the framework
     * has attached the service's base context.
     */
    private final Context mContext;

    /**
     * Set before the heartbeat task is submitted and cleared in onDestroy; volatile so the pool
     * thread sees the change.
     */
    private volatile boolean mHeartbeatRunning;

    static {
        NOTIFY_CHANNEL_ID = "channel_id";
        NOTIFY_ID = 1;
    }

    private static final String NOTIFY_CHANNEL_ID;

    private static final int NOTIFY_ID;

    public ForegroundService() {
        mContext = this;
        Log.e(StringHandler.format("Initialization..."));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service is used only through start commands.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onDestroy() {
        mHeartbeatRunning = false;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Each start command runs this again; the heartbeat task is submitted only when none
            // is already running.
            startForeground();
        } catch (Throwable e) {
            // Errors are logged rather than thrown, so the start command still returns normally.
            Log.e(e);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void startForeground() {
        try {
            Intent intent = new Intent(mContext, MultipleFunctionActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, 0);
            Notification.Builder builder = new Notification.Builder(mContext)
                    .setOngoing(true)
                    .setAutoCancel(false)
                    .setSmallIcon(R.mipmap.icon)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText("商+号服务运行中...")
                    .setContentIntent(pendingIntent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    if (manager != null) {
                        // Creating a channel with an id that already exists does not add a second
                        // channel, so repeating this on each start command changes nothing.
                        manager.createNotificationChannel(new NotificationChannel(NOTIFY_CHANNEL_ID,
                                "Service", NotificationManager.IMPORTANCE_HIGH));
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                // Set even when channel creation failed, because a notification on Android O and
                // later needs a channel id.
                builder.setChannelId(NOTIFY_CHANNEL_ID);
            }
            startForeground(NOTIFY_ID, builder.build());
            // Every minute, record the service start time and the latest heartbeat time
            if (mHeartbeatRunning) {
                return;
            }
            mHeartbeatRunning = true;
            ThreadPool.getInstance().submit(() -> {
                try {
                    // Captured once per loop, so every write keeps the same first line until a new
                    // loop starts after onDestroy.
                    String beginTime = StringHandler.formatDate(System.currentTimeMillis());
                    while (mHeartbeatRunning) {
                        try {
                            if (StringHandler.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
                                try {
                                    // FileOutputStream opened without append truncates the file,
                                    // so run.txt holds only the begin time, a newline and the
                                    // latest time.
                                    try (FileOutputStream stream = new FileOutputStream(new File(MediaHelper.generatePath(
                                            "Android", "run.txt")))) {
                                        String endTime = StringHandler.formatDate(System.currentTimeMillis());
                                        stream.write(beginTime.getBytes());
                                        stream.write("\n".getBytes());
                                        stream.write(endTime.getBytes());
                                        stream.flush();
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        } finally {
                            // Placed in finally so a failed write still waits a minute instead of
                            // spinning. After onDestroy the loop can keep running for up to one
                            // more minute before it sees the cleared flag.
                            SystemClock.sleep(60000);
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            });
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
