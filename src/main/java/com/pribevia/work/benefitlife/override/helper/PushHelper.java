/*
 * Sets up JPush for the device and manages its alias and tags, and also makes one server call.
 * initialize starts the SDK and, once a registration id exists, queues a tag query. bindAlias and
 * subscribe first queue a removal driven by the list saved under UNIQUE_ALIAS, then queue the new
 * values. Every SDK call runs inside a TaskManager.QueueTask with a random UUID name and the value
 * 3000, and each task catches and logs its own errors, so an SDK exception stays inside the task.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.lzy.okgo.OkGo;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.push.helper.TaskManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

public final class PushHelper {

    private PushHelper() {
    }

    /**
     * Runs only with a network connection; offline calls do nothing and log nothing. The response
     * goes to StatusHandler.statusCodeHideHandler, and failures are only logged.
     */
    public static void queryPushInfo() {
        try {
            if (NetworkHelper.hasConnected()) {
                // The top activity is both the handler's context and the request tag.
                final Context context = IntrepidApplication.getTopActivity();
                RequestHelper.execute(OkGo.<BaseRespBean>post(ServerHelper.buildServer("/shop/account/push"))
                                .tag(context),
                        new Callback<BaseRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(BaseRespBean response) {
                                try {
                                    StatusHandler.statusCodeHideHandler(context, response);
                                } catch (Throwable e) {
                                    Log.e(e.toString());
                                }
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                Log.e(throwable.toString());
                            }
                        });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Every task receives Math.max(DEFAULT_TIME, MIN_TIME), which is 3000 now; raising
     * DEFAULT_TIME raises it, and lowering it below MIN_TIME has no effect.
     */
    private static final int MIN_TIME = 3000;
    private static final int DEFAULT_TIME = 3000;

    /**
     * 初始化极光推送
     *
     * @param context 当前应用的 Application
     */
    public static void initialize(final Context context) {

        try {
            // analyticsInitialize has an empty body, so this call does nothing.
            analyticsInitialize(context);

            JPushInterface.setDebugMode(true);
            JPushInterface.init(context);

            // The tag query is queued only if the SDK already reports a registration id at this
            // point; an empty id skips it.
            if (!StringHandler.isEmpty(JPushInterface.getRegistrationID(context))) {
                TaskManager.addTask(new TaskManager.QueueTask(new TaskManager.Task() {
                    @Override
                    public void call(String name, long time) {
                        try {
                            // The sequence number is passed back with the SDK's result callback,
                            // so 0 here tells this query apart from the tag delete, which uses 1.
                            JPushInterface.getAllTags(context, 0);
                            Log.e(StringHandler.format("AllTags -> %s -> %s", name, time));
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                    }
                }, UUID.randomUUID().toString(), Math.max(DEFAULT_TIME, MIN_TIME)));
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Preferences key of the alias list that bindAlias and subscribe read back to decide what to
     * remove first.
     */
    public static final String UNIQUE_ALIAS = "unique_alias";

    /**
     * Null or empty input does nothing and deletes nothing. Otherwise a delete task for the list
     * stored under UNIQUE_ALIAS is queued first, then one set task per alias, each with sequence
     * -1.
     */
    private static void bindAlias(final List<String> alias) {
        try {
            if (alias != null && !alias.isEmpty()) {

                // Reads the saved list; the empty default means nothing is removed on a first
                // bind.
                unbindAlias(SharedPrefsHelper.getValue(UNIQUE_ALIAS, Collections.emptyList()));

                // The application context is used, so tasks that run later do not depend on any
                // activity.
                final Context context = AppHelper.getApplication();
                for (final String each : alias) {
                    TaskManager.addTask(new TaskManager.QueueTask(new TaskManager.Task() {
                        @Override
                        public void call(String name, long time) {
                            try {
                                JPushInterface.setAlias(context, -1, each);
                                Log.e(StringHandler.format("Alias -> %s -> %s", name, time));
                            } catch (Throwable e) {
                                Log.e(e.toString());
                            }
                        }
                    }, UUID.randomUUID().toString(), Math.max(DEFAULT_TIME, MIN_TIME)));
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * The list's contents only decide whether the task is queued; deleteAlias takes no alias and
     * removes the device's alias as a whole.
     */
    private static void unbindAlias(List<String> alias) {
        try {
            if (alias != null && !alias.isEmpty()) {
                final Context context = AppHelper.getApplication();
                TaskManager.addTask(new TaskManager.QueueTask(new TaskManager.Task() {
                    @Override
                    public void call(String name, long time) {
                        try {
                            JPushInterface.deleteAlias(context, -1);
                            Log.e(StringHandler.format("UnbindAlias -> %s -> %s", name, time));
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                    }
                }, UUID.randomUUID().toString(), Math.max(DEFAULT_TIME, MIN_TIME)));
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    public static final String UNIQUE_LABEL = "unique_label";

    /**
     * The saved alias list drives the removal, then the given values are set as tags with sequence
     * 0.
     */
    private static void subscribe(final List<String> alias) {
        try {
            if (alias != null && !alias.isEmpty()) {

                unsubscribe(SharedPrefsHelper.getValue(UNIQUE_ALIAS, Collections.emptyList()));

                final Context context = AppHelper.getApplication();
                TaskManager.addTask(new TaskManager.QueueTask(new TaskManager.Task() {
                    @Override
                    public void call(String name, long time) {
                        try {
                            // The set is built when the task runs, so changes made to the captured
                            // list after queuing are included, and duplicates collapse into one
                            // tag; setTags replaces the device's existing tags.
                            JPushInterface.setTags(context, 0, new HashSet<>(alias));
                            Log.e(StringHandler.format("Subscribe -> %s -> %s", name, time));
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                    }
                }, UUID.randomUUID().toString(), Math.max(DEFAULT_TIME, MIN_TIME)));
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private static void unsubscribe(final List<String> alias) {
        try {
            if (alias != null && !alias.isEmpty()) {
                final Context context = AppHelper.getApplication();
                // deleteTags removes only the listed tags, unlike setTags, which replaces all of
                // them.
                TaskManager.addTask(new TaskManager.QueueTask(new TaskManager.Task() {
                    @Override
                    public void call(String name, long time) {
                        try {
                            // Sequence 1: the receiver keeps only a sequence-0 result's tags.
                            JPushInterface.deleteTags(context, 1, new HashSet<>(alias));
                            Log.e(StringHandler.format("Unsubscribe -> %s -> %s", name, time));
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                    }
                }, UUID.randomUUID().toString(), Math.max(DEFAULT_TIME, MIN_TIME)));
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Empty body; initialize calls it first, so setup placed here would run before JPush starts.
     */
    public static void analyticsInitialize(final Context context) {
    }
}
