// Stand-in for OkGo 2.x (com.lzy.okgo), written from this app's calls.
package com.lzy.okgo.cookie.store;

import okhttp3.CookieJar;

/** A cookie store is used directly as the client's CookieJar. */
public interface CookieStore extends CookieJar {
}
