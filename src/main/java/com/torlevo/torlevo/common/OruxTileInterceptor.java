/*
 * Maps incoming tile coordinates onto the tiles of a map described by a calibration XML file. init
 * must run first. It records each layer's zoom level, dimensions and top-left calibration corner,
 * then turns each corner into its global tile number at that zoom. The transform and sub-index
 * methods subtract that origin tile. For a zoom init has not recorded, they pass coordinates
 * through unchanged or return 0.
 */
package com.torlevo.torlevo.common;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class OruxTileInterceptor implements TileInterceptor{

    /**
     * Start inverted so the first layer level read sets both bounds; with no MapCalibration
     * element they stay at 0 and 100.
     */
    private float maxZoom = 0;
    private float minZoom = 100;

    private File otrk2;
    private XmlPullParserFactory xmlFactoryObject;
    private XmlPullParser myparser ;

    /**
     * Per layer level, these hold the top-left calibration corner, the origin tile number, the map
     * pixel dimensions, and the levels whose corner equals the next level's.
     */
    private HashMap<Integer, LatLng> integerLatLngHashMap = new HashMap<>();
    private HashMap<Integer, Point> zoomTilesMap = new HashMap<>();
    private HashMap<Integer, Point> zoomMapDimentionHashMap = new HashMap<>();
    private HashMap<Integer, Point> useNextZoomOffset = new HashMap<>();

    public OruxTileInterceptor(File otrk2) {
        // If the parser cannot be created, myparser stays null and init later returns false
        // through its catch.
        try {
            this.otrk2 = otrk2;
            xmlFactoryObject = XmlPullParserFactory.newInstance();
            myparser = xmlFactoryObject.newPullParser();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
    }

    @Override
    public float getMaxZoom() {
        return maxZoom;
    }

    @Override
    public float getMinZoom() {
        return minZoom;
    }

    public boolean init() {

        // Only the corner map is cleared; the other maps and the zoom range keep entries from any
        // earlier init.
        integerLatLngHashMap.clear();
        InputStream stream = null;
        try {

            stream = new FileInputStream(otrk2);

            myparser.setInput(stream, null);
            int event = myparser.getEventType();
            // Layer level of the most recent MapCalibration start tag; later dimension and corner
            // elements are filed under it.
            int lastEvenetLayerId = 0;

            while (event != XmlPullParser.END_DOCUMENT) {

                // The name is null for text and other events, but it is only used in the tag cases
                // below.
                String name = myparser.getName();

                switch (event) {
                    case XmlPullParser.START_TAG:

                        if (name.equalsIgnoreCase("MapCalibration")) {

                            int layerLevel = Integer.parseInt(myparser.getAttributeValue(null, "layerLevel"));
                            lastEvenetLayerId = layerLevel;
                            if (layerLevel < minZoom) minZoom = layerLevel;
                            if (layerLevel > maxZoom) maxZoom = layerLevel;

                        }

                        break;
                    case XmlPullParser.END_TAG:

                        if (name.equals("MapDimensions")) {
                            Point mapDimentionFromPulParser = getMapDimentionFromPulParser(myparser);
                            zoomMapDimentionHashMap.put(lastEvenetLayerId, mapDimentionFromPulParser);
                        }

                        // Only the TL corner is kept, and a second TL in the same layer replaces
                        // the first.
                        if (name.equals("CalibrationPoint")) {
                            String corner = myparser.getAttributeValue(null, "corner");

                            if (corner.equalsIgnoreCase("TL")) {
                                LatLng tl = getTL(myparser);
                                integerLatLngHashMap.put(lastEvenetLayerId, tl);
                            }

                        }
                        break;
                }

                event = myparser.next();

            }


            // we have map ready now we will calculate map tile bound
            for (Integer key : integerLatLngHashMap.keySet()) {
                LatLng latLng = integerLatLngHashMap.get(key);

                // When level key+1 has exactly the same top-left corner, key is flagged so that
                // userNextLayer reports true for it.
                if (integerLatLngHashMap.containsKey(key+1)){
                    LatLng nextLatLngHash = integerLatLngHashMap.get(key+1);
                    if (nextLatLngHash.latitude==latLng.latitude && nextLatLngHash.longitude==latLng.longitude){
                        useNextZoomOffset.put(key,new Point(0,0));
                    }
                }

                Point tileNumber = getTileNumber(latLng.latitude, latLng.longitude, key);

                // The first origin stored for a zoom wins, including across repeated init calls.
                if (!zoomTilesMap.containsKey(key)) {
                    zoomTilesMap.put(key, tileNumber);
                }
            }

            return true;
        } catch (Exception ex) {
            // parsing failed
            return false;
        }finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private LatLng getTL(XmlPullParser myparser) {
        String lon = myparser.getAttributeValue(null, "lon");// left
        String lat = myparser.getAttributeValue(null, "lat");// top
        // A missing lat or lon makes Double.parseDouble throw, which init's catch turns into
        // false.
        return new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
    }

    /**
     * Returns the north-west corner of a bounds element, taking its maxLat with its minLon.
     */
    private LatLng getLatLngFromXmlPulParser(XmlPullParser myparser) {

//         <MapBounds minLat=\"30.457457781622748\" maxLat=\"31.94994129098371\" minLon=\"33.67255935037341\" maxLon=\"36.36395289712726\"/>
        String maxLat = myparser.getAttributeValue(null, "maxLat");
        String minLon = myparser.getAttributeValue(null, "minLon");
        return new LatLng(Double.parseDouble(maxLat), Double.parseDouble(minLon));
    }

    private Point getMapDimentionFromPulParser(XmlPullParser myparser) {

        int width = Integer.parseInt(myparser.getAttributeValue(null, "width"));
        int height = Integer.parseInt(myparser.getAttributeValue(null, "height"));
        return new Point(width, height);
    }

    @Override
    public int getTransformedX(int x, int zoom, boolean isOrixed) {
        if (!zoomTilesMap.containsKey(zoom))
            return x;

        Point point = zoomTilesMap.get(zoom);
        int penationmat = 0;
        if (isOrixed)
            penationmat = 1;
        else
            penationmat = 2;
        // Offset from the layer's origin tile, halved when isOrixed is false. With origin x 1200
        // and x 1205 that gives 5 or 2; integer division truncates, so an offset of -1 halves to
        // 0.
        return (x - point.x)/penationmat;
    }

    @Override
    public int getTransformedY(int y, int zoom, boolean isOrixed) {
        if (!zoomTilesMap.containsKey(zoom))
            return y;

        Point point = zoomTilesMap.get(zoom);
        int penationmat = 0;
        if (isOrixed)
            penationmat = 1;
        else
            penationmat = 2;
        return (y - point.y)/penationmat;
    }

    @Override
    public int getSubXIndex(int x, int zoom) {
        if (!zoomTilesMap.containsKey(zoom))
            return 0;

        Point point = zoomTilesMap.get(zoom);
        int x0 = x - point.x;
        // Picks which half of a halved tile the offset falls in, so an offset of 5 gives 1. Java's
        // remainder keeps the sign, so an offset of -1 gives -1.
        return x0%(2);
    }

    @Override
    public int getSubYIndex(int y, int zoom) {
        if (!zoomTilesMap.containsKey(zoom))
            return 0;

        Point point = zoomTilesMap.get(zoom);
        int y0 = y - point.y;
        return y0%(2);
    }

    @Override
    public boolean userNextLayer(int zoom) {
        // True only for levels flagged in init because their top-left corner matches that of level
        // zoom+1.
        return useNextZoomOffset.containsKey(zoom);
    }


    /**
     * Rounds rather than floors, then clamps to 0..2^zoom-1. For lat 0, lon 0, zoom 1: x =
     * round(0.5*2) = 1, and the log term is log(0+1) = 0, so y = round(1/2*2) = 1, giving (1,1).
     */
    public static Point getTileNumber(final double lat, final double lon, final int zoom)
    {
        int xtile = (int)Math.round(((lon +180)/360.0) * (1<<zoom)) ;
        int ytile = (int)Math.round((1-(Math.log(Math.tan(Math.toRadians(lat)) + 1/Math.cos(Math.toRadians(lat)))/Math.PI))/2 *(1<<zoom)) ;

        if(xtile < 0)
            xtile=0;
        if(xtile >= (1<<zoom))
            xtile=((1<<zoom)-1);
        if(ytile < 0)
            ytile=0;
        if(ytile >= (1<<zoom))
            ytile=((1<<zoom)-1);

        return new Point(xtile, ytile);
    }

    @Override
    public int getTileSize() {
        return 512;
    }

    protected int getXPadding(int z) {
        return 0;
    }

    protected int getYPadding(int z) {
        return 0;
    }

    @Override
    public int numberOfTilesInImage() {
        // Matches the four 0/1 combinations from getSubXIndex and getSubYIndex.
        return 4;
    }
}
