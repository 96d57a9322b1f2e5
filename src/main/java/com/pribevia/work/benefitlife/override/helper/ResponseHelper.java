/*
 * Inspects HTTP responses without consuming their bodies. For requests whose URI contains the
 * login path, the body text goes to LoginHelper to store user info. For other requests, the body
 * is parsed as a BaseRespBean, and StatusHandler turns it into a state code. On the main thread of
 * the top activity, code 0 reports a logged-out state and code 1 shows a membership-expired dialog
 * that opens TermValidityActivity. The same response object is always returned.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.app.Activity;
import android.content.Intent;

import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.override.activity.TermValidityActivity;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.base.JsonHelper;
import com.pribevia.work.benefitlife.override.callback.DialogCallback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.widget.VipDialog;

import java.net.URI;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSource;

public final class ResponseHelper {
    private ResponseHelper() {
    }

    public static Response filter(Response response) {
        if (response != null) {
            try {
                ResponseBody body = response.body();
                if (body != null) {
                    BufferedSource source = body.source();
                    // Requesting Long.MAX_VALUE bytes makes the source buffer the entire body in
                    // memory before it is read.
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.buffer();
                    // Reading from a clone leaves the original buffer intact, so whoever reads the
                    // response body later still gets the full content.
                    Buffer clone = buffer.clone();
                    String message = clone.readString(charset(body.contentType()));
                    if (hasLogin(response)) {
                        LoginHelper.storeUserInfo(message);
                    } else {
                        BaseRespBean responseBean = JsonHelper.Companion.parse(message, BaseRespBean.class);
                        if (responseBean != null) {
                            // A negative state means no action. Per the case comments, 0 means the
                            // user is not logged in and 1 means the membership has expired.
                            final int hasValidState = StatusHandler.hasValidState(responseBean);
                            final Activity activity = IntrepidApplication.getTopActivity();
                            if (0 <= hasValidState && activity != null) {
                                // Dialogs and starting an activity must happen on the UI thread,
                                // while this filter may run on another thread.
                                activity.runOnUiThread(() -> {
                                    try {
                                        switch (hasValidState) {
                                            case 0://用户未登录
                                                LoginHelper.notifyStateChanged(0);
                                                break;
                                            case 1://您的会员有效期已到期
                                                VipDialog.showDialog(responseBean.msg, new DialogCallback.SimpleDialogCallback() {
                                                    @Override
                                                    public void onClick(int id, Object... args) {
                                                        try {
                                                            Intent intent = new Intent();
                                                            intent.putExtra("from", "Interceptor");
                                                            intent.setClass(activity, TermValidityActivity.class);
                                                            // Request code 900 lets the top activity recognise
                                                            // the result in onActivityResult, and the "from"
                                                            // extra marks the screen as opened from here.
                                                            activity.startActivityForResult(intent, 900);
                                                        } catch (Throwable e1) {
                                                            Log.e(e1);
                                                        }
                                                    }
                                                });
                                                break;
                                        }
                                    } catch (Throwable e) {
                                        Log.e(e);
                                    }
                                });
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        // Always the same object that came in. The body was only read through a clone, so it is
        // still unread.
        return response;
    }

    /**
     * Uses the charset declared in the content type, falling back to UTF-8 when there is no
     * content type, no charset, or it cannot be parsed.
     */
    public static Charset charset(MediaType contentType) {
        if (contentType != null) {
            try {
                return contentType.charset(Util.UTF_8);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return Util.UTF_8;
    }

    private static boolean hasLogin(Response response) {
        boolean isContains = false;
        if (response != null) {
            try {
                URI url = response.request().url().uri();
                // A plain substring check on the full URI string, so query strings or longer paths
                // that contain LoginHelper.URI also count as login responses.
                isContains = StringHandler.defVal(url).contains(LoginHelper.URI);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return isContains;
    }
}
