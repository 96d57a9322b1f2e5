/*
 * Sets up JPush and sends alias and tag operations to it by wrapping each one in a
 * TaskManager.QueueTask, keyed by a random UUID string and given DEFAULT_TIME. JPush reports each
 * result to JpushReceiver, which chooses what to persist by sequence number: -1 for alias calls, 0
 * for setTags and getAllTags, and 1 for deleteTags. The constructor runs initialize at once with
 * the application context, so an instance is ready as soon as it is created. A Throwable thrown
 * while a task is being queued is logged and swallowed, so callers never see it.
 */
package com.pribevia.work.benefitlife.override.push.platform.jpush;

import android.app.Activity;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.push.base.CommonPushHelper;
import com.pribevia.work.benefitlife.override.push.callback.IPush;
import com.pribevia.work.benefitlife.override.push.helper.AppHelper;
import com.pribevia.work.benefitlife.override.push.helper.TaskManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

/**
 * 极光推送辅助类
 *
 */
public class JpushHelper extends CommonPushHelper implements IPush {

    /**
     * 3 * 1000 gives 3000; DEFAULT_TIME reuses this value, and every QueueTask built in this class
     * receives it as its time argument.
     */
    private final int MIN_TIME = 3 * 1000;
    private final int DEFAULT_TIME = MIN_TIME;

    /**
     * 构造函数（初始化）
     */
    public JpushHelper() {
        initialize(AppHelper.getApplication());
    }

    @Override
    public void initialize(Context context) {
        // 设置开启日志
        JPushInterface.setDebugMode(true);
        // 初始化 JPush
        JPushInterface.init(context);
        // The registration ID is read right after init. When it is still empty, as it is before
        // the device has first registered, the tag query below is not queued at all.
        String id = JPushInterface.getRegistrationID(context);
        if (!StringHandler.isEmpty(id)) {
            TaskManager.addTask(new TaskManager.QueueTask(new TaskManager.Task() {
                @Override
                public void call(String id, long time) {
                    // Sequence 0 routes the result to onTagOperatorResult in the receiver, where a
                    // success overwrites the stored "unique_label" set with the tags the server
                    // returns.
                    JPushInterface.getAllTags(context, 0);
                    Log.e(StringHandler.format("AllTags -> %s -> %s",
                            id, time));
                }
            }, String.valueOf(UUID.randomUUID()), DEFAULT_TIME));
        }
    }

    @Override
    public void bindAlias(final Activity value, String... aliases) {
        // Each alias gets its own queued task with its own UUID key. Each successful result
        // overwrites "unique_alias" in the receiver, so after several aliases the stored set holds
        // only the alias from the last success to arrive.
        for (final String alias : aliases) {
            try {
                TaskManager.addTask(new TaskManager.QueueTask(new TaskManager.Task() {
                    @Override
                    public void call(String id, long time) {
                        // Sequence -1 is the value that JpushReceiver.onAliasOperatorResult checks
                        // before it saves the alias.
                        JPushInterface.setAlias(
                                value.getApplicationContext(), -1, alias
                        );
                        Log.e(StringHandler.format("Alias -> %s -> %s",
                                id, time));
                    }
                }, String.valueOf(UUID.randomUUID()), DEFAULT_TIME));
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    @Override
    public void unbindAlias(final Activity value, String... aliases) {
        try {
            TaskManager.addTask(new TaskManager.QueueTask(new TaskManager.Task() {
                @Override
                public void call(String id, long time) {
                    // This call also uses sequence -1, so the receiver stores a successful delete
                    // result as well; when the result carries no alias, it stores an empty set.
                    JPushInterface.deleteAlias(value.getApplicationContext(), -1);
                    Log.e(StringHandler.format("UnbindAlias -> %s -> %s",
                            id, time));
                }
            }, String.valueOf(UUID.randomUUID()), DEFAULT_TIME));
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void subscribe(final Activity value, final String... labels) {
        try {
            TaskManager.addTask(
                    new TaskManager.QueueTask(
                            new TaskManager.Task() {
                                @Override
                                public void call(String id, long time) {
                                    // The varargs are copied into a HashSet, so duplicates
                                    // collapse: ("a", "b", "a") is sent as {a, b}. The successful
                                    // result then replaces "unique_label".
                                    JPushInterface.setTags(
                                            value.getApplicationContext(),
                                            0,
                                            new HashSet<>(Arrays.asList(labels))
                                    );
                                    Log.e(StringHandler.format("Subscribe -> %s -> %s",
                                            id, time));
                                }
                            },
                            String.valueOf(UUID.randomUUID()),
                            DEFAULT_TIME
                    )
            );
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void unsubscribe(final Activity value, final String... labels) {
        try {
            TaskManager.addTask(new TaskManager.QueueTask(new TaskManager.Task() {
                @Override
                public void call(String id, long time) {
                    // Sequence 1, not setTags' and getAllTags' 0: the receiver stores the tags of
                    // a sequence-0 result, and a delete result carries the tags just removed.
                    JPushInterface.deleteTags(
                            value.getApplicationContext(),
                            1,
                            new HashSet<>(Arrays.asList(labels))
                    );
                    Log.e(StringHandler.format("Unsubscribe -> %s -> %s",
                            id, time));
                }
            }, String.valueOf(UUID.randomUUID()), DEFAULT_TIME));
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
