/*
 * Wraps an OkHttp ResponseBody so that reading it reports download progress. Type and length pass
 * straight through. source() builds one buffered source on first use and caches it. Each read adds
 * to a running byte count and posts DCallback.onProgress with that count and contentLength to the
 * Android main thread.
 */
package com.pribevia.work.benefitlife.override.api.base;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class ProgressResponseBody extends ResponseBody {

    private BufferedSource mBufferedSource;

    private final String mUri;

    private final DCallback mDCallback;

    private final ResponseBody mResponseBody;

    public ProgressResponseBody(String uri, DCallback callback, ResponseBody responseBody) {
        mDCallback = callback;
        mResponseBody = responseBody;
        mUri = uri;
    }

    @Override
    public MediaType contentType() {
        return mResponseBody.contentType();
    }

    @Override
    public long contentLength() {
        return mResponseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (mBufferedSource == null) {
            mBufferedSource = Okio.buffer(new ForwardingSource(mResponseBody.source()) {

                private long mReady;

                // Each read schedules a post, and the action reads mReady only when it runs, so an
                // update can show a count later than the read that queued it.
                private final Scheduler.Worker mWorker = AndroidSchedulers.mainThread().createWorker();

                private final Action0 mAction0 = new Action0() {

                    @Override
                    public void call() {
                        mDCallback.onProgress(mUri, mReady, TOTAL_LENGTH);
                    }

                };

                private final long TOTAL_LENGTH = contentLength();

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // End of stream returns -1, which adds nothing but still posts one final
                    // update.
                    mReady += -1 == bytesRead ? 0 : bytesRead;
                    if (mDCallback != null) {
                        mWorker.schedule(mAction0);
                    }
                    return bytesRead;
                }

            });
        }
        return mBufferedSource;
    }

}
