/*
 * Reads an Orux-style calibration XML file found beside a map tile database and records, for each
 * layer level, the map's top-left coordinate, its pixel size and the tile number of that corner.
 * The constructor finds the map file, builds the tile database wrapper, picks the calibration file
 * and creates one pull parser that later calls reuse. init() must run before the per-layer maps
 * hold anything, and it reports any parse or file failure only by returning false. getTileNumber
 * is a static Web Mercator helper that init uses to turn each layer's corner into tile numbers.
 */
package com.torlevo.torlevo.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.LatLng;
import com.torlevo.torlevo.bl.MapEntity;
import com.torlevo.torlevo.dal.MapTileDbWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class OruxTilesAdapter implements GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener {

    /**
     * Calibration file chosen in the constructor; when none is found it stays null, so new
     * FileInputStream throws in init and init returns false.
     */
    private File otrk2;
    private final MapTileDbWrapper mapTileDbWrapper;

    private HashMap<Intent, GroundOverlay> tilesGroundOverlayHashMap = new HashMap<>();
    private GoogleMap mMap;
    /**
     * Layer level to top-left corner, filled by init from MapBounds (maxLat, minLon) or a TL
     * calibration point; within one layer the later of the two tags wins.
     */
    private HashMap<Integer, LatLng> integerLatLngHashMap = new HashMap<>();
    /**
     * Layer level to the tile number of that layer's top-left corner; it is never cleared, so only
     * the first value computed for a layer is kept across repeated init calls.
     */
    private HashMap<Integer, Point> zoomTilesMap = new HashMap<>();
    /**
     * Layer level to the map's width and height in pixels, as read from MapDimensions.
     */
    private HashMap<Integer, Point> zoomMapDimentionHashMap = new HashMap<>();

    /**
     * Layers whose top-left corner equals the next layer's corner, each marked with a (0,0) point.
     */
    private HashMap<Integer, Point> useNextZoomOffset = new HashMap<>();

    private XmlPullParserFactory xmlFactoryObject;
    private XmlPullParser myparser;
    private MapEntity mapEntity;
    private Context context;

    public OruxTilesAdapter(GoogleMap map, MapEntity mapEntity, Context context) {
        mMap = map;
        this.mapEntity = mapEntity;
        this.context = context;
        File file = AppUtills.getFileForMapIfExists(mapEntity, context);
        // Construction continues with a null file, and the calibration lookup below then finds no
        // file.
        if(file == null) {
            FileLogger.appendLog(FileLogger.LogSeverity.Critical, "map db file is null, problem with loading the map");
        }
        this.mapTileDbWrapper = new MapTileDbWrapper(file, mapEntity.getxDbColumn(), mapEntity.getyDbColumn(), mapEntity.getzDbColumn(), mapEntity.getImageDbColumn());
        // The calibration is the first "otrk2.xml" file beside the map file.
        File[] calibrations = file == null ? null : file.getParentFile().listFiles((dir, name) -> name.endsWith("otrk2.xml"));
        // listFiles returns null when the directory cannot be read and gives no order guarantee,
        // so with several matches any of them may be picked.
        otrk2 = calibrations == null || calibrations.length == 0 ? null : calibrations[0];
        // If this fails, myparser stays null and init later returns false through its catch block.
        try {
            xmlFactoryObject = XmlPullParserFactory.newInstance();
            myparser = xmlFactoryObject.newPullParser();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCameraMove() {

    }

    @Override
    public void onCameraIdle() {

    }

    public void getTilesForBounds() {
        LatLng farLeft = mMap.getProjection().getVisibleRegion().farLeft;
        LatLng nearRight = mMap.getProjection().getVisibleRegion().nearRight;
    }

    /**
     * Converts a coordinate to Web Mercator tile numbers, rounding to the nearest tile edge rather
     * than truncating; e.g. lat 0, lon 0, zoom 1 gives x = 0.5 * 2 = 1 and y = (1 - 0) / 2 * 2 =
     * 1, so (1,1). The results are clamped to 0..2^zoom-1, and zoom must stay within 0..30 for 1
     * << zoom to remain a positive int.
     */
    public static Point getTileNumber(final double lat, final double lon, final int zoom) {
        int xtile = (int) Math.round((((lon + 180) / 360) * (1 << zoom)));
        // Mercator y: ln(tan(lat) + sec(lat)) / pi runs from about +1 at the north edge to -1 at
        // the south edge, which maps to 0..2^zoom; near the poles it diverges, and the clamps
        // below catch that.
        int ytile = (int) Math.round(((1 - (Math.log(Math.tan(Math.toRadians(lat)) + 1 / Math.cos(Math.toRadians(lat))) / Math.PI)) / 2 * (1 << zoom)));
        if (xtile < 0) {
            xtile = 0;
        }
        // E.g. lon 180 at zoom 1 gives x = 2, which is clamped to the last tile, 1.
        if (xtile >= (1 << zoom)) {
            xtile = ((1 << zoom) - 1);
        }
        if (ytile < 0) {
            ytile = 0;
        }
        if (ytile >= (1 << zoom)) {
            ytile = ((1 << zoom) - 1);
        }
        return new Point(xtile, ytile);
    }

    /**
     * Parses the calibration file and fills the per-layer maps. It returns false on any exception,
     * such as a missing file, malformed XML, or a missing or non-numeric attribute, and the maps
     * may then be partly filled. Only integerLatLngHashMap is cleared first; the other maps keep
     * entries from earlier calls.
     */
    public boolean init() {
        integerLatLngHashMap.clear();
        InputStream stream = null;
        try {
            stream = new FileInputStream(otrk2);
            myparser.setInput(stream, null);
            int event = myparser.getEventType();
            // Tags that appear before the first MapCalibration element are stored under layer 0.
            int layer = 0;
            while (event != XmlPullParser.END_DOCUMENT) {
                // getName is null for non-tag events, but it is dereferenced only in the two tag
                // cases.
                String name = myparser.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        if (name.equalsIgnoreCase("MapCalibration")) {
                            layer = Integer.parseInt(myparser.getAttributeValue(null, "layerLevel"));
                        }
                        break;

                    case XmlPullParser.END_TAG:

                        if (name.equals("MapDimensions")) {
                            Point size = getMapDimentionFromPulParser(myparser);
                            zoomMapDimentionHashMap.put(layer, size);
                        }
                        if (name.equals("MapBounds")) {
                            LatLng latLngBounds = getLatLngFromXmlPulParser(myparser);
                            integerLatLngHashMap.put(layer, latLngBounds);
                        }

                        // Only the TL corner is used; calibration points for other corners are
                        // ignored.
                        if (name.equals("CalibrationPoint")) {
                            String corner = myparser.getAttributeValue(null, "corner");
                            if (corner.equalsIgnoreCase("TL")) {
                                LatLng latLngBounds = getTL(myparser);
                                integerLatLngHashMap.put(layer, latLngBounds);
                            }
                        }

                        break;
                }
                event = myparser.next();
            }

            // Each layer is handled on its own with lookups only, so the unspecified HashMap
            // iteration order does not change the result.
            for (Integer zoom : integerLatLngHashMap.keySet()) {
                LatLng tlLatLng = integerLatLngHashMap.get(zoom);

                //We need to check if the data is not duplicated, if it is get point from next zoom
                if(integerLatLngHashMap.containsKey(zoom + 1)) {
                    LatLng higherZoomLatLng = integerLatLngHashMap.get(zoom + 1);
                    if(higherZoomLatLng.latitude == tlLatLng.latitude &&
                            higherZoomLatLng.longitude == tlLatLng.longitude ) {
                        useNextZoomOffset.put(zoom, new Point(0,0));
                    }
                }
                // The layer level is used directly as the zoom for the tile number.
                Point tileNumber = getTileNumber(tlLatLng.latitude, tlLatLng.longitude, zoom);
                if(!zoomTilesMap.containsKey(zoom)) {
                    zoomTilesMap.put(zoom, tileNumber);
                }
            }

        } catch (Exception e) {
            return false;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Reads the lat and lon attributes of the current CalibrationPoint element.
     */
    private LatLng getTL(XmlPullParser xmlPullParser) {
        String lon = xmlPullParser.getAttributeValue(null, "lon");
        String lat = xmlPullParser.getAttributeValue(null, "lat");
        return new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
    }

    /**
     * The top-left (north-west) corner is the bounds' maximum latitude paired with its minimum
     * longitude.
     */
    private LatLng getLatLngFromXmlPulParser(XmlPullParser xmlPullParser) {
        String maxLat = xmlPullParser.getAttributeValue(null, "maxLat");
        String minLon = xmlPullParser.getAttributeValue(null, "minLon");
        return new LatLng(Double.parseDouble(maxLat), Double.parseDouble(minLon));
    }

    private Point getMapDimentionFromPulParser(XmlPullParser xmlPullParser) {
        String x = xmlPullParser.getAttributeValue(null, "width");
        String y = xmlPullParser.getAttributeValue(null, "height");
        return new Point(Integer.parseInt(x), Integer.parseInt(y));
    }
}
