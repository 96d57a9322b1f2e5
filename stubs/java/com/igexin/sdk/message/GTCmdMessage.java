// Plain stand-in for the Getui push SDK: lets the app's calls run; no push service.
package com.igexin.sdk.message;

/** Result of a bindAlias/unBindAlias/setTag call: the action, what it was given, and 0 for success. */
public class GTCmdMessage {
    private final String action;
    private final String content;
    private final int code;

    public GTCmdMessage(String action, String content, int code) {
        this.action = action;
        this.content = content;
        this.code = code;
    }

    @Override
    public String toString() {
        return "GTCmdMessage{action=" + action + ", content=" + content + ", code=" + code + "}";
    }
}
