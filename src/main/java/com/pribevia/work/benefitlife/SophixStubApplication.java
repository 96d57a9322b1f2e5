/*
 * Application subclass that starts the Sophix patch manager in attachBaseContext, before the
 * inherited onCreate runs, and queries for a new patch once that onCreate has finished. The
 * load-status callback logs every report and sets SAFELY when a loaded patch asks for a relaunch.
 */
package com.pribevia.work.benefitlife;

import android.content.Context;

import com.taobao.sophix.PatchStatus;
import com.taobao.sophix.SophixManager;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.PatchHelper;

/**
 * 热修复入口: 先初始化补丁，再交给 IntrepidApplication
 */
public class SophixStubApplication extends IntrepidApplication {
    /**
     * 补丁需要重启生效时为 true，由 PatchHelper.handleSafely() 在退出时结束进程
     */
    public static boolean SAFELY = false;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, so the application passed to setContext already has
        // its base context attached.
        initSophix();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Called after super.onCreate so the query follows all of the inherited startup steps.
        PatchHelper.queryUpdatePatch();
    }

    private void initSophix() {
        try {
            SophixManager.getInstance()
                    .setContext(this)
                    .setAppVersion(BuildConfig.VERSION_NAME)
                    .setPatchLoadStatusStub((mode, code, info, handlePatchVersion) -> {
                        Log.e(mode, code, info, handlePatchVersion);
                        if (code == PatchStatus.CODE_LOAD_RELAUNCH) {
                            // 新补丁需要重启后生效
                            SAFELY = true;
                        }
                    })
                    .initialize();
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
