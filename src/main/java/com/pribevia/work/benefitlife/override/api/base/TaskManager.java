package com.pribevia.work.benefitlife.override.api.base;

import com.pribevia.work.benefitlife.override.helper.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Fans one download out to many listeners; the instance itself is the callback passed to download.
 */
public class TaskManager implements DCallback, Runnable {

    private final String mUri;

    private final String mPath;

    private final Call<Integer, String> mCall;

    private final TaskManager mInstance = this;

    private final List<DCallback> mCallbacks = new ArrayList<>();

    private TaskManager(String uri, String path, Call<Integer, String> call) {
        mCall = call;
        mPath = path;
        mUri = uri;
    }

    /**
     * A copy of the listeners, taken under the lock that addTask and removeTask hold; with clear,
     * the list is emptied in the same step.
     */
    private synchronized List<DCallback> snapshot(boolean clear) {
        List<DCallback> calls = new ArrayList<>(mCallbacks);
        if (clear) {
            mCallbacks.clear();
        }
        return calls;
    }

    @Override
    public void onStart(String s) {
        try {
            for (DCallback call : snapshot(false)) {
                // START is a Number, so handler turns it into onStart. Each listener is
                // posted to the main thread again.
                RequestHandler.handler(call, s, RequestHandler.START);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public int onProgress(String s, long ready, long total) {
        try {
            for (DCallback call : snapshot(false)) {
                RequestHandler.handler(call, s, ready, total);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // Always returns 0.
        return 0;
    }

    @Override
    public void onSuccess(String s, String path) {
        try {
            // The completion hook runs before any listener is notified. The list is then copied and cleared,
            // so each listener hears the result once, and listeners added later get nothing from
            // this download.
            invokeCall();
            for (DCallback call : snapshot(true)) {
                RequestHandler.handler(call, s, path);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onFailure(String s, Throwable t) {
        try {
            invokeCall();
            for (DCallback call : snapshot(true)) {
                RequestHandler.handler(call, s, t);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void run() {
        try {
            RequestHandler.download(mUri, mPath, mInstance);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * A null call is ignored. Duplicates are allowed, and each copy is notified.
     */
    public TaskManager addTask(DCallback call) {
        if (call != null) {
            try {
                synchronized (this) {
                    mCallbacks.add(call);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return this;
    }

    public TaskManager removeTask(DCallback call) {
        if (call != null) {
            try {
                synchronized (this) {
                    // Removes every copy of the listener, not just the first.
                    while (mCallbacks.contains(call)) {
                        mCallbacks.remove(call);
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return this;
    }

    public TaskManager clearTask() {
        try {
            synchronized (this) {
                mCallbacks.clear();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return this;
    }

    private TaskManager invokeCall() {
        try {
            if (mCall != null) {
                mCall.call(mUri);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return this;
    }

    /**
     * 创建下载任务
     *
     * @param uri      远程地址
     * @param path     本地地址
     * @param callback DCallback
     * @param call     Call
     * @return TaskManager
     */
    public static TaskManager newTask(String uri, String path, DCallback callback, Call<Integer, String> call) {
        TaskManager task = new TaskManager(uri, path, call);
        // A null callback leaves the task with no listeners.
        task.addTask(callback);
        return task;
    }

}
