// Plain stand-in for the Sophix hot-fix SDK: lets the app's calls run; there is no patch service, so no patch is ever loaded.
package com.taobao.sophix;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.taobao.sophix.listener.PatchLoadStatusListener;

/**
 * Set up from the stub application: setContext(..).setAppVersion(..).setPatchLoadStatusStub(..)
 * then initialize(). queryAndLoadNewPatch() reports CODE_REQ_NOUPDATE to the status listener on
 * the main thread, because no patch service exists. killProcessSafely() ends this process.
 */
public final class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private Application context;
    private String appVersion;
    private PatchLoadStatusListener listener;
    private boolean initialized;

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application context) {
        this.context = context;
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    public void initialize() {
        initialized = context != null;
    }

    public void queryAndLoadNewPatch() {
        final PatchLoadStatusListener l = listener;
        if (l != null) {
            final String info = initialized ? "no new patch for version " + appVersion : "not initialized";
            main.post(() -> l.onLoad(0, PatchStatus.CODE_REQ_NOUPDATE, info, 0));
        }
    }

    public void killProcessSafely() {
        Process.killProcess(Process.myPid());
    }
}
