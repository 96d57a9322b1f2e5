// Plain stand-in for the Baidu map route SDK: lets the app's calls run; a driving route is the straight leg between the two nodes.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DrivingRouteLine {
    private final RouteNode starting;
    private final RouteNode terminal;
    private final int distance;

    DrivingRouteLine(RouteNode starting, RouteNode terminal, int distance) {
        this.starting = starting;
        this.terminal = terminal;
        this.distance = distance;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    /** The one step of the straight leg; its way points are the two nodes' locations. */
    public List<DrivingStep> getAllStep() {
        return Collections.singletonList(new DrivingStep(Arrays.asList(starting.getLocation(), terminal.getLocation())));
    }

    /** Straight-line length in metres. */
    public int getDistance() {
        return distance;
    }

    public static class DrivingStep {
        private final List<LatLng> wayPoints;

        DrivingStep(List<LatLng> wayPoints) {
            this.wayPoints = wayPoints;
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }
    }
}
