// Plain stand-in for the iFlytek MSC speech SDK: lets the app's calls run; speaking completes at once, no audio is played.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
