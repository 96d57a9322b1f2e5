// Plain stand-in for the Baidu map SDK: lets the app's calls run; no map tiles are drawn.
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /** Keeps the resource id only; the image is not decoded. */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
