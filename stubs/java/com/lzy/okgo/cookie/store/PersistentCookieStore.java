// Stand-in for OkGo 2.x (com.lzy.okgo), written from this app's calls.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/** Keeps cookies per host in memory and in SharedPreferences of the Application given to OkGo.init. */
public class PersistentCookieStore implements CookieStore {

    private static final String PREFS = "okgo_cookie";

    private final Map<String, Map<String, Cookie>> cookies = new LinkedHashMap<>();
    private final SharedPreferences prefs;

    public PersistentCookieStore() {
        Context context = OkGo.getContext();
        // Without an Application given to OkGo.init, prefs stays null and this store keeps cookies
        // only in memory; OkGo's own getContext throws when init has not run.
        prefs = context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs != null) {
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                if (!(entry.getValue() instanceof Set)) continue;
                // Each saved cookie is read back by parsing its Set-Cookie text against an https
                // URL built from the host key, whereas OkGo's store writes each cookie as an
                // encoded serialized object.
                HttpUrl url = HttpUrl.parse("https://" + entry.getKey() + "/");
                if (url == null) continue;
                Map<String, Cookie> hostCookies = new LinkedHashMap<>();
                for (Object text : (Set<?>) entry.getValue()) {
                    Cookie cookie = Cookie.parse(url, String.valueOf(text));
                    if (cookie != null) hostCookies.put(key(cookie), cookie);
                }
                cookies.put(entry.getKey(), hostCookies);
            }
        }
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies == null) {
            hostCookies = new LinkedHashMap<>();
            cookies.put(url.host(), hostCookies);
        }
        for (Cookie cookie : list) {
            hostCookies.put(key(cookie), cookie);
        }
        removeExpired(hostCookies);
        persist(url.host(), hostCookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies != null) {
            if (removeExpired(hostCookies)) persist(url.host(), hostCookies);
            for (Cookie cookie : hostCookies.values()) {
                if (cookie.matches(url)) result.add(cookie);
            }
        }
        return result;
    }

    private static boolean removeExpired(Map<String, Cookie> hostCookies) {
        boolean changed = false;
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = hostCookies.values().iterator(); it.hasNext(); ) {
            if (it.next().expiresAt() < now) {
                it.remove();
                changed = true;
            }
        }
        return changed;
    }

    private void persist(String host, Map<String, Cookie> hostCookies) {
        if (prefs == null) return;
        Set<String> texts = new HashSet<>();
        for (Cookie cookie : hostCookies.values()) {
            texts.add(cookie.toString());
        }
        prefs.edit().putStringSet(host, texts).apply();
    }
}
