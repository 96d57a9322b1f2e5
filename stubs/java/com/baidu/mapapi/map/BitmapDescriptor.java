// Plain stand-in for the Baidu map SDK: lets the app's calls run; no map tiles are drawn.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
