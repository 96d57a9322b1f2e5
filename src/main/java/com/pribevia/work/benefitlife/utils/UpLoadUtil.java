/*
 * Posts one file as the multipart form field upFile, labelled image/png, to the given URL,
 * blocking the calling thread until the reply's body text is read.
 */
package com.pribevia.work.benefitlife.utils;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 图片上传。
 */
public class UpLoadUtil {

    /**
     * 同步上传，需在子线程调用。返回服务器的回复，失败时返回 ""。
     */
    public static String uploadFile(File file, String url) {
        // A new client on each call, so no connection pool or timeout settings are shared with
        // NetRequest.
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("upFile", file.getName(), RequestBody.create(MediaType.parse("image/png"), file))
                .build();
        Request request = new Request.Builder().url(url).post(body).build();
        // try-with-resources closes the response on every path, including the early return.
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                return response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached on a non-2xx status, a null body or an IOException.
        return "";
    }
}
