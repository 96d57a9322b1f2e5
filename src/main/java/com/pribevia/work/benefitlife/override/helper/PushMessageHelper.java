/*
 * Parses a push message body as a JSON object whose values are strings, then looks up its "param"
 * entry. Any failure while parsing, such as malformed JSON, is caught and logged rather than
 * thrown to the caller.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pribevia.work.benefitlife.override.handler.StringHandler;

import java.util.Map;

public final class PushMessageHelper {

    private PushMessageHelper() {
    }

    public static void handleMessage(Context context, String message) {
        try {
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds a
            // Map<String, String> instead of a raw map. Gson yields null for a null or empty
            // message, which is why the map is checked next.
            Map<String, String> map = new Gson().fromJson(message, new TypeToken<Map<String, String>>() {
            }.getType());
            if (map != null) {
                String param = map.get("param");
                if (!StringHandler.isEmpty(param)) {

                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

}
