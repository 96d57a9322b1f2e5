/*
 * Receives the results of OPPO push SDK requests and logs each one with its result code. Only
 * registration and unregistration change state: on code 0, a registration saves the token under
 * "unique_token" and reports it through ReportHelper, and an unregistration removes that key
 * before reporting. OppoHelper registers with a new instance of this class, so these methods run
 * in answer to its calls.
 */
package com.pribevia.work.benefitlife.override.push.platform.oppo;

import com.coloros.mcssdk.callback.PushCallback;
import com.coloros.mcssdk.mode.SubscribeResult;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;
import com.pribevia.work.benefitlife.override.push.base.ReportHelper;

import java.util.List;

public class OppoCallback implements PushCallback {

    @Override
    public void onRegister(int code, String token) {
        // Code 0 is taken as success. On any other code nothing is saved or reported; the call is
        // only logged below.
        if (code == 0) {
            SharedPrefsHelper.putValue("unique_token", token);
            ReportHelper.pushReport(token);
        }
        // This runs whatever the code is, so a failed registration still leaves a log line.
        Log.e(code, token);
    }

    @Override
    public void onUnRegister(int code) {
        // As with registration, only code 0 clears the stored token.
        if (code == 0) {
            SharedPrefsHelper.remove("unique_token");
            String token = SharedPrefsHelper.getValue("unique_token");
            ReportHelper.pushReport(token);
        }
        Log.e(code);
    }

    @Override
    public void onGetAliases(int code, List<SubscribeResult> aliases) {
        // The alias, account, tag, status and push-time callbacks from here on only log the code
        // and payload, and none of them touch stored state.
        Log.e(code, aliases);
    }

    @Override
    public void onSetAliases(int code, List<SubscribeResult> aliases) {
        Log.e(code, aliases);
    }

    @Override
    public void onUnsetAliases(int code, List<SubscribeResult> aliases) {
        Log.e(code, aliases);
    }

    @Override
    public void onSetUserAccounts(int code, List<SubscribeResult> accounts) {
        Log.e(code, accounts);
    }

    @Override
    public void onUnsetUserAccounts(int code, List<SubscribeResult> accounts) {
        Log.e(code, accounts);
    }

    @Override
    public void onGetUserAccounts(int code, List<SubscribeResult> accounts) {
        Log.e(code, accounts);
    }

    @Override
    public void onSetTags(int code, List<SubscribeResult> tags) {
        Log.e(code, tags);
    }

    @Override
    public void onUnsetTags(int code, List<SubscribeResult> tags) {
        Log.e(code, tags);
    }

    @Override
    public void onGetTags(int code, List<SubscribeResult> tags) {
        Log.e(code, tags);
    }

    @Override
    public void onGetPushStatus(int code, int state) {
        Log.e(code, state);
    }

    @Override
    public void onSetPushTime(int code, String s) {
        Log.e(code, s);
    }

    @Override
    public void onGetNotificationStatus(int code, int state) {
        Log.e(code, state);
    }

}
