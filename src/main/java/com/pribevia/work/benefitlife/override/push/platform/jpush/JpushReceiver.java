/*
 * Handles JPush operation results by logging them and, for successful alias and tag results,
 * saving the current alias and tag sets to SharedPreferences under "unique_alias" and
 * "unique_label". MeiZuReceiver reads and writes the same keys, so the two platforms share this
 * stored state.
 */
package com.pribevia.work.benefitlife.override.push.platform.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;

import java.util.Collections;
import java.util.HashSet;

/**
 * 极光推送接收器
 *
 */
public class JpushReceiver extends JPushMessageReceiver {

    /**
     * JPush uses this error code for a successful operation; only results that carry it are
     * persisted.
     */
    public static final int CODE_0 = 0;

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage message) {
        super.onAliasOperatorResult(context, message);
        // Logs the stored alias and label sets as they were before this result is applied, falling
        // back to empty sets when nothing has been saved yet.
        Log.e(StringHandler.format("AL %s -> %s",
                // 自身别名
                SharedPrefsHelper.getValue(
                        "unique_alias",
                        new HashSet<String>()
                ),
                // 自身标签
                SharedPrefsHelper.getValue(
                        "unique_label",
                        new HashSet<String>()
                )
        ));
        // A failed result, or an alias result under any sequence other than -1, leaves
        // "unique_alias" untouched. A successful result with a null alias clears the stored value
        // to an empty set.
        if (message != null && message.getErrorCode() == CODE_0 &&
                -1 == message.getSequence()) {
            String alias = message.getAlias();
            // 保存自身别名到 SP
            SharedPrefsHelper.putValue(
                    "unique_alias",
                    ((alias == null) ?
                            Collections.<String>emptySet() :
                            new HashSet<>(Collections.singletonList(alias))
                    )
            );
        }
        // 日志记录
        Log.e(context, message);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage message) {
        super.onTagOperatorResult(context, message);
        Log.e(StringHandler.format("AL %s -> %s",
                // 自身别名
                SharedPrefsHelper.getValue(
                        "unique_alias",
                        new HashSet<String>()
                ),
                // 自身标签
                SharedPrefsHelper.getValue(
                        "unique_label",
                        new HashSet<String>()
                )
        ));
        // Sequence 0 is shared by setTags and getAllTags, so a successful result from either
        // overwrites "unique_label"; deleteTags uses sequence 1.
        if (message != null && message.getErrorCode() == CODE_0
                && message.getSequence() == 0) {
            // The returned tag set replaces the previous value instead of being merged into it; a
            // null set is stored as an empty set.
            SharedPrefsHelper.putValue(
                    "unique_label",
                    (message.getTags() == null) ? Collections.<String>emptySet() : message.getTags()
            );
        }
        // 日志记录
        Log.e(context, message);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        // Tag-check results and mobile-number results are only logged; nothing is stored for them.
        super.onCheckTagOperatorResult(context, message);
        // 日志记录
        Log.e(context, message);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        super.onMobileNumberOperatorResult(context, message);
        // 日志记录
        Log.e(context, message);
    }
}
