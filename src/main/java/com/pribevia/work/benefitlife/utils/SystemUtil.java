/*
 * Asks ActivityManager, through the application instance or a passed context, whether the app is
 * in the foreground, and can move its task to the front. A helper also keeps an EditText from
 * raising the soft keyboard. Each query falls back to false, or to true for isBackground, when the
 * service or its list is missing.
 */
package com.pribevia.work.benefitlife.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.widget.EditText;

import com.pribevia.work.benefitlife.IntrepidApplication;

import java.util.List;

/**
 * 应用前后台状态和输入法相关。
 */
public class SystemUtil {

    /**
     * 应用有正在运行的任务时把它调到前台并返回 true，没有则返回 false。
     */
    public static boolean launchActivityToTop() {
        Context context = IntrepidApplication.getInstance();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getAppTasks and AppTask exist only from API 21, so older devices always get false here.
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (ActivityManager.AppTask task : manager.getAppTasks()) {
                // id 为 -1 表示任务没有在运行
                if (task.getTaskInfo().id != -1) {
                    task.moveToFront();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 最上层的任务是否是本应用的。
     */
    public static boolean hasRunningForeground() {
        Context context = IntrepidApplication.getInstance();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            // Only the single topmost task is requested; the package of its top activity decides
            // the answer.
            List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null) {
                return context.getPackageName().equals(tasks.get(0).topActivity.getPackageName());
            }
        }
        return false;
    }

    /**
     * 本应用的进程不在前台时返回 true。
     */
    public static boolean isBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.processName.equals(context.getPackageName())) {
                        // The first process whose name equals the package decides; any importance
                        // other than FOREGROUND, VISIBLE for example, counts as background.
                        return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                    }
                }
            }
        }
        // A missing manager, a null process list or no process matching the package all count as
        // background.
        return true;
    }

    /**
     * 点击输入框时不弹出系统键盘。
     */
    public static void disableShowInput(EditText editText) {
        // setShowSoftInputOnFocus is public only from API 21; earlier versions fall back to
        // TYPE_NULL, which also turns off ordinary keyboard input.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setShowSoftInputOnFocus(false);
        } else {
            editText.setInputType(android.text.InputType.TYPE_NULL);
        }
    }
}
