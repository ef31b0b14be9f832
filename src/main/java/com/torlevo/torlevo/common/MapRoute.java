/*
 * Holds what printTrackOnMap drew for one route so the route can be hidden or removed later.
 * zoomChanged shows or hides the direction markers for a zoom level, and clear takes all polylines
 * and markers off the map. Both methods work on the lists passed to the constructor. After clear,
 * those lists are empty, so calling either method again does nothing.
 */
package com.torlevo.torlevo.common;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.maps.android.collections.MarkerManager;

import java.util.List;

/**
 * A route drawn on the map by MapUtils.printTrackOnMap: its lines and its direction markers.
 * Direction markers show only from directionsMinZoom on (a negative value: at every zoom).
 */
public class MapRoute {

    private final List<Polyline> polylines;
    private final List<Marker> directionMarkers;
    private final MarkerManager.Collection markerCollection;
    private final LatLngBounds bounds;
    private final double directionsMinZoom;

    public MapRoute(List<Polyline> polylines, List<Marker> directionMarkers, MarkerManager.Collection markerCollection,
                    LatLngBounds bounds, double directionsMinZoom) {
        this.polylines = polylines;
        this.directionMarkers = directionMarkers;
        this.markerCollection = markerCollection;
        this.bounds = bounds;
        this.directionsMinZoom = directionsMinZoom;
    }

    /**
     * The area the route covers; null for a route without points.
     */
    public LatLngBounds getBounds() {
        return bounds;
    }

    public void clear() {
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();
        for (Marker marker : directionMarkers) {
            // Markers added through a MarkerManager.Collection are removed through it, so the
            // collection drops them too; without a collection, each marker is removed from the map
            // directly.
            if (markerCollection != null) {
                markerCollection.remove(marker);
            } else {
                marker.remove();
            }
        }
        directionMarkers.clear();
    }

    public void zoomChanged(int zoom) {
        // Example: with directionsMinZoom 14.5, zoom 14 hides the markers and zoom 15 shows them;
        // -1 shows them at every zoom.
        boolean visible = directionsMinZoom < 0 || zoom >= directionsMinZoom;
        for (Marker marker : directionMarkers) {
            marker.setVisible(visible);
        }
    }
}
