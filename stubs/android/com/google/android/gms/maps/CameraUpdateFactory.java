// Stand-in for Google Play services (not available here): camera changes computed on the stand-in map's
// Web Mercator projection (see Projection).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate((from, width, height) -> cameraPosition);
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((from, width, height) -> CameraPosition.builder(from).target(latLng).build());
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((from, width, height) -> CameraPosition.builder(from).target(latLng).zoom(zoom).build());
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((from, width, height) -> CameraPosition.builder(from).zoom(zoom).build());
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate((from, width, height) -> CameraPosition.builder(from).zoom(from.zoom + 1).build());
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate((from, width, height) -> CameraPosition.builder(from).zoom(from.zoom - 1).build());
    }

    /** Centres the bounds and takes the largest zoom that shows them inside the padding; bearing and tilt 0. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        // A view with zero width or height still gives a zoom here, fitted to a 1-pixel span. The
        // real SDK instead throws IllegalStateException when the map has not been laid out yet.
        return new CameraUpdate((from, width, height) -> {
            double west = bounds.southwest.longitude;
            double east = bounds.northeast.longitude;
            double span = east >= west ? east - west : east - west + 360.0;
            double x0 = Projection.worldX(west, 0);
            double yTop = Projection.worldY(bounds.northeast.latitude, 0);
            double yBottom = Projection.worldY(bounds.southwest.latitude, 0);
            double spanX = span / 360.0 * Projection.TILE_SIZE;
            double spanY = yBottom - yTop;
            double fitX = spanX > 0 ? log2(Math.max(1, width - 2 * padding) / spanX) : Double.MAX_VALUE;
            double fitY = spanY > 0 ? log2(Math.max(1, height - 2 * padding) / spanY) : Double.MAX_VALUE;
            float zoom = (float) Math.min(fitX, fitY);
            if (zoom > GoogleMap.MAX_ZOOM) {
                zoom = GoogleMap.MAX_ZOOM;
            }
            LatLng center = new LatLng(Projection.latitudeAt((yTop + yBottom) / 2.0, 0),
                    Projection.longitudeAt(x0 + spanX / 2.0, 0));
            return new CameraPosition(center, zoom, 0f, 0f);
        });
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
