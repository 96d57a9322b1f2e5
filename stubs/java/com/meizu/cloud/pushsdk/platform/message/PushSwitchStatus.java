// Plain stand-in for the Meizu push SDK: lets the app's calls run; no push service.
package com.meizu.cloud.pushsdk.platform.message;

public class PushSwitchStatus {
    private final boolean switchOn;

    public PushSwitchStatus(boolean switchOn) {
        this.switchOn = switchOn;
    }

    @Override
    public String toString() {
        return "PushSwitchStatus{on=" + switchOn + "}";
    }
}
