/*
 * Listener for a download's lifecycle: start, progress with current and maximum counts, success
 * with the origin URL and local path, and failure.
 */
package com.pribevia.work.benefitlife.override.api.base;

public interface DCallback {
    abstract void onStart(String url);
    abstract int onProgress(String url, long cur, long max);
    abstract void onSuccess(String origin, String path);
    abstract void onFailure(String url, Throwable e);
    
    /**
     * Empty defaults, so callers override only what they need.
     */
    class SimpleDCallback implements DCallback {
        @Override public void onStart(String url) { }
        @Override public int onProgress(String url, long cur, long max) { return 0; }
        @Override public void onSuccess(String origin, String path) { }
        @Override public void onFailure(String url, Throwable e) { }
    }
}
