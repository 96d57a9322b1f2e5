/*
 * Supplies the default push-matching rules. With no classes given, the splash, login and index
 * activities match. A login page clears the stored id, pid and token whether it matches or not. A
 * matched index page triggers the push report.
 */
package com.pribevia.work.benefitlife.override.push.base;

import android.app.Activity;

import com.pribevia.work.benefitlife.index.IndexActivity;
import com.pribevia.work.benefitlife.login.LoginActivity;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;
import com.pribevia.work.benefitlife.splash.SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class SimplePushHelper<H extends IPushHelper> extends IPushHelper {
    @Override
    public Collection<Class> checkRule(Class... classes) {
        // A null or empty argument returns a new three-class default list. Otherwise it returns
        // the caller's array viewed as a fixed-size list.
        return classes == null || classes.length <= 0 ? new ArrayList<Class>() {
            {
                add(SplashActivity.class);
                add(LoginActivity.class);
                add(IndexActivity.class);
            }
        } : Arrays.asList(classes);
    }

    @Override
    public void defeatActivity(Activity activity) {
        if (activity instanceof LoginActivity) {
            // Only custom rules that leave out LoginActivity can reach this branch for a login
            // page, because the default rules match it.
            SharedPrefsHelper.removeS("id", "pid", "token");
        }
    }

    @Override
    public void matcherActivity(Activity activity) {
        try {
            // 匹配成功后指定页面的特殊处理
            if (activity instanceof LoginActivity) {
                SharedPrefsHelper.removeS("id", "pid", "token");
            }
            feedbackReport(activity);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean feedbackReport(Activity activity) {
        if (activity instanceof IndexActivity) {
            // The device push token is read from shared preferences under the UNIQUE_TOKEN key.
            ReportHelper.pushReport(SharedPrefsHelper.getValue(Constant.UNIQUE_TOKEN));
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("all")
    public H checkPushTag(Activity t) {
        // Calls verifyPushTag with no classes, so the empty varargs array selects the default
        // rules. For example, a LoginActivity matches, its credentials are cleared, and
        // feedbackReport returns false.
        return (H) verifyPushTag(t);
    }
}
