package com.pribevia.work.benefitlife.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one driving route on a BaiduMap: a marker at the start, a marker at the terminal and a
 * polyline through the route's points. Subclasses choose the marker icons and the line colour.
 */
public class DrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {

    /** Route line width in pixels. */
    private static final int LINE_WIDTH = 10;

    protected final BaiduMap mBaiduMap;
    private DrivingRouteLine mRouteLine;
    private final List<Overlay> mOverlays = new ArrayList<>();
    /** Points of the drawn route, start first. */
    private final List<LatLng> mPoints = new ArrayList<>();

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine routeLine) {
        this.mRouteLine = routeLine;
    }

    /** Icon of the start marker; null leaves the map's default. */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /** Icon of the terminal marker; null leaves the map's default. */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /** ARGB colour of the route line. */
    public int getLineColor() {
        return 0xFF3A6CF0;
    }

    /** Replaces whatever this overlay drew before with the current route. */
    public final void addToMap() {
        removeFromMap();
        if (mBaiduMap == null || mRouteLine == null) {
            return;
        }
        LatLng start = locationOf(mRouteLine.getStarting());
        LatLng terminal = locationOf(mRouteLine.getTerminal());
        if (start != null) {
            add(new MarkerOptions().position(start).icon(getStartMarker()));
            mPoints.add(start);
        }
        List<DrivingRouteLine.DrivingStep> steps = mRouteLine.getAllStep();
        if (steps != null) {
            for (DrivingRouteLine.DrivingStep step : steps) {
                if (step != null && step.getWayPoints() != null) {
                    mPoints.addAll(step.getWayPoints());
                }
            }
        }
        if (terminal != null) {
            add(new MarkerOptions().position(terminal).icon(getTerminalMarker()));
            mPoints.add(terminal);
        }
        if (mPoints.size() >= 2) {
            add(new PolylineOptions().points(mPoints).color(getLineColor()).width(LINE_WIDTH));
        }
    }

    /** Removes only the overlays this object added. */
    public final void removeFromMap() {
        for (Overlay overlay : mOverlays) {
            overlay.remove();
        }
        mOverlays.clear();
        mPoints.clear();
    }

    /** Moves the map so that every point of the drawn route is in view. */
    public void zoomToSpan() {
        if (mBaiduMap == null || mPoints.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : mPoints) {
            builder.include(point);
        }
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    /** Consumes taps on this route's own markers and lets any other marker through. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return mOverlays.contains(marker);
    }

    private void add(OverlayOptions options) {
        mOverlays.add(mBaiduMap.addOverlay(options));
    }

    private static LatLng locationOf(RouteNode node) {
        return node == null ? null : node.getLocation();
    }
}
