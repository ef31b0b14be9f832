/*
 * The order is fixed at construction by one Enums.SortBy value. A single switch picks the field;
 * the order is ascending with t1 first, and t1 and t2 are swapped for grade and reviews to make
 * those descending.
 */
package com.torlevo.torlevo.common;

import com.google.android.gms.maps.model.LatLng;
import com.torlevo.torlevo.dal.Track;

import java.util.Comparator;

/**
 * Orders tracks for the list's sort choice: title A-Z, best grade first, shortest first, shortest
 * duration first, easiest first, most reviews first, or nearest start to the location held by
 * Enums.SortBy.DistanceFromMe (tracks without a start point last).
 */
public class TracksComparator implements Comparator<Track> {

    private final Enums.SortBy sortBy;

    public TracksComparator(Enums.SortBy sortBy) {
        this.sortBy = sortBy;
    }

    @Override
    public int compare(Track t1, Track t2) {
        switch (sortBy) {
            case Alphanumeric:
                // Null titles compare as empty, so untitled tracks sort first and never throw.
                return title(t1).compareToIgnoreCase(title(t2));
            case Grade:
                // The arguments are swapped for descending order: grades 4.5 and 3.0 give a
                // negative result, so 4.5 sorts first.
                return Double.compare(t2.getGrade(), t1.getGrade());
            case Length:
                return Double.compare(t1.getDistance(), t2.getDistance());
            case Time:
                return Long.compare(t1.getDuration(), t2.getDuration());
            case DifficultyLevel:
                return Integer.compare(t1.getDiffLevel(), t2.getDiffLevel());
            case Reviews:
                return Integer.compare(t2.getReviews(), t1.getReviews());
            case DistanceFromMe:
                return Double.compare(distanceFromMe(t1), distanceFromMe(t2));
            // Any other sort value leaves every pair equal, so a stable sort keeps the input
            // order.
            default:
                return 0;
        }
    }

    private static String title(Track track) {
        return track.getTitle() == null ? "" : track.getTitle();
    }

    private double distanceFromMe(Track track) {
        LatLng me = sortBy.getLl();
        // A start of exactly 0,0 counts as no start point. MAX_VALUE puts such tracks after the
        // rest, and puts every track there when no location is held.
        if (me == null || (track.getStartLat() == 0 && track.getStartLng() == 0)) {
            return Double.MAX_VALUE;
        }
        return MapUtils.distance(me, new LatLng(track.getStartLat(), track.getStartLng()));
    }
}
