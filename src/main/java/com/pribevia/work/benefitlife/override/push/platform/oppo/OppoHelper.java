/*
 * Adapts the OPPO push SDK to the shared IPush operations. Construction registers the application
 * at once through initialize, and OppoCallback receives the resulting token. The alias and tag
 * methods then forward to the PushManager singleton and log any failure instead of rethrowing it.
 */
package com.pribevia.work.benefitlife.override.push.platform.oppo;

import android.app.Activity;
import android.content.Context;

import com.coloros.mcssdk.PushManager;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;
import com.pribevia.work.benefitlife.override.push.base.CommonPushHelper;
import com.pribevia.work.benefitlife.override.push.base.ReportHelper;
import com.pribevia.work.benefitlife.override.push.callback.IPush;
import com.pribevia.work.benefitlife.override.push.helper.AppHelper;

import java.util.Arrays;

public class OppoHelper extends CommonPushHelper implements IPush {
    public OppoHelper() {
        initialize(AppHelper.getApplication());
    }

    @Override
    public void initialize(Context context) {
        // Unsupported devices throw here, so constructing an OppoHelper on them fails instead of
        // leaving a helper that is not registered.
        if (!PushManager.isSupportPush(context)) throw new UnsupportedOperationException();
        PushManager.getInstance().register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", new OppoCallback());
    }

    @Override
    public void bindAlias(Activity activity, String... alias) {
        try {
            // All aliases go to the SDK as one list in a single call.
            PushManager.getInstance().setAliases(Arrays.asList(alias));
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void unbindAlias(Activity activity, String... alias) {
        // Each alias is unset in its own call and its own try, so one failure does not stop the
        // rest.
        for (String s : alias) {
            try {
                PushManager.getInstance().unsetAlias(s);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    @Override
    public void subscribe(Activity activity, String... tag) {
        try {
            PushManager.getInstance().setTags(Arrays.asList(tag));
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void unsubscribe(Activity activity, String... tag) {
        try {
            PushManager.getInstance().unsetTags(Arrays.asList(tag));
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean feedbackReport(Activity activity) {
        // Returns early when the base class reports the feedback as handled. Otherwise the stored
        // token is reported again, and on both paths the result is true.
        if (super.feedbackReport(activity)) return true;
        String token = SharedPrefsHelper.getValue("unique_token");
        ReportHelper.pushReport(token);
        return true;
    }
}
