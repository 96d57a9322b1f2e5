/*
 * Captures one OkHttp exchange as text: the request path with its query, the request body as a
 * list of strings, and the response body. build reads all three from a Response, and each helper
 * catches its own failures and returns an empty value, so a partly unreadable exchange still
 * yields a bean. build returns null only for a null response or a failure outside the helpers.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import android.text.TextUtils;

import com.lzy.okgo.request.ProgressRequestBody;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.SystemHelper;
import com.pribevia.work.benefitlife.override.push.helper.AppHelper;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public class ApiBean extends BaseBean {

    /**
     * Fetched once, when the class loads. buildBody reads the current id, pid and token from it on
     * every call.
     */
    private final static transient IntrepidApplication mInstance;
    static {
        mInstance = IntrepidApplication.getInstance();
    }

    public final String uri;
    public final List<String> body;
    public final String response;

    public ApiBean(final String uri, final List<String> body, final String response) {
        // toString reflects over static fields too. Without this name it would print the whole
        // application object with every request.
        mExclude.add("mInstance");
        this.uri = uri;
        this.body = body;
        this.response = response;
    }

    /**
     * Builds the uri, body and response in that order from the request attached to the response.
     */
    public static ApiBean build(final Response response, final Object... params) {
        ApiBean bean = null;
        try {
            if (response != null) {
                final Request request = response.request();
                bean = new ApiBean(buildUri(request, params), buildBody(request, params), buildResponse(response, params));
            }
        } catch (Throwable t) {
            Log.e(t);
        }
        return bean;
    }

    private static String buildUri(final Request request, final Object... params) {
        String uri = "";
        try {
            if (request != null) {
                final URI u = request.url().uri();
                uri = u.getPath();
                // URI.getQuery returns the query in decoded form. An empty query appends nothing.
                final String query = u.getQuery();
                if (!TextUtils.isEmpty(query)) {
                    uri += String.format("?%s", query);
                }
                uri = String.valueOf(uri).trim();
            }
        } catch (Throwable t) {
            Log.e(t);
        }
        return uri;
    }

    private static List<String> buildBody(final Request request, final Object... params) {
        final List<String> body = new ArrayList<>();
        try {
            if (request != null) {
                findBody(body, request.body(), params);
                // The moving step only runs when some entries were found.
                if (!body.isEmpty()) {
                    // Move the identity parameters to the end of the list
                    final List<String> priorities = Arrays.asList("id=", "pid=", "token=", String.format("id=%s", mInstance.getId()),
                            String.format("pid=%s", mInstance.getPid()), String.format("token=%s", mInstance.getToken()));
                    // An entry moves only if it equals a priority string exactly. The bare "id="
                    // forms catch empty values, and the formatted forms catch the app's current
                    // values. With id 5 and token t, [token=t, a=1, id=5] becomes [a=1, id=5,
                    // token=t]. List.remove drops only the first match, so a duplicate stays in
                    // place.
                    for (String priority : priorities) {
                        if (body.contains(priority)) {
                           body.remove(priority);
                           body.add(priority);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            Log.e(t);
        }
        return body;
    }

    private static void findBody(final Collection<String> body, final RequestBody requestBody, final Object... params) {
        try {
            if (body != null && requestBody != null) {
                // Each form field becomes "name=value", using the decoded name and value.
                if (requestBody instanceof FormBody) {
                    final FormBody formBody = (FormBody) requestBody;
                    for (int i = 0; i < formBody.size(); i++) {
                        body.add(String.format("%s=%s", formBody.name(i), formBody.value(i)));
                    }
                } else if (requestBody instanceof MultipartBody) {
                    final MultipartBody multipartBody = (MultipartBody) requestBody;
                    for (MultipartBody.Part part : multipartBody.parts()) {
                        // Each multipart part is added as String.valueOf(part).
                        body.add(String.valueOf(part));
                    }
                } else if (requestBody instanceof ProgressRequestBody) {
                    // Wrapping bodies are unwrapped by reading their "delegate" field through
                    // SystemHelper.reflect and recursing. If that read yields null, the null check
                    // in the recursive call ends the walk.
                    findBody(body, (RequestBody) SystemHelper.reflect(requestBody, FIELD_NAME), params);
                } else if (StringHandler.contains(requestBody.getClass().getCanonicalName(), KEYWORDS)) {
                    findBody(body, (RequestBody) SystemHelper.reflect(requestBody, FIELD_NAME), params);
                }
            }
        } catch (Throwable t) {
            Log.e(t);
        }
    }

    private final static String FIELD_NAME = "delegate";
    private final static String KEYWORDS = "ContentTypeOverridingRequestBody";

    private static String buildResponse(final Response response, final Object... params) {
        String text = "";
        try {
            if (response != null) {
                final ResponseBody body = response.body();
                if (body != null) {
                    final BufferedSource source = body.source();
                    // Buffers the entire body before reading.
                    source.request(Long.MAX_VALUE);
                    // Reads from a clone of the buffer so the original bytes stay unconsumed for
                    // whoever reads the response next. The charset comes from the body's content
                    // type via AppHelper.
                    text = source.buffer().clone().readString(AppHelper.charset(body.contentType())).trim();
                }
            }
        } catch (Throwable t) {
            Log.e(t);
        }
        return text;
    }
}
