// Plain stand-in for the OPPO (ColorOS mcssdk) push SDK: lets the app's calls run; no push service.
package com.coloros.mcssdk.callback;

import com.coloros.mcssdk.mode.SubscribeResult;

import java.util.List;

/**
 * This stub's PushManager only ever calls onRegister, onSetAliases, onUnsetAliases, onSetTags and
 * onUnsetTags.
 */
public interface PushCallback {
    void onRegister(int code, String registerId);

    void onUnRegister(int code);

    void onGetAliases(int code, List<SubscribeResult> aliases);

    void onSetAliases(int code, List<SubscribeResult> aliases);

    void onUnsetAliases(int code, List<SubscribeResult> aliases);

    void onSetUserAccounts(int code, List<SubscribeResult> accounts);

    void onUnsetUserAccounts(int code, List<SubscribeResult> accounts);

    void onGetUserAccounts(int code, List<SubscribeResult> accounts);

    void onSetTags(int code, List<SubscribeResult> tags);

    void onUnsetTags(int code, List<SubscribeResult> tags);

    void onGetTags(int code, List<SubscribeResult> tags);

    void onGetPushStatus(int code, int status);

    void onSetPushTime(int code, String result);

    void onGetNotificationStatus(int code, int status);
}
