/*
 * Response pass-through that peeks at each response body for a push signature and triggers a push
 * report and tag check when it changes. The body is read from a copy of the buffered source, so
 * the returned response can still be consumed normally by the caller.
 */
package com.pribevia.work.benefitlife.override.push.helper;

import com.pribevia.work.benefitlife.override.api.bean.base.JsonHelper;
import com.pribevia.work.benefitlife.override.api.bean.resp.VCRespBean;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;
import com.pribevia.work.benefitlife.override.push.PushHelper;
import com.pribevia.work.benefitlife.override.push.base.ReportHelper;

import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.BufferedSource;

public final class SignatureHelper {

    private SignatureHelper() {}

    public static Response filter(Response response) {
        if ( response != null ) {
            try {
                ResponseBody responseBody = response.body();
                if ( responseBody != null ) {
                    BufferedSource bufferedSource = responseBody.source();
                    // Asks for the whole body to be buffered. Reading a clone of the buffer then
                    // leaves the original bytes in place for later readers.
                    bufferedSource.request(Long.MAX_VALUE);

                    String resp = bufferedSource.buffer().clone().readString(charset(responseBody.contentType()));
                    VCRespBean pushVC = JsonHelper.Companion.parse(resp, VCRespBean.class);

                    if ( pushVC != null ) {
                        // Runs only for a non-empty signature that differs from the stored one.
                        // The stored value is not updated here.
                        if ( PushLocalHelper.hasUpdateLabel(pushVC.pushvc) ) {
                            ReportHelper.pushReport(SharedPrefsHelper.getValue("unique_token"));
                            PushHelper.getInstance().verifyPushTag();
                        }
                    }
                }

            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }

        return response;
    }

    public static Charset charset(MediaType type) {
        try {
            if ( type != null ) {
                return type.charset(Util.UTF_8);
            }

        } catch (Throwable throwable) {
            Log.e(throwable);
        }

        return Util.UTF_8;
    }
}
