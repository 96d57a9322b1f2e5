/*
 * Runs background work on one lazily created, shared executor with at most eight threads. The
 * instance is its own ThreadFactory, so each worker gets a numbered name and background priority
 * before its task runs. Workers, core ones included, exit after ten idle seconds, so no threads
 * are held while there is no work. submit logs failures instead of throwing them.
 */
package com.pribevia.work.benefitlife.override.handler;

import com.pribevia.work.benefitlife.override.helper.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池
 */
public final class ThreadPool implements ThreadFactory {

    private final AtomicInteger mNumber = new AtomicInteger();
    private static ThreadPool mThreadPool;
    private final Executor mExecutor;

    private ThreadPool() {
        mExecutor = Executors.newFixedThreadPool(8, this);
        try {
            if (mExecutor instanceof ThreadPoolExecutor) {
                final ThreadPoolExecutor mPoolExecutor = (ThreadPoolExecutor) mExecutor;
                // Keep-alive is set first because allowCoreThreadTimeOut(true) throws
                // IllegalArgumentException while the keep-alive time is zero, which is what a
                // fixed pool starts with.
                mPoolExecutor.setKeepAliveTime(10L, TimeUnit.SECONDS);
                mPoolExecutor.allowCoreThreadTimeOut(true);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 获取
     */
    public static synchronized ThreadPool getInstance() {
        final ThreadPool mPool;
        if (null == mThreadPool) {
            mPool = new ThreadPool();
            mThreadPool = mPool;
        } else {
            mPool = mThreadPool;
        }
        return mPool;
    }

    @Override
    public Thread newThread(final Runnable r) {
        return new Thread(r, StringHandler.format("ThreadPool-%s", mNumber.getAndIncrement())) { // 子线程名字
            // Priority is set here, on the worker itself, because the one-argument
            // setThreadPriority changes the calling thread; done in newThread it would change the
            // thread that submitted the work.
            public void run() {
                // 设置线程的优先级
                // Process.THREAD_PRIORITY_BACKGROUND 10
                // Process.THREAD_PRIORITY_DEFAULT 0
                // Process.THREAD_PRIORITY_FOREGROUND -2
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                super.run();
            }
        };
    }

    /**
     * 提交
     */
    public void submit(final Runnable command) {
        if (null != command) {
            try {
                // Each non-null command runs on a pool worker; null is ignored.
                mExecutor.execute(command);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }
}
