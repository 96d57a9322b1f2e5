/*
 * Receives Meizu push results. It persists alias and tag subscription states into the same
 * "unique_alias" and "unique_label" preferences that the JPush receiver uses. When registration
 * reports a push ID, any labels saved earlier are subscribed again under that ID and the current
 * alias and tags are queried. Every callback logs its result, and several of them only log.
 */
package com.pribevia.work.benefitlife.override.push.platform.meizu;

import android.content.Context;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 魅族推送接收器
 *
 */
public class MeiZuReceiver extends MzPushMessageReceiver {

    @Override
    public void onRegister(Context context, String pushId) {
        Log.e(context, pushId);
    }

    @Override
    public void onUnRegister(Context context, boolean success) {
        Log.e(context, success);
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus status) {
        Log.e(context, status);
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus status) {
        Set<String> labels = SharedPrefsHelper.getValue(
                "unique_label",
                new HashSet<String>()
        );
        // Labels are only re-subscribed if a set was saved earlier under "unique_label". The JPush
        // receiver also writes that key, so labels from either platform are carried over to the
        // new push ID.
        if (labels != null && !labels.isEmpty()) {
            String pushId = status.getPushId();
            if (!StringHandler.isEmpty(pushId)) {
                PushManager.checkSubScribeAlias(context, "YOUR_MEIZU_APP_ID",
                        "YOUR_MEIZU_APP_KEY", pushId);
                PushManager.checkSubScribeTags(context, "YOUR_MEIZU_APP_ID",
                        "YOUR_MEIZU_APP_KEY", pushId);
                // Each label appends at least a comma, so a non-empty set always leaves something
                // to trim. HashSet order is unspecified, so {a, b} may join as "a,b" or as "b,a".
                StringBuilder labelsBuilder = new StringBuilder();
                for (String label : labels) {
                    labelsBuilder.append(StringHandler.format("%s,", label));
                }
                if (labelsBuilder.length() > 0) {
                    try {
                        labelsBuilder.setLength(labelsBuilder.length() - 1);
                        PushManager.subScribeTags(context, "YOUR_MEIZU_APP_ID",
                                "YOUR_MEIZU_APP_KEY", pushId, String.valueOf(labelsBuilder));
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            }
        }
        Log.e(context, status);
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus status) {
        Log.e(context, status);
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus status) {
        if (status != null) {
            String alias = status.getAlias();
            // A null or empty alias keeps the alias stored before, whereas the JPush receiver
            // stores an empty set when the alias is null.
            if (!StringHandler.isEmpty(alias)) {
                SharedPrefsHelper.putValue(
                        "unique_alias",
                        new HashSet<>(Collections.singletonList(alias))
                );
            }
        }
        Log.e(context, status);
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus status) {
        if (status != null) {
            List<SubTagsStatus.Tag> tags = status.getTagList();
            if (tags != null) {
                // Collects every reported tag name, skipping null entries, and replaces
                // "unique_label" with the result. An empty list clears the stored set, while a
                // null list leaves it unchanged.
                Set<String> labels = new HashSet<>();
                for (SubTagsStatus.Tag tag : tags) {
                    if (tag != null) {
                        labels.add(tag.getTagName());
                    }
                }
                SharedPrefsHelper.putValue(
                        "unique_label",
                        labels
                );
            }
        }
        Log.e(context, status);
    }
}
