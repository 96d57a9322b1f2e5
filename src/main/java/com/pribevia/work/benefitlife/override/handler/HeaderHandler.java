/*
 * Builds the common HTTP header set from device and app data, and provides an OkHttp interceptor
 * step that merges the session's id, pid and token into form and multipart request bodies before
 * the request proceeds. addHeader copies the map from buildCommonHeader onto a request builder,
 * and buildHeader returns that same map. In addParameter, a session field already in the body
 * keeps its value unless that value is empty, in which case the session value fills it. Session
 * fields absent from the body are appended. Errors are logged and the request still proceeds,
 * unchanged unless the rebuild completed.
 */
package com.pribevia.work.benefitlife.override.handler;

import android.os.Build;

import com.lzy.okgo.request.ProgressRequestBody;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.override.helper.AppHelper;
import com.pribevia.work.benefitlife.override.helper.DeviceHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.SystemHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class HeaderHandler {
    private HeaderHandler() {
        //no instance
    }

    /**
     * 添加头相关
     */
    public static Request.Builder addHeader(final Request.Builder aBuilder) {
        // A new map is built on each call, so the headers carry the current session values.
        final Map<String, String> headers = buildCommonHeader();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            aBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        return aBuilder;
    }

    /**
     * 添加共同参数
     */
    public static Response addParameter(final Interceptor.Chain aChain) throws IOException {
        Request request = aChain.request();
        try {
            final IntrepidApplication app = IntrepidApplication.getInstance();
            // Working set of session parameters. Each one is removed once it is found in the body,
            // so whatever remains at the end is appended.
            final Map<String, String> parameters = new HashMap<String, String>() {
                {
                    put("id", app.getId());
                    put("pid", app.getPid());
                    put("token", app.getToken());
                }
            };
            RequestBody body = request.body();
            if (body instanceof ProgressRequestBody) {
                // The progress-reporting wrapper is unwrapped through its delegate field so that
                // the type checks below see the real form or multipart body.
                body = (RequestBody) SystemHelper.reflect(body, "delegate");
            }
            if (body instanceof FormBody) {
                FormBody oldFB = (FormBody) body;
                FormBody.Builder newFB = new FormBody.Builder();
                // Fields are copied as encoded pairs to keep their original encoding. For example,
                // an empty token field gets the session token, while token=abc is kept and the
                // session token is dropped.
                for (int i = 0; i < oldFB.size(); i++) {
                    final String key = oldFB.encodedName(i);
                    final String value = oldFB.encodedValue(i);
                    // remove returns null for fields that aren't session parameters.
                    String s = parameters.remove(key);
                    if (StringHandler.isEmpty(value)) {
                        newFB.addEncoded(key, StringHandler.defVal(s));
                    } else {
                        newFB.addEncoded(key, value);
                    }
                }
                try {
                    Set<Map.Entry<String, String>> entries = parameters.entrySet();
                    // Session fields missing from the body are appended after the existing fields.
                    for (Map.Entry<String, String> entry : entries) {
                        try {
                            newFB.addEncoded(entry.getKey(), entry.getValue());
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                // Keeps the HTTP method and replaces only the body.
                request = request.newBuilder().method(request.method(), newFB.build()).build();
            } else if (body instanceof MultipartBody) {
                final MultipartBody oldMB = (MultipartBody) body;
                MultipartBody.Builder newMB = new MultipartBody.Builder();
                // Extracts the field name from a part header value, so form-data; name="token"
                // gives token.
                Pattern pattern = Pattern.compile("form-data; name=\"(.*)\"");
                for (MultipartBody.Part part : oldMB.parts()) {
                    String key = null;
                    String value = null;
                    try {
                        Headers headers = part.headers();
                        if (headers != null) {
                            final Set<String> names = headers.names();
                            for (String name : names) {
                                final List<String> headValues = headers.values(name);
                                for (String headValue : headValues) {
                                    final Matcher matcher = pattern.matcher(headValue);
                                    if (matcher.find()) {
                                        String found = matcher.group(1);
                                        if (parameters.containsKey(found)) {
                                            key = found;
                                            break;
                                        }
                                    }
                                }
                            }
                            // 读取匹配到的公共参数当前的值
                            if (key != null) {
                                RequestBody requestBody = part.body();
                                if (requestBody != null) {
                                    // The part body is written into an in-memory buffer to read
                                    // its current text value.
                                    Buffer buffer = new Buffer();
                                    requestBody.writeTo(buffer);
                                    value = buffer.readUtf8();
                                }
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    // Only parts naming a session parameter are changed. An empty one is replaced
                    // by a new form-data part carrying the session value, and any other part is
                    // kept as it was.
                    if (key != null && parameters.containsKey(key)) {
                        String s = parameters.remove(key);
                        if (StringHandler.isEmpty(value)) {
                            newMB.addFormDataPart(key, StringHandler.defVal(s));
                        } else {
                            newMB.addPart(part);
                        }
                    } else {
                        newMB.addPart(part);
                    }
                }
                try {
                    Set<Map.Entry<String, String>> entries = parameters.entrySet();
                    for (Map.Entry<String, String> e : entries) {
                        try {
                            newMB.addFormDataPart(e.getKey(), e.getValue());
                        } catch (Throwable err) {
                            Log.e(err);
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                // Restores the original multipart type, since a new MultipartBody.Builder
                // otherwise defaults to mixed.
                request = request.newBuilder().method(request.method(), newMB.setType(oldMB.type()).build()).build();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // Reached on success and after any caught error. If the error came before the rebuild, the
        // original request proceeds.
        return aChain.proceed(request);
    }

    /**
     * 构建头相关
     */
    public static Map<String, String> buildCommonHeader() {
        Map<String, String> header = new HashMap<>();
        try {
            final IntrepidApplication app = IntrepidApplication.getInstance();
            // Any failure stops the filling, so the map can come back partial, with later keys
            // absent.
            header.put("device-name", DeviceHelper.generateBrandInfo());
            header.put("device-alias", android.os.Build.USER);
            header.put("sdk-version", Build.VERSION.RELEASE);//系统版本
            header.put("device-id", AppHelper.getAppDeviceId());
            header.put("device-os", "Android");
            header.put("app-official", "ok");
            // The signature is computed from the fixed package-name string.
            header.put("signature", StringHandler.md5To16("com.pribevia.work.benefitlife"));
            header.put("app-version-code", StringHandler.format("%s", AppHelper.getAppVersionCode()));
            header.put("app-version-name", AppHelper.getAppVersionName());
            header.put("language", AppHelper.getAppLanguage());
            header.put("id", app.getId());
            header.put("uid", app.getUid());
            header.put("pid", app.getPid());
            header.put("token", app.getToken());
        } catch (Throwable e) {
            Log.e(e);
        }
        return header;
    }

    /**
     * 构建头相关
     */
    public static Map<String, String> buildHeader() {
        return buildCommonHeader();
    }

    /**
     * 超时时间
     */
    public static long getTimeout() {
        // Milliseconds: 60 × 1000 = 60000, which is one minute.
        return 60 * 1000;
    }
}
