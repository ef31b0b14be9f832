/*
 * Static helpers that move the app's tracking, route, last-location, favorite and like data
 * between model objects and the database through the ContentResolver, using URIs and projections
 * from DBContract. Writers copy fields into ContentValues and insert, update or delete. Readers
 * query, walk the cursor from moveToFirst until isAfterLast, map each row with one of the private
 * cursorTo helpers at the end, and close the cursor before returning. Most selections are built by
 * formatting the value straight into the SQL text; the role queries use bound ? arguments instead.
 * The class holds no state, so calls can come in any order.
 */
package com.torlevo.torlevo.dal;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.appspot.brilliant_will_93906.offroadApi.model.Coordinate;
import com.google.api.client.util.DateTime;
import com.torlevo.torlevo.common.Enums;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DBResolverWrapper {

    /**
     * Returns the number of rows the resolver reports deleted, 0 when no map item has this _id.
     */
    public static int deleteMapItemEntry(Context context, long mapItemEntryId) {
        String selection = String.format("%s = %s", "_id",
                mapItemEntryId);
        return context.getContentResolver().delete(DBContract.MapItemEntry.CONTENT_URI, selection,
                null);
    }

    /**
     * The timestamp is stored as DateTime.getValue(), milliseconds since the epoch, so the
     * coordinate must carry a timestamp; cursorToCoordinate turns that number back into a
     * DateTime.
     */
    public static void addCoordinate(Context context, Coordinate coordinate, Long navigationId) {
        ContentValues values = new ContentValues();
        values.put("navigation_id", navigationId);
        values.put("alt", coordinate.getAltitude());
        values.put("lat", coordinate.getLatitude());
        values.put("bearing", coordinate.getBearing());
        values.put("lng", coordinate.getLongitude());
        values.put("speed", coordinate.getSpeed());
        values.put("timestamp", coordinate.getTimestamp().getValue());
        context.getContentResolver().insert(DBContract.RecordEntry.CONTENT_URI, values);
    }

    /**
     * Returns the navigation's points oldest first; an empty list when it has none.
     */
    public static List<CoordinateEntry> getCoordinatesForNavigation(Context context, Long navigationId) {
        Cursor cursor = context.getContentResolver()
                .query(DBContract.RecordEntry.buildRecordForNavigationUri(navigationId),
                        DBContract.RecordEntry.Projection, null, null, String.format("%s asc", "timestamp"));

        // On an empty cursor moveToFirst leaves isAfterLast true, so the loop below never runs and
        // the list stays empty.
        cursor.moveToFirst();

        List<CoordinateEntry> coordinateEntities = new ArrayList<CoordinateEntry>();
        while (!cursor.isAfterLast()) {
            coordinateEntities.add(cursorToCoordinate(cursor));
            cursor.moveToNext();
        }
        cursor.close();

        return coordinateEntities;

    }

    /**
     * Route rows keep no altitude or bearing, which is why cursorRouteToCoordinate reads fewer
     * columns than cursorToCoordinate.
     */
    public static void insertRouteEntry(Context context, Coordinate coordinate, int userRole) {
        ContentValues values = new ContentValues();
        values.put("user_role", userRole);
        values.put("lat", coordinate.getLatitude());
        values.put("lng", coordinate.getLongitude());
        values.put("speed", coordinate.getSpeed());
        values.put("timestamp", coordinate.getTimestamp().getValue());
        context.getContentResolver().insert(DBContract.RouteEntry.CONTENT_URI, values);
    }

    /**
     * Passing no selection removes route rows for every role at once.
     */
    public static int deleteAllRoutes(Context context) {
        return context.getContentResolver().delete(DBContract.RouteEntry.CONTENT_URI, null, null);
    }

    /**
     * The role is sent as a bound argument, so for userRole 2 the filter is user_role = '2' and
     * rows come back ordered by timestamp.
     */
    public static List<CoordinateEntry> getCurrentRouteByRole(Context context, int userRole) {
        Cursor cursor = context.getContentResolver()
                .query(DBContract.RouteEntry.CONTENT_URI, DBContract.RouteEntry.Projection,
                        "user_role" + "= ?",
                        new String[]{Integer.toString(userRole)},
                        String.format("%s asc", "timestamp"));

        cursor.moveToFirst();

        List<CoordinateEntry> coordinateEntities = new ArrayList<CoordinateEntry>();
        while (!cursor.isAfterLast()) {
            coordinateEntities.add(cursorRouteToCoordinate(cursor));
            cursor.moveToNext();
        }
        cursor.close();

        return coordinateEntities;
    }

    /**
     * The comparison is strict: with timestamp 1000 a row at 1000 is skipped and one at 1001 is
     * returned, so passing the last timestamp already held fetches only newer points.
     */
    public static List<CoordinateEntry> getCurrentRouteByRole(Context context, int userRole, long timestamp) {
        Cursor cursor = context.getContentResolver()
                .query(DBContract.RouteEntry.CONTENT_URI, DBContract.RouteEntry.Projection,
                        "user_role" + "= ? AND " + "timestamp" + " > ?",
                        new String[]{Integer.toString(userRole), Long.toString(timestamp)},
                        String.format("%s asc", "timestamp"));

        cursor.moveToFirst();

        List<CoordinateEntry> coordinateEntities = new ArrayList<CoordinateEntry>();
        while (!cursor.isAfterLast()) {
            coordinateEntities.add(cursorRouteToCoordinate(cursor));
            cursor.moveToNext();
        }
        cursor.close();

        return coordinateEntities;
    }


    /**
     * Unlike the overloads beside it, the timestamp travels inside the URI built by DBContract
     * rather than in a selection.
     */
    public static List<CoordinateEntry> getCoordinatesForNavigation(Context context, Long navigationId, long timestamp) {
        Cursor cursor = context.getContentResolver()
                .query(DBContract.RecordEntry.buildRecordFromFoNavigationUri(navigationId, timestamp),
                        DBContract.RecordEntry.Projection, null, null, String.format("%s asc", "timestamp"));

        cursor.moveToFirst();

        List<CoordinateEntry> coordinateEntities = new ArrayList<CoordinateEntry>();
        while (!cursor.isAfterLast()) {
            coordinateEntities.add(cursorToCoordinate(cursor));
            cursor.moveToNext();
        }
        cursor.close();

        return coordinateEntities;
    }

    /**
     * The limit is appended to the sort order text, so with limit 5 it reads "timestamp asc limit
     * 5" and returns the five oldest points of the navigation.
     */
    public static List<CoordinateEntry> getCoordinatesForNavigation(Context context, Long navigationId, int limit) {
        Cursor cursor = context.getContentResolver()
                .query(DBContract.RecordEntry.buildRecordForNavigationUri(navigationId),
                        DBContract.RecordEntry.Projection, null, null, String.format("%s asc limit %s", "timestamp", limit));

        cursor.moveToFirst();

        List<CoordinateEntry> coordinateEntities = new ArrayList<CoordinateEntry>();
        while (!cursor.isAfterLast()) {
            coordinateEntities.add(cursorToCoordinate(cursor));
            cursor.moveToNext();
        }
        cursor.close();

        return coordinateEntities;
    }

    /**
     * Deletes the given record rows by their _id values and returns how many went.
     */
    public static int deleteAllRecords(Context context, List<CoordinateEntry> entries) {

        // Without this guard the selection would end as "_id in (" with no closing parenthesis.
        if (entries == null || entries.size() == 0) {
            return 0;
        }

        StringBuilder sb = new StringBuilder();
        String[] selectionArgs = new String[entries.size()];

        sb.append(String.format("%s in (", "_id"));

        int counter = 0;
        for (CoordinateEntry item : entries) {
            // Only the last entry closes the list; for ids 4, 7 and 9 the selection becomes "_id
            // in (4,7,9)".
            if (counter == entries.size() - 1)
                sb.append(String.format("%s)", item.getId()));
            else
                sb.append(String.format("%s,", item.getId()));

            selectionArgs[counter] = item.getId().toString();
            counter++;
        }

        return context.getContentResolver().delete(DBContract.RecordEntry.CONTENT_URI,
                sb.toString(),
                null);

    }

    /**
     * True when at least one row matches; the cursor is closed on both paths before returning.
     */
    public static boolean isNavigationIdExistsInFailedFlashTable(Context context, long navigationId) {
        Cursor cursor = context.getContentResolver()
                .query(DBContract.FailedFlashNavigationEntry.buildFailedFlashNavigationUriForNavigation(navigationId),
                        DBContract.FailedFlashNavigationEntry.Projection, null, null, null);

        cursor.moveToFirst();

        if (!cursor.isAfterLast()) {
            cursor.close();
            return true;
        }

        cursor.close();
        return false;
    }

    /**
     * navigation_id is unique in this table, so inserting the same id twice breaks the constraint.
     */
    public static void insertFailedFlashNavigation(Context context, Long navigationId) {

        ContentValues values = new ContentValues();
        values.put("navigation_id", navigationId);
        context.getContentResolver().insert(DBContract.FailedFlashNavigationEntry.CONTENT_URI, values);
    }

    /**
     * Collects every stored navigation id in the order the cursor yields them.
     */
    public static List<Long> getAllFailedFlashNavigationId(Context context) {

        List<Long> navigationIds = new ArrayList<Long>();

        Cursor cursor = context.getContentResolver()
                .query(DBContract.FailedFlashNavigationEntry.CONTENT_URI,
                        DBContract.FailedFlashNavigationEntry.Projection, null, null, null);

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            navigationIds.add(cursor.getLong(cursor.getColumnIndex("navigation_id")));
            cursor.moveToNext();
        }
        cursor.close();

        return navigationIds;
    }

    /**
     * With navigationId 42 the selection is "navigation_id in (42)", matching that single id;
     * returns the deleted row count.
     */
    public static int deleteFailedFlashNavigationId(Context context, long navigationId) {
        String selection = String.format("%s in (%s)", "navigation_id", navigationId);

        return context.getContentResolver().delete(DBContract.FailedFlashNavigationEntry.CONTENT_URI, selection + "", null);
    }

    /**
     * Each row becomes a new FailedFinishNavigationEntry holding its navigation id and end time.
     */
    public static List<FailedFinishNavigationEntry> getAllFailedFinishNavigationId(Context context) {

        Cursor cursor = context.getContentResolver()
                .query(DBContract.FailedFinishNavigationEntry.CONTENT_URI,
                        DBContract.FailedFinishNavigationEntry.Projection, null, null, null);

        List<FailedFinishNavigationEntry> failedFinishNavigationEntries = new ArrayList<FailedFinishNavigationEntry>();

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            FailedFinishNavigationEntry failedFinishNavigationEntry = new FailedFinishNavigationEntry();
            failedFinishNavigationEntry.setNavigationId(cursor.getLong(cursor.getColumnIndex("navigation_id")));
            failedFinishNavigationEntry.setEndTime(cursor.getLong(cursor.getColumnIndex("end_time")));
            failedFinishNavigationEntries.add(failedFinishNavigationEntry);
            cursor.moveToNext();
        }
        cursor.close();

        return failedFinishNavigationEntries;
    }

    /**
     * Stores the navigation id with its end time; a second entry for the same navigation id breaks
     * the unique constraint.
     */
    public static void insertFailedFinishNavigation(Context context, FailedFinishNavigationEntry failedFinishNavigationEntry) {

        ContentValues values = new ContentValues();
        values.put("navigation_id", failedFinishNavigationEntry.getNavigationId());
        values.put("end_time", failedFinishNavigationEntry.getEndTime());
        context.getContentResolver().insert(DBContract.FailedFinishNavigationEntry.CONTENT_URI, values);

    }

    public static int deleteFailedFinishNavigationId(Context context, long navigationId) {
        String selection = String.format("%s in (%s)", "navigation_id", navigationId);

        return context.getContentResolver().delete(DBContract.FailedFinishNavigationEntry.CONTENT_URI, selection + "", null);
    }

    /**
     * Inserts the favorite, then writes the new row's _id, parsed from the last segment of the
     * returned URI, onto the same object and returns it.
     */
    public static FavoriteEntry insertFavoriteEntry(Context context, FavoriteEntry favoriteEntry) {

        ContentValues values = new ContentValues();
        // The boolean is written through ContentValues and kept by SQLite as 1 or 0, which
        // cursorToFavoriteEntry reads back as nonzero meaning true.
        values.put("is_deleted", favoriteEntry.isDeleted());
        values.put("server_id", favoriteEntry.getServerId());
        values.put("track_id", favoriteEntry.getTrackId());
        Uri uri = context.getContentResolver().insert(DBContract.FavoriteTracksEntry.CONTENT_URI, values);

        favoriteEntry.setId(ContentUris.parseId(uri));

        return favoriteEntry;
    }

    /**
     * Matches the row by the entry's _id and overwrites all three stored columns; returns 0 when
     * no row has that id.
     */
    public static int updateFavoriteEntry(Context context, FavoriteEntry favoriteEntry) {

        String selection = String.format("%s = %s", "_id",
                favoriteEntry.getId());

        ContentValues values = new ContentValues();
        values.put("is_deleted", favoriteEntry.isDeleted());
        values.put("server_id", favoriteEntry.getServerId());
        values.put("track_id", favoriteEntry.getTrackId());

        return context.getContentResolver().update(DBContract.FavoriteTracksEntry.CONTENT_URI, values, selection, null);
    }


    /**
     * Removes every favorite row, whether or not it is marked deleted.
     */
    public static int deleteAllFavorites(Context context) {
        return context.getContentResolver().delete(DBContract.FavoriteTracksEntry.CONTENT_URI, null, null);
    }

    /**
     * Returns the number of rows removed, 0 or 1 since _id is the primary key.
     */
    public static int deleteFavoriteEntry(Context context, long favoriteEntryId) {
        String selection = String.format("%s = %s", "_id", favoriteEntryId);
        return context.getContentResolver().delete(DBContract.FavoriteTracksEntry.CONTENT_URI, selection, null);
    }

    /**
     * track_id is unique, so at most one row matches; returns null when the track has no favorite
     * row.
     */
    public static FavoriteEntry getFavoriteEntryByTrackId(Context context, long trackId) {

        String selection = String.format("%s = %s", "track_id", trackId);

        Cursor cursor = context.getContentResolver().query(DBContract.FavoriteTracksEntry.CONTENT_URI,
                DBContract.FavoriteTracksEntry.Projection, selection, null, null);

        List<FavoriteEntry> favoriteEntityList = new ArrayList<FavoriteEntry>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            favoriteEntityList.add(cursorToFavoriteEntry(cursor));
            cursor.moveToNext();
        }
        cursor.close();

        if (favoriteEntityList.size() > 0) {
            return favoriteEntityList.get(0);
        } else {
            return null;
        }

    }

    /**
     * Returns null when no favorite row has this _id.
     */
    public static FavoriteEntry getFavoriteEntry(Context context, long favoriteEntryId) {

        String selection = String.format("%s = %s", "_id", favoriteEntryId);

        Cursor cursor = context.getContentResolver().query(DBContract.FavoriteTracksEntry.CONTENT_URI,
                DBContract.FavoriteTracksEntry.Projection, selection, null, null);

        List<FavoriteEntry> favoriteEntityList = new ArrayList<FavoriteEntry>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            favoriteEntityList.add(cursorToFavoriteEntry(cursor));
            cursor.moveToNext();
        }
        cursor.close();

        if (favoriteEntityList.size() > 0) {
            return favoriteEntityList.get(0);
        } else {
            return null;
        }
    }

    /**
     * isDeleted is compared with the stored 1 or 0; passing 0 returns the favorites not marked
     * deleted.
     */
    public static List<FavoriteEntry> getAllFavoriteEntry(Context context, int isDeleted) {

        String selection = String.format("%s = %s", "is_deleted", isDeleted);
        List<FavoriteEntry> favoriteEntityList = new ArrayList<FavoriteEntry>();
        Cursor cursor = context.getContentResolver().query(DBContract.FavoriteTracksEntry.CONTENT_URI,
                DBContract.FavoriteTracksEntry.Projection, selection, null, null);

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            favoriteEntityList.add(cursorToFavoriteEntry(cursor));
            cursor.moveToNext();
        }
        cursor.close();

        return favoriteEntityList;
    }

    /**
     * The loop keeps overwriting the result, so the last row read wins; with user_mail unique
     * there is at most one, and the result is null when the user has none.
     */
    public static LastUserLocationEntry getLastUserLocation(Context context, String userMail) {
        Cursor cursor = context.getContentResolver()
                .query(DBContract.LastLocationEntry.buildLastLocationUriForUser(userMail),
                        DBContract.LastLocationEntry.Projection, null, null, null);

        cursor.moveToFirst();

        LastUserLocationEntry lastUserLocationEntity = null;
        while (!cursor.isAfterLast()) {
            lastUserLocationEntity = cursorToLastLocationEntry(cursor);
            cursor.moveToNext();
        }
        cursor.close();

        return lastUserLocationEntity;
    }

    /**
     * Because user_mail replaces on conflict, this insert also serves as an update: a second call
     * for the same mail swaps out the previous row.
     */
    public static void insertUserLastLocation(Context context, String userMail, double lat, double lng, double speed, Date timestamp) {

        ContentValues values = new ContentValues();
        values.put("lat", lat);
        values.put("lng", lng);
        values.put("speed", speed);
        values.put("user_mail", userMail);
        values.put("timestamp", timestamp.getTime());

        context.getContentResolver().insert(DBContract.LastLocationEntry.CONTENT_URI,
                values);
    }

    /**
     * Clears stored last locations for all users.
     */
    public static int deleteLastSeenContent(Context context) {
        return context.getContentResolver().delete(DBContract.LastLocationEntry.CONTENT_URI, null, null);
    }

    /**
     * A new like is always written with is_dirty 1 and the current time in milliseconds.
     */
    public static void insertEntityLike(Context context, Long entityId, Enums.Like isLiked, String entityType) {
        ContentValues values = new ContentValues();
        values.put("entity_type", entityType);
        values.put("entity_id", entityId);
        values.put("is_dirty", 1);
        values.put("timestamp", new Date().getTime());
        // The action is saved as text and read back with Enums.Like.valueOf, so toString must give
        // the constant's name for the row to load again.
        values.put("action", isLiked.toString());

        Uri uri = context.getContentResolver().insert(DBContract.LikeEntity.CONTENT_URI, values);
        ContentUris.parseId(uri);
    }

    /**
     * The caller chooses the dirty flag here, and the like's own timestamp is kept when present,
     * falling back to the current time only when it is null.
     */
    public static void insertEntityLike(Context context, EntityLike like, int dirty) {
        ContentValues values = new ContentValues();
        values.put("entity_type", like.getType());
        values.put("action", like.getState().toString());
        values.put("entity_id", like.getEntityId());
        values.put("liked_entity_server_id", like.getServerEntityId());
        values.put("is_dirty", dirty);
        values.put("timestamp", like.getTimestamp() != null ? like.getTimestamp() : new Date().getTime());

        Uri uri = context.getContentResolver().insert(DBContract.LikeEntity.CONTENT_URI, values);
        ContentUris.parseId(uri);
    }

    /**
     * Matches the row by the like's _id and rewrites every column; unlike the insert, the
     * timestamp is always reset to the current time.
     */
    public static void updateEntityLike(Context context, EntityLike like, int isDirty) {

        String selection = String.format("%s = %s", "_id",
                like.getId());

        ContentValues values = new ContentValues();
        values.put("entity_type", like.getType());
        values.put("action", like.getState().toString());
        values.put("entity_id", like.getEntityId());
        values.put("liked_entity_server_id", like.getServerEntityId());
        values.put("is_dirty", isDirty);
        values.put("timestamp", new Date().getTime());

        context.getContentResolver().update(DBContract.LikeEntity.CONTENT_URI, values, selection, null);

    }

    /**
     * Selects the likes flagged is_dirty = 1, the value both insert paths can write.
     */
    public static List<EntityLike> getAllDirtyEntityLikes(Context context) {
        String selection = String.format("%s = %s", "is_dirty", 1);
        Cursor cursor = context.getContentResolver().query(DBContract.LikeEntity.CONTENT_URI, DBContract.LikeEntity.Projection, selection, null, null);

        List<EntityLike> entityLikeList = new ArrayList<EntityLike>();

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            entityLikeList.add(cursorToEntityLike(cursor));
            cursor.moveToNext();
        }
        cursor.close();

        return entityLikeList;
    }

    /**
     * The selection reads "server_id is NULL OR  is_deleted = 1", picking favorites with no server
     * id and those marked deleted.
     */
    public static List<FavoriteEntry> getAllDirtyFavorites(Context context) {
        String selection = String.format("%s is %s OR  %s = %s", "server_id", "NULL", "is_deleted", 1);
        Cursor cursor = context.getContentResolver().query(DBContract.FavoriteTracksEntry.CONTENT_URI, DBContract.FavoriteTracksEntry.Projection, selection, null, null);

        List<FavoriteEntry> favoriteEntryList = new ArrayList<FavoriteEntry>();

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            favoriteEntryList.add(cursorToFavoriteEntry(cursor));
            cursor.moveToNext();
        }
        cursor.close();

        return favoriteEntryList;
    }

    /**
     * Reads one like through its id URI and returns null when the cursor is empty.
     */
    public static EntityLike getEntityLike(Context context, long entityLikeId) {
        Cursor cursor = context.getContentResolver().query(DBContract.LikeEntity.buildLikeEntityUri(entityLikeId), DBContract.LikeEntity.Projection, null, null, null);

        cursor.moveToFirst();

        if (!cursor.isAfterLast()) {
            EntityLike entityLike = cursorToEntityLike(cursor);
            cursor.close();
            return entityLike;
        }
        cursor.close();

        return null;
    }

    /**
     * Returns every stored like, dirty or not.
     */
    public static List<EntityLike> getAllEntityLikes(Context context) {
        Cursor cursor = context.getContentResolver().query(DBContract.LikeEntity.CONTENT_URI, DBContract.LikeEntity.Projection, null, null, null);

        cursor.moveToFirst();

        List<EntityLike> entityLikeList = new ArrayList<EntityLike>();

        while (!cursor.isAfterLast()) {
            entityLikeList.add(cursorToEntityLike(cursor));
            cursor.moveToNext();
        }
        cursor.close();

        return entityLikeList;
    }

    /**
     * The stored millisecond timestamp is turned back into a Date.
     */
    private static LastUserLocationEntry cursorToLastLocationEntry(Cursor cursor) {
        LastUserLocationEntry lastUserLocationEntry = new LastUserLocationEntry();
        lastUserLocationEntry.setLat(cursor.getDouble(cursor.getColumnIndex("lat")));
        lastUserLocationEntry.setLng(cursor.getDouble(cursor.getColumnIndex("lng")));
        lastUserLocationEntry.setSpeed(cursor.getDouble(cursor.getColumnIndex("speed")));
        lastUserLocationEntry.setUserMail(cursor.getString(cursor.getColumnIndex("user_mail")));
        lastUserLocationEntry.setTimestamp(new Date(cursor.getLong(cursor.getColumnIndex("timestamp"))));
        return lastUserLocationEntry;
    }

    /**
     * Maps one favorite row; is_deleted counts as true for any nonzero value.
     */
    private static FavoriteEntry cursorToFavoriteEntry(Cursor cursor) {
        FavoriteEntry favoriteEntry = new FavoriteEntry();
        favoriteEntry.setId(cursor.getLong(cursor.getColumnIndex("_id")));
        // A NULL server_id is left unset, since getLong would read it as 0.
        if (!cursor.isNull(cursor.getColumnIndex("server_id"))) {
            favoriteEntry.setServerId(cursor.getLong(cursor.getColumnIndex("server_id")));
        }
        favoriteEntry.setTrackId(cursor.getLong(cursor.getColumnIndex("track_id")));
        favoriteEntry.setIsDeleted(cursor.getInt(cursor.getColumnIndex("is_deleted")) == 0 ? false : true);
        return favoriteEntry;
    }

    /**
     * Enum.valueOf throws IllegalArgumentException when the action text matches no constant, and a
     * NULL liked_entity_server_id is read by getLong as 0.
     */
    private static EntityLike cursorToEntityLike(Cursor cursor) {
        EntityLike entityLike = new EntityLike();
        entityLike.setId(cursor.getLong(cursor.getColumnIndex("_id")));
        entityLike.setEntityId(cursor.getLong(cursor.getColumnIndex("entity_id")));
        entityLike.setServerEntityId(cursor.getLong(cursor.getColumnIndex("liked_entity_server_id")));
        entityLike.setState(Enums.Like.valueOf(cursor.getString(cursor.getColumnIndex("action"))));
        entityLike.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
        entityLike.setType(cursor.getString(cursor.getColumnIndex("entity_type")));
        return entityLike;
    }

    /**
     * Rebuilds a full record point, including bearing and altitude, and pairs it with the row's
     * _id read as an int.
     */
    private static CoordinateEntry cursorToCoordinate(Cursor cursor) {
        Coordinate coordinate = new Coordinate();
        coordinate.setSpeed(cursor.getFloat(cursor.getColumnIndex("speed")));
        coordinate.setBearing(cursor.getFloat(cursor.getColumnIndex("bearing")));
        coordinate.setAltitude(cursor.getDouble(cursor.getColumnIndex("alt")));
        coordinate.setLatitude(cursor.getDouble(cursor.getColumnIndex("lat")));
        coordinate.setLongitude(cursor.getDouble(cursor.getColumnIndex("lng")));
        coordinate.setTimestamp(new DateTime(cursor.getLong(cursor.getColumnIndex("timestamp"))));

        CoordinateEntry coordinateEntity = new CoordinateEntry();
        coordinateEntity.setCoordinate(coordinate);
        coordinateEntity.setId(cursor.getInt(cursor.getColumnIndex("_id")));
        return coordinateEntity;
    }

    /**
     * Reads only the columns the routes table has, so altitude and bearing stay unset on the
     * returned Coordinate.
     */
    private static CoordinateEntry cursorRouteToCoordinate(Cursor cursor) {
        Coordinate coordinate = new Coordinate();
        coordinate.setSpeed(cursor.getFloat(cursor.getColumnIndex("speed")));
        coordinate.setLatitude(cursor.getDouble(cursor.getColumnIndex("lat")));
        coordinate.setLongitude(cursor.getDouble(cursor.getColumnIndex("lng")));
        coordinate.setTimestamp(new DateTime(cursor.getLong(cursor.getColumnIndex("timestamp"))));

        CoordinateEntry coordinateEntity = new CoordinateEntry();
        coordinateEntity.setCoordinate(coordinate);
        coordinateEntity.setId(cursor.getInt(cursor.getColumnIndex("_id")));
        return coordinateEntity;
    }

}
