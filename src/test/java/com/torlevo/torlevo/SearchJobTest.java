package com.torlevo.torlevo;

import static org.junit.Assert.assertEquals;

import com.torlevo.torlevo.common.CoordinatesConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J4: search by a coordinate (WGS84, ITM, UTM zone 36). */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    @Test
    public void itmGridOriginIsTheGridsCentralPointAndConvertsBack() {
        double[] latLng = CoordinatesConverter.itm2wgs84V2(219530, 626907);
        assertEquals(31.7344, latLng[0], 0.003);
        assertEquals(35.2045, latLng[1], 0.003);
        int[] itm = CoordinatesConverter.wgs842itmV2(latLng[0], latLng[1]);
        assertEquals(219530, itm[0], 1);
        assertEquals(626907, itm[1], 1);
    }

    @Test
    public void utmTakesNorthingFirstAndGivesEastingFirst() {
        int[] eastNorth = CoordinatesConverter.wgs842utmV2(31.7683, 35.2137);
        assertEquals(710000, eastNorth[0], 2000);
        assertEquals(3517000, eastNorth[1], 2000);
        double[] latLng = CoordinatesConverter.utm2wgs84V2(eastNorth[1], eastNorth[0]);
        assertEquals(31.7683, latLng[0], 0.0001);
        assertEquals(35.2137, latLng[1], 0.0001);
    }
}
