// Stand-in for OkGo 2.x (com.lzy.okgo), written from this app's calls.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

/** convertSuccess runs on a background thread; onSuccess and onError run on the main thread. */
public abstract class AbsCallback<T> {

    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** call and response are null when the request could not be built; response is null on an I/O failure. */
    public void onError(Call call, Response response, Exception e) {
    }
}
