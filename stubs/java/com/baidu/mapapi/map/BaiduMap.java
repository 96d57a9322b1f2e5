// Plain stand-in for the Baidu map SDK: lets the app's calls run; no map tiles are drawn.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;
    final List<Overlay> overlays = new ArrayList<>();
    private MapStatusUpdate mapStatus;

    BaiduMap() {
    }

    /** Removes every overlay that was added. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Keeps the overlay built from the options in this map's list and returns it. */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    /** Keeps the update as the map's current status; nothing is moved on screen. */
    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
