// Plain stand-in for the Xiaomi MiPush SDK: lets the app's calls run; no push service.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
}
