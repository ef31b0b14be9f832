/*
 * Exposes an app-local SQLite database through Android content URIs under the authority
 * com.torlevo.torlevo, with one table per URI family: records, map items, failed finish and flash
 * navigations, favorites, routes, last locations and likes. Each of query, getType, insert, delete
 * and update turns the URI into an integer code with sUriMatcher and switches on it, throwing
 * UnsupportedOperationException for any code it does not handle. onCreate must run before the
 * database operations because it creates mDbHelper. Reads register the returned cursor on the
 * request URI, and writes that change rows notify that URI, so observers reload.
 */
package com.torlevo.torlevo.dal;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * SQLite Content provider for MyAdventures
 */
public class MyAdventuresProvider extends ContentProvider {

    /**
     * Built for each provider instance while its fields are initialized, so it is ready before
     * onCreate. match returns one of the codes below, or NO_MATCH (-1) for an unregistered URI,
     * which every switch sends to its default branch.
     */
    private UriMatcher sUriMatcher = buildUriMatcher();
    /**
     * Each builder fixes only the table name, and the helper methods supply selection and
     * arguments on each call. sMapItemForGroupQuery also serves the navigation lookup, since both
     * read mapitems.
     */
    private static SQLiteQueryBuilder sMapItemForGroupQuery;
    private static SQLiteQueryBuilder sLastLocationForUserQuery;
    private static SQLiteQueryBuilder sRecordForNavigationQuery;
    private SQLiteOpenHelper mDbHelper;

    /**
     * These are the codes returned by sUriMatcher. The thousands digit groups them by table (1
     * records, 2 map items, 3 failed flash, 4 failed finish, 5 favorites, 6 routes, 7 last
     * location, 8 likes); the values only need to be distinct.
     */
    private static final int RECORD = 1002;
    private static final int RECORD_FOR_NAVIGATION = 1001;
    private static final int RECORD_FOR_NAVIGATION_FROM = 1003;

    private static final int MAP_ITEM = 2003;
    private static final int MAP_ITEM_SINGLE = 2002;
    private static final int MAP_ITEM_FOR_GROUP = 2001;
    private static final int MAP_ITEM_FOR_NAVIGATION = 2004;

    private static final int FAILED_FINISH = 4001;
    private static final int FAILED_FINISH_SINGLE = 4002;

    private static final int FAILED_FLASH = 3001;
    private static final int FAILED_FLASH_SINGLE = 3002;

    private static final int FAVORITE = 5001;
    private static final int FAVORITE_FOR_TRACK = 5002;
    private static final int FAVORITE_SINGLE = 5003;

    private static final int ROUTE = 6001;
    private static final int ROUTE_SINGLE = 6002;

    private static final int LAST_LOCATION = 7001;
    private static final int LAST_LOCATION_SINGLE = 7002;

    private static final int LIKE_ENTITY = 8001;
    private static final int LIKE_ENTITY_SINGLE = 8002;

    /**
     * WHERE templates whose ? placeholders the helper methods bind to values read from URI path
     * segments, so those values never become part of the SQL text.
     */
    private static final String sMapItemForGroupSelection;
    private static final String sMapItemForNavSelection;
    private static final String sLastLocationForUserSelection;
    private static final String sRecordForNavigationSelection;
    private static final String sRecordFromForNavigationSelection;

    static {
        sMapItemForGroupQuery = new SQLiteQueryBuilder();
        sMapItemForGroupQuery.setTables("mapitems");
        sLastLocationForUserQuery = new SQLiteQueryBuilder();
        sLastLocationForUserQuery.setTables("last_location");
        sRecordForNavigationQuery = new SQLiteQueryBuilder();
        sRecordForNavigationQuery.setTables("records");
    }

    static {
        sMapItemForGroupSelection = "group_id = ?";
        sMapItemForNavSelection = "navigation_id = ?";

        sLastLocationForUserSelection = "user_mail = ?";

        sRecordForNavigationSelection = "navigation_id = ?";

        // The argument array must give the navigation id first and the lower time bound second.
        // The comparison is strict, so a row stamped exactly at the bound is excluded.
        sRecordFromForNavigationSelection = "navigation_id = ? AND "
                + "timestamp > ?";

    }

    @Override
    public boolean onCreate() {
        // DBHelper opens the database on the first getReadableDatabase or getWritableDatabase call
        // made by an operation. Returning true reports that the provider loaded.
        mDbHelper = new DBHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        // Codes used only by the write paths, such as RECORD, MAP_ITEM or LAST_LOCATION, fall to
        // the default branch here and throw.
        int match = sUriMatcher.match(uri);
        switch (match) {
            case RECORD_FOR_NAVIGATION:
                cursor = getRecordsForNavigation(uri, projection, sortOrder);
                break;
            case RECORD_FOR_NAVIGATION_FROM:
                cursor = getRecordsFromForNavigation(uri, projection, sortOrder);
                break;
            case MAP_ITEM_SINGLE:
                // parseId reads the last path segment as a long, so map_item/42 yields "_id = 42".
                // The parsed number is formatted straight into the WHERE text, with no bound
                // arguments.
                long objectId = ContentUris.parseId(uri);
                cursor = mDbHelper.getReadableDatabase().query(
                        "mapitems",
                        projection,
                        String.format("%s = %s", BaseColumns._ID, objectId),
                        null,
                        null,
                        null,
                        sortOrder);
                break;
            case MAP_ITEM_FOR_GROUP:
                cursor = getMapItemForGroup(uri, projection, sortOrder);
                break;
            case MAP_ITEM_FOR_NAVIGATION:
                cursor = getMapItemForNavigation(uri, projection, sortOrder);
                break;
            case FAILED_FINISH_SINGLE:
                // The value returned by the DBContract helper is placed into the WHERE text as is,
                // giving navigation_id = <value>. The caller's selection and selectionArgs are
                // ignored for this URI.
                String failedFinishNavId = DBContract.FailedFinishNavigationEntry.getNavigationIdFromUri(uri);
                cursor = mDbHelper.getReadableDatabase().query(
                        "failed_finish_nav",
                        projection,
                        String.format("%s = %s",
                                "navigation_id",
                                failedFinishNavId),
                        null,
                        null,
                        null,
                        sortOrder);
                break;
            // The failed_finish collection honours the caller's selection and arguments. The
            // failed_flash collection below ignores them and always returns every row in the given
            // order.
            case FAILED_FINISH:
                cursor = mDbHelper.getReadableDatabase().query(
                        "failed_finish_nav",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;
            case FAILED_FLASH_SINGLE:
                String failedFlashNavId = DBContract.FailedFlashNavigationEntry.getNavigationIdFromUri(uri);
                cursor = mDbHelper.getReadableDatabase().query(
                        "failed_flash_nav",
                        projection,
                        String.format("%s = %s",
                                "navigation_id",
                                failedFlashNavId),
                        null,
                        null,
                        null,
                        sortOrder);
                break;
            case FAILED_FLASH:
                cursor = mDbHelper.getReadableDatabase().query(
                        "failed_flash_nav",
                        projection,
                        null,
                        null,
                        null,
                        null,
                        sortOrder
                );
                break;
            // The caller's selection and selectionArgs are both passed, so ? placeholders bind.
            case FAVORITE:
                cursor = mDbHelper.getReadableDatabase().query(
                        "favorite_tracks",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;
            // Routes are read with the caller's filter, and sortOrder is passed through unchanged.
            case ROUTE:
                cursor = mDbHelper.getReadableDatabase().query(
                        "routes",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;
            // A single-route URI reads the routes table row whose id is given in the path.
            case ROUTE_SINGLE:
                cursor = mDbHelper.getReadableDatabase().query(
                        "routes",
                        projection,
                        String.format("%s = %s", BaseColumns._ID, ContentUris.parseId(uri)),
                        null,
                        null,
                        null,
                        sortOrder
                );
                break;
            // getLastLocationForUser binds the user mail from the path as an argument. It does not
            // receive sortOrder, so the row order is whatever SQLite returns.
            case LAST_LOCATION_SINGLE:
                cursor = getLastLocationForUser(uri, projection);
                break;
            case LIKE_ENTITY:
                cursor = mDbHelper.getReadableDatabase().query(
                    "like_entity",
                    projection,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    sortOrder
                );
                break;
            case LIKE_ENTITY_SINGLE:
                // The entity id is formatted into the WHERE text as entity_id = <id>. For this
                // code the matcher accepted only digits in the last path segment.
                String entityId = DBContract.LikeEntity.getEntityIdFromUri(uri);
                cursor = mDbHelper.getReadableDatabase().query(
                    "like_entity",
                    projection,
                    String.format("%s = %s", "entity_id", entityId),
                    null,
                    null,
                    null,
                    sortOrder
                );
                break;
            default:
                throw new UnsupportedOperationException("Unknown URI");
        }
        // Every handled case either assigns cursor or throws before this point. Registering the
        // URI lets the cursor's observers hear the notifyChange calls that insert, delete and
        // update make on that same URI.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Only the ten codes listed map to a MIME type, where "dir" marks a collection and "item"
        // a single row. Any other match throws, including URIs that query accepts such as route/#
        // or like_entity.
        final int match = sUriMatcher.match(uri);
        switch (match) {
            case RECORD_FOR_NAVIGATION:
                return "vnd.android.cursor.dir/com.torlevo.torlevo/record";
            case MAP_ITEM_FOR_GROUP:
            case MAP_ITEM_FOR_NAVIGATION:
                return "vnd.android.cursor.dir/com.torlevo.torlevo/map_item";
            case MAP_ITEM_SINGLE:
                return "vnd.android.cursor.item/com.torlevo.torlevo/map_item";
            case FAILED_FINISH:
                return "vnd.android.cursor.dir/com.torlevo.torlevo/failed_finish";
            case FAILED_FINISH_SINGLE:
                return "vnd.android.cursor.item/com.torlevo.torlevo/failed_finish";
            case FAILED_FLASH:
                return "vnd.android.cursor.dir/com.torlevo.torlevo/failed_flash";
            case FAILED_FLASH_SINGLE:
                return "vnd.android.cursor.item/com.torlevo.torlevo/failed_flash";
            case ROUTE:
                return "vnd.android.cursor.item/com.torlevo.torlevo/route";
            case LAST_LOCATION:
                return "vnd.android.cursor.item/com.torlevo.torlevo/last_location";
            default:
                throw new UnsupportedOperationException("Unknown URI");
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only collection URIs are accepted. Each branch inserts the values into its table and
        // builds the new row's URI from the generated id with the matching DBContract builder.
        final SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int match = sUriMatcher.match(uri);
        Uri returnUri;
        long _id;
        switch (match) {
            case RECORD:
                _id = db.insert("records", null, values);
                // SQLiteDatabase.insert returns -1 on failure, and this check turns that into an
                // SQLException, so a caller never gets a URI for a row that was not written. Each
                // later branch applies the same rule.
                if (_id > 0) {
                    returnUri = DBContract.RecordEntry.buildRecordUri(_id);
                } else {
                    throw new SQLException("Failed to insert row into " + uri);
                }
                break;
            case MAP_ITEM:
                _id = db.insert("mapitems", null, values);
                if (_id > 0) {
                    returnUri = DBContract.MapItemEntry.buildMapItemUri(_id);
                } else {
                    throw new SQLException("Failed to insert row into " + uri);
                }
                break;
            case FAILED_FLASH:
                _id = db.insert("failed_flash_nav", null, values);
                if (_id > 0) {
                    returnUri = DBContract.FailedFlashNavigationEntry.buildFailedFlashNavigationUri(_id);
                } else {
                    throw new SQLException("Failed to insert row into " + uri);
                }
                break;
            case FAILED_FINISH:
                _id = db.insert("failed_finish_nav", null, values);
                if (_id > 0) {
                    returnUri = DBContract.FailedFinishNavigationEntry.buildFailedFinishNavigationUri(_id);
                } else {
                    throw new SQLException("Failed to insert row into " + uri);
                }
                break;
            case FAVORITE:
                _id = db.insert("favorite_tracks", null, values);
                if (_id > 0) {
                    returnUri = DBContract.FavoriteTracksEntry.buildFavoriteTrackUri(_id);
                } else {
                    throw new SQLException("Failed to insert row into " + uri);
                }
                break;
            case ROUTE:
                _id = db.insert("routes", null, values);
                if (_id > 0) {
                    returnUri = DBContract.RouteEntry.buildRouteUri(_id);
                } else {
                    throw new SQLException("Failed to insert row into " + uri);
                }
                break;
            case LAST_LOCATION:
                _id = db.insert("last_location", null, values);
                if (_id > 0) {
                    returnUri = DBContract.LastLocationEntry.buildLastLocationUri(_id);
                } else {
                    throw new SQLException("Failed to insert row into " + uri);
                }
                break;
            case LIKE_ENTITY:
                _id  = db.insert("like_entity", null, values);
                if (_id > 0) {
                    returnUri = DBContract.LikeEntity.buildLikeEntityUri(_id);
                } else {
                    throw new SQLException("Failed to insert row into " + uri);
                }
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        // Observers of the collection URI that was passed in are notified, not observers of the
        // returned row URI.
        getContext().getContentResolver().notifyChange(uri, null);
        return returnUri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        final SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int rowsDeleted;

        // Deletes also take only collection URIs and apply the caller's selection unchanged.
        int match = sUriMatcher.match(uri);
        switch (match) {
            case RECORD:
                rowsDeleted = db.delete(
                        "records",
                        selection,
                        selectionArgs);
                break;
            case MAP_ITEM:
                rowsDeleted = db.delete(
                        "mapitems",
                        selection,
                        selectionArgs);
                break;
            case FAILED_FLASH:
                rowsDeleted = db.delete(
                        "failed_flash_nav",
                        selection,
                        selectionArgs);
                break;
            case FAILED_FINISH:
                rowsDeleted = db.delete(
                        "failed_finish_nav",
                        selection,
                        selectionArgs);
                break;
            case FAVORITE:
                rowsDeleted = db.delete(
                        "favorite_tracks",
                        selection,
                        selectionArgs);
                break;
            case ROUTE:
                rowsDeleted = db.delete(
                        "routes",
                        selection,
                        selectionArgs);
                break;
            case LAST_LOCATION:
                rowsDeleted = db.delete(
                        "last_location",
                        selection,
                        selectionArgs);
                break;
            case LIKE_ENTITY:
                rowsDeleted = db.delete(
                    "like_entity",
                    selection,
                    selectionArgs
                );
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        // Because a null deletes all rows
            if (null == selection || rowsDeleted != 0) {
            // SQLiteDatabase.delete reports 0 for a null where clause, so the count alone cannot
            // show whether rows went. A non-null selection that matched nothing sends no
            // notification.
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rowsDeleted;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        final SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int rowsUpdated;

        // Only map items, likes and favorites can be updated; every other code throws.
        switch (sUriMatcher.match(uri)) {
            case MAP_ITEM:
                rowsUpdated = db.update("mapitems", values, selection, selectionArgs);
                break;
            case LIKE_ENTITY:
                rowsUpdated = db.update("like_entity", values, selection, selectionArgs);
                break;
            case FAVORITE:
                rowsUpdated = db.update("favorite_tracks", values, selection, selectionArgs);
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        // update returns the real count even for a null selection, so zero reliably means nothing
        // changed and no observer is woken.
        if (rowsUpdated != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rowsUpdated;
    }

    static UriMatcher buildUriMatcher() {
        // The root answers NO_MATCH. # matches one all-digit segment and * matches any one
        // segment. Literal words such as GROUP cannot match #, so map_item/GROUP/3 gives
        // MAP_ITEM_FOR_GROUP while map_item/3 gives MAP_ITEM_SINGLE.
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

        matcher.addURI("com.torlevo.torlevo", "record", RECORD);
        matcher.addURI("com.torlevo.torlevo", "record/NAVIGATION/#", RECORD_FOR_NAVIGATION);
        // record/NAVIGATION/5/FROM/1000 matches here. Both numeric segments are required, so a
        // non-numeric time segment matches no code.
        matcher.addURI("com.torlevo.torlevo", "record/NAVIGATION/#/FROM/#", RECORD_FOR_NAVIGATION_FROM);
        matcher.addURI("com.torlevo.torlevo", "map_item/GROUP/#", MAP_ITEM_FOR_GROUP);
        matcher.addURI("com.torlevo.torlevo", "map_item/NAVIGATION/#", MAP_ITEM_FOR_NAVIGATION);
        matcher.addURI("com.torlevo.torlevo", "map_item/#", MAP_ITEM_SINGLE);
        matcher.addURI("com.torlevo.torlevo", "map_item", MAP_ITEM);
        matcher.addURI("com.torlevo.torlevo", "failed_finish", FAILED_FINISH);
        matcher.addURI("com.torlevo.torlevo", "failed_finish/NAVIGATION/#", FAILED_FINISH_SINGLE);
        matcher.addURI("com.torlevo.torlevo", "failed_flash", FAILED_FLASH);
        matcher.addURI("com.torlevo.torlevo", "failed_flash/NAVIGATION/#", FAILED_FLASH_SINGLE);
        matcher.addURI("com.torlevo.torlevo", "favorite", FAVORITE);
        matcher.addURI("com.torlevo.torlevo", "favorite/TRACK/#", FAVORITE_FOR_TRACK);
        matcher.addURI("com.torlevo.torlevo", "favorite/#", FAVORITE_SINGLE);
        matcher.addURI("com.torlevo.torlevo", "route", ROUTE);
        matcher.addURI("com.torlevo.torlevo", "route/#", ROUTE_SINGLE);
        // * accepts any text segment, which lets a mail address serve as the path value.
        matcher.addURI("com.torlevo.torlevo", "last_location/*", LAST_LOCATION_SINGLE);
        matcher.addURI("com.torlevo.torlevo", "last_location", LAST_LOCATION);
        matcher.addURI("com.torlevo.torlevo", "like_entity", LIKE_ENTITY);
        matcher.addURI("com.torlevo.torlevo", "like_entity/#", LIKE_ENTITY_SINGLE);

        return matcher;
    }

    private Cursor getLastLocationForUser(Uri uri, String[] projection) {
        // The mail taken from the URI is bound as the only argument of user_mail = ?.
        String userMail = DBContract.LastLocationEntry.getUserMailFrom(uri);
        return sLastLocationForUserQuery.query(
                mDbHelper.getReadableDatabase(),
                projection,
                sLastLocationForUserSelection,
                new String[]{userMail},
                null,
                null,
                null
        );
    }

    private Cursor getMapItemForGroup(Uri uri, String[] projection, String sortOrder) {
        String groupId = DBContract.MapItemEntry.getGroupIdFromUri(uri);
        return sMapItemForGroupQuery.query(
                mDbHelper.getReadableDatabase(),
                projection,
                sMapItemForGroupSelection,
                new String[]{groupId},
                null,
                null,
                sortOrder);
    }

    private Cursor getMapItemForNavigation(Uri uri, String[] projection, String sortOrder) {
        String navigationId = DBContract.MapItemEntry.getNavigationIdFromUri(uri);
        // This reuses the mapitems builder; only the selection differs from getMapItemForGroup.
        return sMapItemForGroupQuery.query(
                mDbHelper.getReadableDatabase(),
                projection,
                sMapItemForNavSelection,
                new String[]{navigationId},
                null,
                null,
                sortOrder);
    }

    private Cursor getRecordsForNavigation(Uri uri, String[] projection, String sortOrder) {
        String navigationId = DBContract.RecordEntry.getNavigationIdFromUri(uri);
        return sRecordForNavigationQuery.query(
                mDbHelper.getReadableDatabase(),
                projection,
                sRecordForNavigationSelection,
                new String[]{navigationId},
                null,
                null,
                sortOrder);
    }

    private Cursor getRecordsFromForNavigation(Uri uri, String[] projection, String sortOrder) {
        // The two values taken from the URI feed the two placeholders of
        // sRecordFromForNavigationSelection, in that order.
        String navigationId = DBContract.RecordEntry.getNavigationIdFromUri(uri);
        String fromDate = DBContract.RecordEntry.getDateFromUri(uri);
        return sRecordForNavigationQuery.query(
                mDbHelper.getReadableDatabase(),
                projection,
                sRecordFromForNavigationSelection,
                new String[]{navigationId, fromDate},
                null,
                null,
                sortOrder);
    }


}
