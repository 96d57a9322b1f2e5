/*
 * Runs an OkGo request and turns the string body into the type that the callback's class declares.
 * On success, generate reflects on the callback's concrete class: first the type argument of its
 * first generic interface, then that of its generic superclass, falling back to String. It then
 * either passes the raw body or parses it with Gson. Parse failures and transport errors both
 * reach callback.onFailure.
 */
package com.pribevia.work.benefitlife.override.api;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public final class RequestHelper {
    
    private RequestHelper() { }
    
    /**
     * A null request is ignored and no callback fires.
     */
    public static <A extends BaseRequest<A>, T, I> void execute(BaseRequest<A> request, Callback<T, I> callback) {
        if(null != request) {
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String body, Call call, Response response) {
                    try {
                        if(null != callback) {
                            try {
                                // getClass() gives the concrete, often anonymous, subclass whose
                                // generic declaration still names T at runtime.
                                callback.onSuccessful(RequestHelper.generate(callback.getClass(), body));
                            } catch (Throwable e) {
                                callback.onFailure((I) e); Log.e(e);
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
                
                @Override
                public void onError(Call call, Response response, Exception e) {
                    try {
                        // StringCallback's own error handling runs first; if it throws, the
                        // callback is still notified unless logging that error also fails.
                        super.onError(call, response, e);
                    } catch (Throwable t) {
                        try { Log.e(t); } catch (Throwable te) { Log.e(te); return; }
                    }
                    try {
                        if(null != callback) {
                            callback.onFailure((I) e);
                        }
                    } catch (Throwable t) {
                        Log.e(t);
                    }
                }
            });
        }
    }

    /**
     * Example: for a callback declared as Callback<User, E>, the User class is loaded and the body
     * parsed with Gson; if the lookup yields String, the body is returned unchanged.
     */
    public static <T> T generate(Class<?> clazz, String json) throws Throwable {
        Class<T> cls = (Class<T>) Class.forName(findClassName(clazz));
        return String.class == cls ? (T) json : fromJson(cls, json);
    }
    
    private static <T> T fromJson(Class<T> clazz, String json) {
        return new Gson().fromJson(json, clazz);
    }
    
    private static String findClassName(Class<?> clazz) {
        String cls = null;
        try {
            if(null != clazz) {
                try {
                    cls = getGenericInterfaces(clazz);
                    if(StringHandler.isEmpty(cls)) {
                        cls = getGenericSuperclass(clazz);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
            if(StringHandler.isEmpty(cls)) {
                cls = String.class.getCanonicalName();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return cls;
    }
    
    private static String getGenericSuperclass(Class<?> clazz) {
        String name = null;
        try {
            if(null != clazz) {
                Type superclass = clazz.getGenericSuperclass();
                name = getClassName(superclass);
            }
        } catch (Throwable e) {Log.e(e);}
        return name;
    }
    
    private static String getGenericInterfaces(Class<?> clazz) {
        String name = null;
        try {
            if(null != clazz) {
                // Only the first interface is examined; a class with none throws here, the error
                // is logged and null is returned.
                Type firstInterface = clazz.getGenericInterfaces()[0];
                name = getClassName(firstInterface);
            }
        } catch (Throwable e) {Log.e(e);}
        return name;
    }
    
    private static String getClassName(Type type) {
        String clsName = null;
        try {
            if(null != type) {
                // A parameterized type uses its first argument, which must be a plain Class; any
                // other type's text, like "class a.B", has "class" removed and is trimmed.
                clsName = type instanceof ParameterizedType
                        ? ((Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0]).getName()
                        : StringHandler.trim(StringHandler.reduce(String.valueOf(type), "class"));
            }
        } catch (Throwable e) {Log.e(e);}
        return clsName;
    }

}
