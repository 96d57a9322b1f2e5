// Plain stand-in for the OPPO (ColorOS mcssdk) push SDK: lets the app's calls run; no push service.
package com.coloros.mcssdk.mode;

public class SubscribeResult {
    private final String content;

    public SubscribeResult(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return content;
    }
}
