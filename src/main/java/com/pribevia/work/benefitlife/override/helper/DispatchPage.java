/*
 * Opens a target named by a path in a parameter bean. A method path is invoked reflectively with
 * the parameter map's values as arguments. An Activity, Service or BroadcastReceiver class is
 * reached through an Intent that carries the map entries as extras. The advertise-bean overload
 * first copies its id or link into that map, then hands off to the general overload. getOpenType
 * picks the route, checking for a method before loading a class, and failures are logged and
 * reported as false.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pribevia.work.benefitlife.override.api.bean.origin.AdvertiseArrBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ParameterBean;
import com.pribevia.work.benefitlife.override.handler.StringHandler;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * desc:  调度控制页面
 */
public final class DispatchPage {

    private DispatchPage() {
    }

    /**
     * Route codes returned by getOpenType; TYPE_UNKNOWN makes dispatch return false.
     */
    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_ACTIVITY = 0;
    public static final int TYPE_SERVICE = 1;
    public static final int TYPE_BROADCAST = 2;
    public static final int TYPE_METHOD = 3;

    public static boolean dispatchPage(Context context, AdvertiseArrBean param, String... items) {
        if (context == null || param == null) return false;
        try {
            if (param.androidParam == null) {
                // Created here so the puts below cannot fail on a null map; this mutates the
                // caller's bean.
                param.androidParam = new HashMap<>();
            }
            // With "0", the id goes under key "id", using the lower-case field and falling back to
            // Id when it is empty; with "1", htmlLink goes under "url"; any other value adds
            // nothing.
            String isHtml = StringHandler.defVal(param.is_html);
            switch (isHtml) {
                case "0": {
                    String compat = StringHandler.isEmpty(param.id) ? param.Id : param.id;
                    if (!StringHandler.isEmpty(compat)) {
                        param.androidParam.put("id", compat);
                    }
                }
                break;
                case "1": {
                    param.androidParam.put("url", param.htmlLink);
                }
                break;
                default:
                    break;
            }
            // The cast selects the ParameterBean overload rather than recursing into this one.
            return DispatchPage.dispatchPage(context, (ParameterBean) param, items);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return false;
    }

    public static boolean dispatchPage(Context context, ParameterBean param, String... items) {
        if (context == null || param == null) return false;
        try {
            String path = StringHandler.trim(param.androidAddress);
            if (StringHandler.isEmpty(path)) return false;
            int type = getOpenType(path);
            if (TYPE_METHOD == type) {
                Map<String, Object> extra = param.androidParam;
                // Arguments are the map's values in its iteration order; the keys are dropped.
                SystemHelper.invoke(path, extra == null ? new Object[0] : extra.values().toArray());
                return true;
            } else {
                Intent intent = new Intent();
                Class<?> cls = Class.forName(path);
                String flag = "dispatch_page";
                // The first optional item, if given, becomes the "from" extra; otherwise
                // "dispatch_page" is sent.
                if (items != null && items.length != 0) {
                    flag = String.valueOf(items[0]);
                }
                intent.putExtra("from", flag);

                Map<String, Object> extra = param.androidParam;
                if (extra != null && !extra.isEmpty()) {
                    for (Map.Entry<String, Object> entry : extra.entrySet()) {
                        try {
                            // A value that is not Serializable fails only its own entry, which is
                            // logged and skipped.
                            intent.putExtra(entry.getKey(), (Serializable) entry.getValue());
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                    }
                }

                switch (type) {
                    case TYPE_ACTIVITY: {
                        // NEW_TASK lets a non-Activity context start the Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(context, cls);
                        // A non-empty result from findResult switches to startActivityForResult
                        // with its second element as the request code; if the context is not an
                        // Activity nothing starts, yet true is still returned.
                        Object[] results = StringHandler.findResult(items);
                        if (results.length == 0) {
                            context.startActivity(intent);
                        } else {
                            if (context instanceof Activity) {
                                String key = String.valueOf(results[1]);
                                ((Activity) context).startActivityForResult(intent, NumberHelper.getInteger(key));
                            }
                        }
                    }
                    break;
                    case TYPE_SERVICE: {
                        // force = "1" starts the service even when it is already running
                        String force = IntentHelper.getValue(intent, "force");
                        if (!TextUtils.equals("1", force)) {
                            // Without force, an already running service is skipped, and dispatch
                            // still reports true.
                            if (SystemHelper.hasAppService(cls.getCanonicalName())) {
                                break;
                            }
                        }

                        intent.setClass(context, cls);
                        context.startService(intent);
                    }
                    break;
                    case TYPE_BROADCAST: {
                        // An "action" extra becomes the Intent's action and is removed so it is
                        // not also delivered as an extra.
                        String action = IntentHelper.getValue(intent, "action");
                        if (!StringHandler.isEmpty(action)) {
                            intent.setAction(action);
                            intent.removeExtra("action");
                        }
                        context.sendBroadcast(intent);
                    }
                    break;
                    default:
                        return false;
                }
                return true;
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return false;
    }


    public static int getOpenType(String path) {
        // Any path hasMethod accepts is routed as a method before a class lookup is tried.
        if (SystemHelper.hasMethod(path)) {
            return TYPE_METHOD;
        }
        try {
            Class<?> cls = Class.forName(path);
            if (SystemHelper.hasSubclass(Activity.class, cls)) {
                return TYPE_ACTIVITY;
            } else if (SystemHelper.hasSubclass(Service.class, cls)) {
                return TYPE_SERVICE;
            } else if (SystemHelper.hasSubclass(BroadcastReceiver.class, cls)) {
                return TYPE_BROADCAST;
            }
        } catch (Throwable e) {
            // A class that cannot be loaded, or matches none of the three supertypes, yields
            // TYPE_UNKNOWN.
            Log.e(e.toString());
        }
        return TYPE_UNKNOWN;
    }
}
