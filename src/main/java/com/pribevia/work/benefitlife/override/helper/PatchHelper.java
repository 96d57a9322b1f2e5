/*
 * Drives hot-patch loading through SophixManager. queryUpdatePatch posts the application's id and
 * token to the server's "/patch" endpoint, and for an accepted response tells SophixManager to
 * query and load the new patch. handleSafely, separately, kills the process through SophixManager
 * once when SophixStubApplication.SAFELY is set. Every step logs failures instead of throwing.
 */
package com.pribevia.work.benefitlife.override.helper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.taobao.sophix.SophixManager;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.SophixStubApplication;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.callback.Callback;

public final class PatchHelper {

    private PatchHelper() {
    }

    public static void handleSafely() {
        try {
            if (SophixStubApplication.SAFELY) {
                // Cleared before the kill so that repeated calls do not trigger it again.
                SophixStubApplication.SAFELY = false;
                SophixManager.getInstance().killProcessSafely();
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    public static void queryUpdatePatch() {
        try {
            queryRemotePatch();
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    private static void queryRemotePatch() {
        try {
            // No request is sent while offline.
            if (!NetworkHelper.hasConnected()) {
                return;
            }
            IntrepidApplication instance = IntrepidApplication.getInstance();
            // Tagged with the application instance, which OkGo can use to cancel requests by tag.
            PostRequest<BaseRespBean> request = OkGo.<BaseRespBean>post(ServerHelper.buildServer("/patch")).tag(instance)
                    .params("id", instance.getId())
                    .params("token", instance.getToken());
            RequestHelper.execute(request, new Callback<BaseRespBean, Throwable>() {

                @Override
                public void onSuccessful(BaseRespBean result) {
                    try {
                        // The patch is loaded only when StatusHandler.statusCodeHideHandler
                        // returns false for the response.
                        if (!StatusHandler.statusCodeHideHandler(instance, result)) {
                            handleUpdatePatch();
                        }
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    try {
                        // Failures are only logged, and no patch is loaded.
                        Log.e(throwable.getMessage());
                    } catch (Throwable ignored) {
                    }
                }
            });
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    private static void handleUpdatePatch() {
        try {
            SophixManager.getInstance().queryAndLoadNewPatch();
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

}
