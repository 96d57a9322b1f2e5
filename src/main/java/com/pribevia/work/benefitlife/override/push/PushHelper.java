/*
 * Picks one push implementation per process from the device brand and exposes it through
 * verifyPushTag, which asks that implementation to check push tags against the current top
 * activity. The choice is made lazily on first use and cached in mPushHelper, so every later call
 * reuses the same helper. When no brand matches, or the matching helper's constructor throws,
 * JpushHelper is used instead.
 */
package com.pribevia.work.benefitlife.override.push;

import android.app.Activity;

import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.override.helper.DeviceHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.push.base.IPushHelper;
import com.pribevia.work.benefitlife.override.push.platform.huawei.HMSHelper;
import com.pribevia.work.benefitlife.override.push.platform.jpush.JpushHelper;
import com.pribevia.work.benefitlife.override.push.platform.meizu.MeiZuHelper;
import com.pribevia.work.benefitlife.override.push.platform.oppo.OppoHelper;
import com.pribevia.work.benefitlife.override.push.platform.vivo.VivoHelper;
import com.pribevia.work.benefitlife.override.push.platform.xiaomi.XiaoMiHelper;

/**
 * 推送平台选择: 按设备品牌使用厂商推送，不支持时使用极光推送
 */
public final class PushHelper {
    private static volatile PushHelper mInstance;
    /**
     * Written only inside the synchronized getPushHelper, so two threads making the first call at
     * the same time still end up with one helper.
     */
    private IPushHelper mPushHelper;

    private PushHelper() {
    }

    public static PushHelper getInstance() {
        if (mInstance == null) {
            synchronized (PushHelper.class) {
                if (mInstance == null) {
                    mInstance = new PushHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 重新检查顶部页面的推送标签
     */
    public PushHelper verifyPushTag() {
        try {
            Activity activity = IntrepidApplication.getTopActivity();
            IPushHelper helper = getPushHelper();
            // With no activity in front, the check is skipped and the chain still continues.
            if (activity != null && helper != null) {
                helper.checkPushTag(activity);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // Returns this so calls can be chained after getInstance().
        return this;
    }

    // 厂商推送在不支持的设备上初始化会抛出异常，此时使用极光推送
    private synchronized IPushHelper getPushHelper() {
        if (mPushHelper == null) {
            try {
                // The checks run in order and the first match wins. Two of the brand strings map
                // to the same helper.
                if (DeviceHelper.has("XIAOMI")) {
                    mPushHelper = new XiaoMiHelper();
                } else if (DeviceHelper.has("HUAWEI") || DeviceHelper.has("HONOR")) {
                    mPushHelper = new HMSHelper();
                } else if (DeviceHelper.has("MEIZU")) {
                    mPushHelper = new MeiZuHelper();
                } else if (DeviceHelper.has("OPPO")) {
                    mPushHelper = new OppoHelper();
                } else if (DeviceHelper.has("VIVO")) {
                    mPushHelper = new VivoHelper();
                }
            } catch (Throwable e) {
                Log.e(e);
            }
            // Reached both when no brand matched and when a constructor threw, because in either
            // case the field was never assigned.
            if (mPushHelper == null) {
                mPushHelper = new JpushHelper();
            }
        }
        return mPushHelper;
    }
}
