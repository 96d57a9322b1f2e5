/*
 * Builds notification data from JSON. notificationPay writes title and content into a JSON string,
 * using title for both ticker and title. It then parses that string through json2NotificationBean.
 * That method fills the inherited androidAddress with MultipleFunctionActivity's canonical name
 * when the parsed value is empty.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.activity.MultipleFunctionActivity;
import com.pribevia.work.benefitlife.override.api.bean.base.JsonHelper;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;

public class NotificationBean extends ParameterBean {

    public int isSound = -1;
    public String title;
    public String ticker;
    public String content;
    public String icon = String.valueOf(R.mipmap.icon);

    public static NotificationBean notificationPay(String title, String content) {
        return json2NotificationBean(StringHandler.format("{\"ticker\":\"%s\",\"title\":\"%s\",\"content\":\"%s\"}", title, title, content));
    }

    public static NotificationBean json2NotificationBean(String json) {
        NotificationBean mNotificationBean = null;
        try {
            if (!StringHandler.isEmpty(json)) {
                mNotificationBean = JsonHelper.Companion.parse(json, NotificationBean.class);
                // The null check covers a parse that yields nothing; an empty address is replaced
                // so a parsed bean carries an activity name.
                if (null != mNotificationBean && StringHandler.isEmpty(mNotificationBean.androidAddress)) {
                    //如果安卓地址为空则默认为“MultipleFunctionActivity”
                    mNotificationBean.androidAddress = MultipleFunctionActivity.class.getCanonicalName();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // Null when json is empty or parsing fails; errors are only logged.
        return mNotificationBean;
    }

}
