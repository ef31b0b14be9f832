/*
 * Builds every URI the app uses to reach MyAdventuresProvider from one authority root. Each nested
 * class has a table's CONTENT_URI and a builder that appends a row id, and some add builders for
 * filtered paths. Readers take an id back out of a matching URI by its path-segment index. A
 * Projection lists the columns a query returns, in cursor order.
 */
package com.torlevo.torlevo.dal;

import android.content.ContentUris;
import android.net.Uri;

/**
 * Content URIs and projections of the tables MyAdventuresProvider serves; paths as its UriMatcher
 * registers them, columns as DBHelper creates them.
 */
public class DBContract {
    /**
     * Every table URI extends this root, so a change to the authority here changes them all and
     * has to match the provider's registration.
     */
    private static final Uri BASE_CONTENT_URI = Uri.parse("content://com.torlevo.torlevo");

    public static final class RecordEntry {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath("record").build();
        /**
         * A query given this array returns its columns in this order, so any reader that uses
         * fixed column indexes depends on it.
         */
        public static final String[] Projection = {"_id", "lat", "lng", "alt", "bearing", "speed", "navigation_id", "timestamp"};

        public static Uri buildRecordUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

        /**
         * record/NAVIGATION/{navigationId}
         */
        public static Uri buildRecordForNavigationUri(Long navigationId) {
            return CONTENT_URI.buildUpon().appendPath("NAVIGATION").appendPath(String.valueOf(navigationId)).build();
        }

        /**
         * record/NAVIGATION/{navigationId}/FROM/{timestamp}
         */
        public static Uri buildRecordFromFoNavigationUri(Long navigationId, long timestamp) {
            // Extends the navigation path, so the segments are record, NAVIGATION, id, FROM and
            // timestamp. getNavigationIdFromUri reads index 2 of this URI and getDateFromUri reads
            // index 4.
            return buildRecordForNavigationUri(navigationId).buildUpon().appendPath("FROM").appendPath(String.valueOf(timestamp)).build();
        }

        public static String getNavigationIdFromUri(Uri uri) {
            // Index 2 is the id in both record/NAVIGATION/{id} and its FROM form. A shorter URI
            // such as record/5 throws IndexOutOfBoundsException.
            return uri.getPathSegments().get(2);
        }

        public static String getDateFromUri(Uri uri) {
            // Returns the timestamp as the text it was built from, e.g. 1500 for .../FROM/1500. It
            // only works on the FROM form.
            return uri.getPathSegments().get(4);
        }
    }

    public static final class RouteEntry {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath("route").build();
        public static final String[] Projection = {"_id", "lat", "lng", "user_role", "speed", "timestamp"};

        public static Uri buildRouteUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }
    }

    public static final class MapItemEntry {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath("map_item").build();

        public static Uri buildMapItemUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

        /**
         * map_item/GROUP/{groupId}
         */
        public static String getGroupIdFromUri(Uri uri) {
            // Reads index 2, the id that follows the GROUP segment.
            return uri.getPathSegments().get(2);
        }

        /**
         * map_item/NAVIGATION/{navigationId}
         */
        public static String getNavigationIdFromUri(Uri uri) {
            return uri.getPathSegments().get(2);
        }
    }

    public static final class FailedFlashNavigationEntry {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath("failed_flash").build();
        public static final String[] Projection = {"_id", "navigation_id"};

        public static Uri buildFailedFlashNavigationUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

        /**
         * failed_flash/NAVIGATION/{navigationId}
         */
        public static Uri buildFailedFlashNavigationUriForNavigation(long navigationId) {
            // Filters by navigation rather than by row id. For example, navigation 7 gives
            // failed_flash/NAVIGATION/7, which getNavigationIdFromUri reads back at index 2.
            return CONTENT_URI.buildUpon().appendPath("NAVIGATION").appendPath(String.valueOf(navigationId)).build();
        }

        public static String getNavigationIdFromUri(Uri uri) {
            return uri.getPathSegments().get(2);
        }
    }

    public static final class FailedFinishNavigationEntry {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath("failed_finish").build();
        public static final String[] Projection = {"_id", "navigation_id", "end_time"};

        public static Uri buildFailedFinishNavigationUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

        /**
         * failed_finish/NAVIGATION/{navigationId}
         */
        public static String getNavigationIdFromUri(Uri uri) {
            // Reads index 2; the value comes back as text, so callers parse it.
            return uri.getPathSegments().get(2);
        }
    }

    public static final class FavoriteTracksEntry {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath("favorite").build();
        public static final String[] Projection = {"_id", "server_id", "is_deleted", "track_id"};

        public static Uri buildFavoriteTrackUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }
    }

    public static final class LastLocationEntry {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath("last_location").build();
        public static final String[] Projection = {"_id", "lat", "lng", "user_mail", "speed", "timestamp"};

        public static Uri buildLastLocationUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

        /**
         * last_location/{userMail}
         */
        public static Uri buildLastLocationUriForUser(String userMail) {
            // appendPath percent-encodes the mail, e.g. '@' becomes %40, and getPathSegments
            // decodes it, so getUserMailFrom returns the mail as given.
            return CONTENT_URI.buildUpon().appendPath(userMail).build();
        }

        public static String getUserMailFrom(Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    public static final class LikeEntity {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath("like_entity").build();
        public static final String[] Projection = {"_id", "entity_id", "liked_entity_server_id", "timestamp", "is_dirty", "entity_type", "action"};

        public static Uri buildLikeEntityUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

        /**
         * like_entity/{entityId}
         */
        public static String getEntityIdFromUri(Uri uri) {
            // Index 1 comes straight after like_entity. A URI from buildLikeEntityUri, such as
            // like_entity/5, has the same shape, so this reads its row id the same way.
            return uri.getPathSegments().get(1);
        }
    }
}
