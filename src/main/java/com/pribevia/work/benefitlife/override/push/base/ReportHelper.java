/*
 * Reports the device's push token, together with the app's id, pid and token, to the push report
 * endpoint. When the status check leaves the response alone, DispatchPage acts on the returned
 * data, with this class's simple name as the source. SimplePushHelper.feedbackReport calls it for
 * the index page.
 */
package com.pribevia.work.benefitlife.override.push.base;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.resp.ReportRespBean;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.DispatchPage;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;

public final class ReportHelper {
    /**
     * A private constructor, so the class is reached only through pushReport.
     */
    private ReportHelper() {
    }

    public static void pushReport(final String pushToken) {
        try {
            // The top activity is the request tag and also the context for both the status check
            // and the page dispatch.
            final Activity context = IntrepidApplication.getTopActivity();
            final IntrepidApplication instance = IntrepidApplication.getInstance();
            RequestHelper.execute(OkGo.<ReportRespBean>post(ServerHelperP1.buildServer("/HuiLife_Api/ClientSide/PushReport.php")).tag(context)
                    .params("id", instance.getId())
                    .params("pid", instance.getPid())
                    .params("token", instance.getToken())
                    .params("ptoken", StringHandler.defVal(pushToken)), new Callback<ReportRespBean, Throwable>() {
                @Override
                public void onSuccessful(ReportRespBean o) {
                    try {
                        // Dispatch happens only when statusCodeHandler returns false. Otherwise
                        // that handler has already dealt with the response.
                        if (!StatusHandler.statusCodeHandler(context, o)) {
                            DispatchPage.dispatchPage(context, o.data, ReportHelper.class.getSimpleName());
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    Log.e(e);
                }
            });
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
