// Plain stand-in for the vivo push SDK: lets the app's calls run; no push service.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
