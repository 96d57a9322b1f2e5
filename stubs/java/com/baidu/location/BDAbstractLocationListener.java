// Plain stand-in for the Baidu location SDK: lets the app's calls run; fixes come from the device's LocationManager.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
