/*
 * Starts file downloads so that each URL has at most one running task. When the target path
 * already exists nothing is fetched: the callback gets a start notice and, 300 ms later, the
 * existing path. Otherwise a TaskManager is created for the URL, stored in the shared cache and
 * submitted to the thread pool, and later callers for the same URL are attached to that task
 * instead. The shared completion hook removes the URL from the cache, so a later request starts
 * afresh.
 */
package com.pribevia.work.benefitlife.override.api;

import com.pribevia.work.benefitlife.override.api.base.Call;
import com.pribevia.work.benefitlife.override.api.base.DCallback;
import com.pribevia.work.benefitlife.override.api.base.FileHelper;
import com.pribevia.work.benefitlife.override.api.base.MediaHelper;
import com.pribevia.work.benefitlife.override.api.base.RequestHandler;
import com.pribevia.work.benefitlife.override.api.base.TaskManager;
import com.pribevia.work.benefitlife.override.handler.ThreadPool;
import com.pribevia.work.benefitlife.override.helper.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DownloadHelper {
    private static final int DELAY_TIME = 300;
    /**
     * Maps each URL to its in-flight task; read and written only while holding the DownloadHelper
     * class lock.
     */
    private static final Map<String, TaskManager> mCache = new HashMap<>();
    /**
     * Completion hook handed to every new task; dropping the URL lets the next request for it
     * build a new task.
     */
    private static final Call<Integer, String> mCall = new Call<Integer, String>() {
        @Override
        public Integer call(String url) {
            try {
                synchronized (DownloadHelper.class) {
                    mCache.remove(url);
                }
            } catch (Throwable e) {Log.e(e);}
            return 0;
        }
    };
    
    private DownloadHelper() { }
    
    public static void download(String url, DCallback callback) {
        try {
            download(url, MediaHelper.build(url), callback);
        } catch (Throwable e) {
            RequestHandler.handler(callback, url, e);
        }
    }
    
    public static void download(String url, String dir, DCallback callback) {
        try {
            // Checked again under the lock because another thread may have finished the file in
            // between.
            if(!FileHelper.exists(dir)) {
                synchronized (DownloadHelper.class) {
                    if(!FileHelper.exists(dir)) {
                        TaskManager manager = mCache.get(url);
                        if(null == manager) {
                            final TaskManager task = TaskManager.newTask(url, dir, callback, mCall);
                            // Caching before submitting lets a concurrent caller join this task
                            // rather than start a second one.
                            mCache.put(url, task);
                            ThreadPool.getInstance().submit(task);
                        } else {
                            manager.addTask(callback);
                        }
                    } else {
                        delayCall(callback, url, dir);
                    }
                }
            } else {
                delayCall(callback, url, dir);
            }
        } catch (Throwable e) {
            RequestHandler.handler(callback, url, e);
        }
    }
    
    private static void delayCall(final DCallback callback, final String url, final String dir) {
        if(null != callback) {
            try {
                RequestHandler.handler(callback, url, RequestHandler.START);
                RequestHandler.WORKER.schedule(() -> {
                    try {
                        RequestHandler.handler(callback, url, dir);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }, DELAY_TIME, TimeUnit.MILLISECONDS);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }
}
