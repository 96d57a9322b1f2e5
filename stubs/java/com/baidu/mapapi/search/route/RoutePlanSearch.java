// Plain stand-in for the Baidu map route SDK: lets the app's calls run; a driving route is the straight leg between the two nodes.
package com.baidu.mapapi.search.route;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;

public class RoutePlanSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
        main.removeCallbacksAndMessages(null);
    }

    /** Answers on the main thread with one line from the start node to the end node. */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (option == null) {
            return false;
        }
        final DrivingRouteResult result = new DrivingRouteResult();
        if (option.from != null && option.from.location != null && option.to != null && option.to.location != null) {
            float[] meters = new float[1];
            Location.distanceBetween(option.from.location.latitude, option.from.location.longitude,
                    option.to.location.latitude, option.to.location.longitude, meters);
            result.routeLines = Collections.singletonList(new DrivingRouteLine(
                    new RouteNode(option.from.location), new RouteNode(option.to.location), Math.round(meters[0])));
            result.error = SearchResult.ERRORNO.NO_ERROR;
        } else {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        main.post(() -> {
            if (listener != null) {
                listener.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }
}
