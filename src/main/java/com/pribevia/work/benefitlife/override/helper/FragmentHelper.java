/*
 * Passes a connection result to each fragment in a collection that implements CCallback and whose
 * inspect() returns true, then logs the result with the extra items and returns it unchanged.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.support.v4.app.Fragment;

import com.pribevia.work.benefitlife.override.callback.CCallback;

import java.util.Collection;

/**
 * desc:  Fragment 工具类
 */
public final class FragmentHelper {

    private FragmentHelper() {
    }

    public static int onConnected(Collection<Fragment> fragments, int result, Object... items) {
        try {
            for (Fragment fragment : fragments) {
                // Each fragment has its own try, so one failing callback does not stop the rest.
                try {
                    if (fragment instanceof CCallback) {
                        CCallback callback = (CCallback) fragment;
                        if (callback.inspect()) {
                            callback.onConnected(result);
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
            // 以下是 debug 日志
            Log.e(result, items, fragments);
        } catch (Throwable e) {
            Log.e(e);
        }
        return result;
    }


}
