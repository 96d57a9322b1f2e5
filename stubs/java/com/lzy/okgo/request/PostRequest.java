// Stand-in for OkGo 2.x (com.lzy.okgo), written from this app's calls.
package com.lzy.okgo.request;

/** T is the result type the caller names (OkGo.<T>post); it does not change the request. */
public class PostRequest<T> extends BaseBodyRequest<PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }
}
