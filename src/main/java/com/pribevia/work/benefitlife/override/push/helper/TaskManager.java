/*
 * Single background thread that runs queued tasks one after another, sleeping each task's delay
 * before calling it. Tasks share a static queue. The thread exits as soon as the queue is empty,
 * and the next addTask starts a new thread. keepRunning and the synchronized getInstance both lock
 * TaskManager.class, so a thread that is exiting is never handed out for reuse.
 */
package com.pribevia.work.benefitlife.override.push.helper;

import android.os.SystemClock;

import com.pribevia.work.benefitlife.override.helper.Log;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class TaskManager extends Thread{

    private TaskManager() {}

    private static TaskManager mInstance;

    /**
     * Set under the class lock once run has seen an empty queue; it makes getInstance replace this
     * thread.
     */
    private boolean mExiting;

    private static final ConcurrentLinkedQueue<QueueTask> mTasks = new ConcurrentLinkedQueue<>();

    public synchronized static TaskManager getInstance() {
        // A Thread can be started only once, so a dead or exiting instance is replaced with a new
        // one instead of being restarted.
        if ( mInstance == null || !mInstance.isAlive() || mInstance.mExiting ) {
            mInstance = new TaskManager();
        }

        return mInstance;
    }

    public static TaskManager addTask(QueueTask queueTask) {
        if ( queueTask != null ) {
            // The task is queued before the thread is looked up, so a thread that is already
            // running picks it up even if no new thread is started.
            mTasks.add(queueTask);

            try {
                TaskManager taskManager = TaskManager.getInstance();
                if ( !taskManager.isAlive() ) {
                    taskManager.start();
                }

            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }

        return TaskManager.mInstance;
    }

    @Override
    public void run() {
        while (keepRunning()) {
            try {
                QueueTask queueTask = mTasks.poll();
                if ( queueTask != null ) {
                    // Delays add up because tasks run one at a time. With delays of 1000 and 500
                    // ms queued together, the second task runs about 1500 ms after the first poll.
                    // The sleep happens even when the task is null.
                    SystemClock.sleep(queueTask.time);

                    Task task = queueTask.task;
                    if ( task != null ) task.call(queueTask.uuid, queueTask.time);
                }

            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
    }

    private boolean keepRunning() {
        synchronized (TaskManager.class) {
            // Checked under the same lock as getInstance, so a task added after this returns false
            // gets a new thread rather than this exiting one.
            if ( !mTasks.isEmpty() ) return true;
            mExiting = true;
            return false;
        }
    }

    public interface Task {
        void call(String uuid, long time);
    }


    public static class QueueTask {

        public final Task task;
        public final long time;
        public final String uuid;

        public QueueTask(Task task, String uuid, long time) {
            this.task = task;
            this.time = time;
            this.uuid = uuid;
        }
    }
}
