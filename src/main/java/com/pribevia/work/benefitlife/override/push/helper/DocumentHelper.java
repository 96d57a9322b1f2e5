/*
 * Response pass-through that also writes each parsed API call to a text file under the app's
 * "Android/api/document" media directory. filter parses the response into an ApiBean and hands the
 * file write to the shared thread pool. It returns the original response at once, so the write
 * never delays the caller and its failures are only logged.
 */
package com.pribevia.work.benefitlife.override.push.helper;

import com.google.gson.Gson;
import com.pribevia.work.benefitlife.override.api.bean.origin.ApiBean;
import com.pribevia.work.benefitlife.override.handler.ThreadPool;
import com.pribevia.work.benefitlife.override.helper.FileHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.MediaHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

import okhttp3.Response;

public final class DocumentHelper {

    private DocumentHelper() {}

    public static Response filter(Response response) {
        try {
            // A null bean means nothing is written.
            ApiBean bean = ApiBean.build(response);

            if ( bean != null ) {
                ThreadPool.getInstance().submit(() -> {
                    try {
                        // The file name is built from the uri with "/" replaced by "-" and "?" by
                        // "#", so uri "/a/b?x=1" gives "StoreHome-a-b#x=1.txt". A null uri becomes
                        // "null".
                        File file = generatePath(String.format("%s%s.txt", "StoreHome", String.valueOf(bean.uri).replaceAll("/", "-").replaceAll("\\?", "#")));
                        try(BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
                            // File layout: the uri on the first line, the request body as JSON on
                            // the second, then the raw response text.
                            writer.write(String.format("%s\n", bean.uri));
                            writer.write(String.format("%s\n", new Gson().toJson(bean.body)));
                            writer.write(bean.response);
                            writer.flush();

                            Log.e(file);
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                });
            }

        } catch (Throwable throwable) {
            Log.e(throwable);
        }

        return response;
    }

    /**
     * Base directory from MediaHelper for the "Android" and "api" segments; generatePathDoc
     * appends "/document".
     */
    public static String generatePath() {
        return MediaHelper.generatePath("Android", "api");
    }

    public static String generatePathDoc() {
        return String.format("%s/%s", generatePath(), "document");
    }

    private static File generatePath(String postPath) {
        // The path is passed with a trailing slash after the file name, and FileHelper.verifyFile
        // decides what File that yields.
        return FileHelper.verifyFile(String.format("%s/%s/", generatePathDoc(), postPath));
    }
}
