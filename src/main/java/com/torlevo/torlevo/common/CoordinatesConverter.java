/*
 * Converts points between geographic WGS84 latitude and longitude and two metre-based grids, ITM
 * and UTM zone 36, using proj4j. The three coordinate systems are built once at class load from
 * PROJ parameter strings and shared by all four methods, each of which creates a fresh transform
 * per call. proj4j works in x,y order, so geographic input goes in as longitude then latitude;
 * results come back latitude first for WGS84 and easting first for the grids.
 */
package com.torlevo.torlevo.common;

import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;
import org.locationtech.proj4j.CoordinateTransform;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;

public class CoordinatesConverter {
    static CRSFactory crsFactory = new CRSFactory();
    static CoordinateTransformFactory Factory = new CoordinateTransformFactory();

    static CoordinateReferenceSystem WGS84 = crsFactory.createFromParameters("WGS84",
            "+proj=longlat +datum=WGS84 +no_defs");

    static CoordinateReferenceSystem ITM = crsFactory.createFromParameters("ITM",
            "+proj=tmerc +lat_0=31.73439361111111 +lon_0=35.20451694444445 +k=1.0000067 +x_0=219529.584 +y_0=626907.39 +ellps=GRS80 +towgs84=-48,55,52,0,0,0,0 +units=m +no_defs");

    static CoordinateReferenceSystem UTM = crsFactory.createFromParameters("UTM",
            "+proj=utm +zone=36 +ellps=intl  +towgs84=-87,-98,-121,0,0,0,0 +units=m +no_defs");


    public static double[] itm2wgs84V2(int itm_x, int itm_y) {
        CoordinateTransform trans = Factory.createTransform(ITM, WGS84);
        ProjCoordinate dest = new ProjCoordinate();

        // src must be ProjCoordinate
        ProjCoordinate src = new ProjCoordinate(itm_x, itm_y);

        trans.transform(src, dest);

        // Swaps proj4j's x,y back to latitude, longitude; a point at the ITM false origin (219530,
        // 626907) comes back close to 31.734, 35.205.
        return new double[]{dest.y, dest.x};
    }

    // Takes the northing first and the easting second.
    public static double[] utm2wgs84V2(int utm_y, int utm_x) {
        CoordinateTransform trans = Factory.createTransform(UTM, WGS84);
        ProjCoordinate dest = new ProjCoordinate();

        // src must be ProjCoordinate
        ProjCoordinate src = new ProjCoordinate(utm_x, utm_y);

        trans.transform(src, dest);

        return new double[]{dest.y, dest.x};
    }

    public static int[] wgs842itmV2(double lat, double lng) {
        CoordinateTransform trans = Factory.createTransform(WGS84, ITM);
        ProjCoordinate dest = new ProjCoordinate();

        // src must be ProjCoordinate
        ProjCoordinate src = new ProjCoordinate(lng, lat);

        trans.transform(src, dest);

        // The int cast truncates toward zero, dropping the sub-metre part: an easting of 219529.9
        // becomes 219529.
        return new int[]{(int) dest.x, (int) dest.y};
    }

    public static int[] wgs842utmV2(double lat, double lng) {
        CoordinateTransform trans = Factory.createTransform(WGS84, UTM);
        ProjCoordinate dest = new ProjCoordinate();

        // src must be ProjCoordinate
        ProjCoordinate src = new ProjCoordinate(lng, lat);

        trans.transform(src, dest);

        return new int[]{(int) dest.x, (int) dest.y};
    }

}
