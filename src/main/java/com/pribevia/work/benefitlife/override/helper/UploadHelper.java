/*
 * Sends multipart POST requests through OkGo. Text fields and file lists from the given maps go
 * into one request, which RequestHelper.execute runs with the caller's callback. uploadImage
 * targets the image-upload path on the server address built by ServerHelperP1. Errors while
 * building or starting the request are logged and, when a callback is given, passed to its
 * onFailure.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.resp.UploadRespBean;
import com.pribevia.work.benefitlife.override.callback.Callback;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 文件上传 (multipart)
 */
public final class UploadHelper {
    // 图片上传接口
    private static final String IMAGE_URI = "/Shopplus/Agentimg/uploadPic";

    private UploadHelper() {
    }

    /**
     * 上传文件
     *
     * @param url    地址
     * @param tag    请求标记
     * @param params 文本参数
     * @param files  文件参数 {参数名: 文件}
     */
    public static void upload(String url, Context tag, Map<String, String> params, Map<String, List<File>> files, Callback<UploadRespBean, Throwable> callback) {
        try {
            // tag(tag) groups the request under the caller's context so it can be cancelled by
            // tag.
            PostRequest<UploadRespBean> request = OkGo.<UploadRespBean>post(url).tag(tag);
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    request.params(entry.getKey(), entry.getValue());
                }
            }
            if (files != null) {
                for (Map.Entry<String, List<File>> entry : files.entrySet()) {
                    // One key may carry several files; all of them are added under that same
                    // parameter name.
                    request.addFileParams(entry.getKey(), entry.getValue());
                }
            }
            RequestHelper.execute(request, callback);
        } catch (Throwable e) {
            Log.e(e);
            if (callback != null) {
                callback.onFailure(e);
            }
        }
    }

    /**
     * 上传图片
     */
    public static void uploadImage(Context tag, Map<String, String> params, Map<String, List<File>> files, Callback<UploadRespBean, Throwable> callback) {
        upload(ServerHelperP1.buildServer(IMAGE_URI), tag, params, files, callback);
    }
}
