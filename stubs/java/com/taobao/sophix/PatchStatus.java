// Plain stand-in for the Sophix hot-fix SDK: lets the app's calls run; there is no patch service, so no patch is ever loaded.
package com.taobao.sophix;

/** Codes passed to PatchLoadStatusListener.onLoad (values are this stand-in's own). */
public final class PatchStatus {
    public static final int CODE_LOAD_SUCCESS = 1;
    public static final int CODE_REQ_NOUPDATE = 6;
    public static final int CODE_LOAD_RELAUNCH = 12;

    private PatchStatus() {
    }
}
