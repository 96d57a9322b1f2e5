package com.pribevia.work.benefitlife.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.pribevia.work.benefitlife.R;

/**
 * The app's route look for MapActivity: the start (this device's position) and the terminal (the
 * order's address) get the app's own icons, and the line is drawn in the app's main colour.
 */
public class MyDrivingRouteOverlay extends DrivingRouteOverlay {

    /** Same value as @color/colorMain; the overlay has no Context to read it from. */
    private static final int LINE_COLOR = 0xFF1E88E5;

    public MyDrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    @Override
    public BitmapDescriptor getStartMarker() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.icon_sender);
    }

    @Override
    public BitmapDescriptor getTerminalMarker() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.icon_home);
    }

    @Override
    public int getLineColor() {
        return LINE_COLOR;
    }
}
