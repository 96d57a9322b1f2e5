// Plain stand-in for the Sophix hot-fix SDK: lets the app's calls run; there is no patch service, so no patch is ever loaded.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
