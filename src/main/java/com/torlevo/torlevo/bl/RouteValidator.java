/*
 * Keeps one shared route as lists of points, one list per layer, along with the direction
 * waypoints that have not been given yet. init replaces both. isInRoute tests each fix against
 * every path and carries an off-route flag from one call to the next, so a return to the route is
 * reported only once. getDirection gives out, and takes away, the nearest pending direction.
 * clearData resets everything, and init always calls it first.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;
import android.location.Location;

import com.appspot.brilliant_will_93906.offroadApi.model.Coordinate;
import com.appspot.brilliant_will_93906.offroadApi.model.Layer;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.appspot.brilliant_will_93906.offroadApi.model.TrackLayers;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.SphericalUtil;
import com.torlevo.torlevo.common.RouteValidatorResponse;
import com.torlevo.torlevo.common.RouteValidatorResponse.IsInRouteState;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the route being followed and tells, for each fix, whether it is on the route, off it, or
 * back on it after being off. Also hands out the route's turn directions as they come near.
 * Filled on a background task and read from the route check service, so every method is
 * synchronized.
 */
public class RouteValidator {
    /**
     * A fix farther than this from every segment of the route is off the route.
     */
    public static final double OFF_ROUTE_METERS = 50;
    /**
     * A direction is given once, when a fix comes within this distance of it.
     */
    public static final double DIRECTION_METERS = 100;

    /**
     * Made lazily under the class lock by getInstance; all callers share this one route.
     */
    private static RouteValidator instance;

    public static synchronized RouteValidator getInstance(Context context) {
        if (instance == null) {
            instance = new RouteValidator();
        }
        return instance;
    }

    private final List<List<LatLng>> paths = new ArrayList<>();
    // Directions not given yet; each one is removed when it is handed out.
    private final List<MapItem> directions = new ArrayList<>();
    /**
     * Set by the first fix off the route and cleared by the first fix back on it, which is what
     * lets isInRoute tell YesAgain from Yes.
     */
    private boolean offRoute;

    private RouteValidator() {
    }

    /**
     * Replaces the route by the layers' paths and the direction items among the waypoints (map
     * item types starting with "Direction"); both may be null.
     */
    public synchronized void init(TrackLayers trackLayers, List<MapItem> waypoints) {
        // Clearing first means a call with null layers and null waypoints leaves no route, so
        // isInRoute answers Yes to every fix.
        clearData();
        if (trackLayers != null && trackLayers.getLayers() != null) {
            for (Layer layer : trackLayers.getLayers()) {
                // Null layers and layers without a path are skipped, and so are coordinates
                // missing a latitude or longitude; a layer left with no points adds no path.
                if (layer == null || layer.getPath() == null) continue;
                List<LatLng> path = new ArrayList<>();
                for (Coordinate c : layer.getPath()) {
                    if (c != null && c.getLatitude() != null && c.getLongitude() != null) {
                        path.add(new LatLng(c.getLatitude(), c.getLongitude()));
                    }
                }
                if (!path.isEmpty()) paths.add(path);
            }
        }
        if (waypoints != null) {
            for (MapItem item : waypoints) {
                // Only items whose point has both a latitude and a longitude are kept, so
                // getDirection can read their points without checking for nulls.
                if (item != null && item.getPoint() != null && item.getPoint().getLatitude() != null
                        && item.getPoint().getLongitude() != null
                        && item.getMapItemType() != null && item.getMapItemType().startsWith("Direction")) {
                    directions.add(item);
                }
            }
        }
    }

    /**
     * Yes while on the route (also when no route is set or the fix is null), No for each fix off
     * it, and YesAgain for the first fix back on it.
     */
    public synchronized RouteValidatorResponse isInRoute(Location location) {
        // With no route at all every fix counts as on the route.
        if (location == null || paths.isEmpty()) {
            return new RouteValidatorResponse(IsInRouteState.Yes);
        }
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        boolean onRoute = false;
        for (List<LatLng> path : paths) {
            // Geodesic test with OFF_ROUTE_METERS of tolerance; being near any one path is enough.
            // For example, fixes that go on, off, off, on, on give Yes, No, No, YesAgain, Yes.
            if (PolyUtil.isLocationOnPath(point, path, true, OFF_ROUTE_METERS)) {
                onRoute = true;
                break;
            }
        }
        // Every fix off the route answers No, not just the first one.
        if (!onRoute) {
            offRoute = true;
            return new RouteValidatorResponse(IsInRouteState.No);
        }
        if (offRoute) {
            offRoute = false;
            return new RouteValidatorResponse(IsInRouteState.YesAgain);
        }
        return new RouteValidatorResponse(IsInRouteState.Yes);
    }

    /**
     * The nearest direction within DIRECTION_METERS that was not given yet, or null. A direction
     * returned here is not returned again until the route is set anew.
     */
    public synchronized MapItem getDirection(Location location) {
        if (location == null) return null;
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        int nearest = -1;
        // Starting the best distance at DIRECTION_METERS means only directions at or within 100 m
        // can win, and one exactly 100 m away still counts.
        double nearestDistance = DIRECTION_METERS;
        for (int i = 0; i < directions.size(); i++) {
            MapItem item = directions.get(i);
            double distance = SphericalUtil.computeDistanceBetween(point,
                    new LatLng(item.getPoint().getLatitude(), item.getPoint().getLongitude()));
            // Because the test is <=, a later direction at the same distance replaces an earlier
            // one. With pending directions at 80 m and 40 m, the 40 m one is returned.
            if (distance <= nearestDistance) {
                nearest = i;
                nearestDistance = distance;
            }
        }
        // Taking the direction out of the list is what keeps it from being given twice; the 80 m
        // one from the example is still pending for later fixes.
        return nearest == -1 ? null : directions.remove(nearest);
    }

    /**
     * Also clears offRoute, so a new route never opens with YesAgain.
     */
    public synchronized void clearData() {
        paths.clear();
        directions.clear();
        offRoute = false;
    }
}
