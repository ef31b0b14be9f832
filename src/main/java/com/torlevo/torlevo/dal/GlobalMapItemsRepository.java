/*
 * Gives SQLite access to a local map-item database: one shared instance for mapitems.db and one
 * cached instance per business id for mapitems_<id>.db, each opened read-write when it is built.
 * Queries pick rows by geohash, type filter, owner, title, likes or server id, and cursorToMapItem
 * turns each row into a MapItem, tagging items from a business database with its businessId.
 * Writes upsert items keyed by serverId and fetch a shrunken JPEG thumbnail over HTTP when the
 * serve URL is new. A single schemaInfo row keeps the last sync time. A full refresh can mark
 * every row with markAllAsDelete, rewrite current items with insertMapItem, then drop the rows
 * still marked with deleteAllDeleted.
 */
package com.torlevo.torlevo.dal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.appspot.brilliant_will_93906.businessApi.model.BusinessMapItem;
import com.appspot.brilliant_will_93906.offroadApi.model.GeoPt;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.google.api.client.util.DateTime;
import com.torlevo.torlevo.common.EntitySerializer;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.common.MapItemsFilter;
import com.torlevo.torlevo.services.MapItemsSyncService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GlobalMapItemsRepository {
    /**
     * Shared instance for the global mapitems.db. It stays null until a call to getInstance finds
     * the file present and no download running.
     */
    private static GlobalMapItemsRepository instance;
    /**
     * Cache of per-business repositories keyed by business id, so each mapitems_<id>.db is opened
     * once and then reused.
     */
    private static HashMap<Long,GlobalMapItemsRepository> businessInstances = new HashMap<>();
    /**
     * Parameterised insert with nineteen placeholders, bound in the order the columns are listed.
     */
    public static String INSERT = "INSERT INTO mapitems(serverId,title,description,lat,lng,groupId,ownerId,geoHash,externalUrl,macroGeoHash,ownerDisplayName,mapItemType,visibilityLevel,likes,unlikes,created,updated,modifiedBy,image) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Null for the global instance. When set, it picks the mapitems_<id>.db file in open and is
     * copied onto every MapItem built by cursorToMapItem.
     */
    private Long businessId;

    /**
     * Returns null instead of a repository when MapItemsSyncService reports a download in
     * progress, when mapitems.db is missing, or when opening throws. Callers must handle null, and
     * a later call can succeed once the file is ready. Only a successful open is cached.
     */
    public static GlobalMapItemsRepository getInstance(Context context)
    {
        if (instance != null) {
            return instance;
        }

        File f = context.getFileStreamPath("mapitems.db");

        if ( !MapItemsSyncService.downloadingDb && f.exists())
        {
            try {
                instance = new GlobalMapItemsRepository(context);
                return instance;
            } catch (Exception e) {
                return null;
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * Unlike getInstance, this does not check the sync service's download flag, only that the file
     * exists. A failed open is not cached, so the next call tries again.
     */
    public static GlobalMapItemsRepository getBusinessInstance(Context context, long businessId){
        if(businessInstances.containsKey(businessId)){
            return  businessInstances.get(businessId);
        }
        // For business id 42 this resolves to mapitems_42.db in the app's private files directory.
        File f = context.getFileStreamPath(String.format("mapitems_%s.db", businessId));

        if ( !f.exists())
        {
            return null;
        }
        try {
            GlobalMapItemsRepository instance = new GlobalMapItemsRepository(context, businessId);
            businessInstances.put(businessId,instance);
            return instance;
        } catch (Exception e) {
            return null;
        }
    }
    SQLiteDatabase db;
    private Context context;
    /**
     * Both constructors open the database right away, so a failure surfaces as an exception, which
     * the factory methods turn into null.
     */
    private GlobalMapItemsRepository(Context context)
    {
        this.context = context;
        open();
    }

    private GlobalMapItemsRepository(Context context, long businessId)
    {
        this.context = context;
        this.businessId = businessId;
        open();
    }

    /**
     * openDatabase with OPEN_READWRITE does not create a missing file, which is why the factories
     * check existence first.
     */
    public void open()
    {
        File globalTorleVoDb = businessId != null ? context.getFileStreamPath(String.format("mapitems_%s.db", businessId)) : context.getFileStreamPath("mapitems.db");
        String path = globalTorleVoDb.getPath();
        db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public int deleteMapItem(long itemServerId) {
        // The id is a long formatted straight into the clause, for example serverId = 1234, so no
        // selection arguments are needed.
        String whereClause = String.format("%s = %s", "serverId", itemServerId);
        // Returns the number of rows removed: 0 when no item has that server id.
        int deletedRows= db.delete("mapitems", whereClause, null);
        return deletedRows;

    }

    /**
     * Returns null when no row matches or the image column is NULL. BitmapFactory also yields null
     * for bytes it cannot decode.
     */
    public Bitmap getImage(long itemServerId) {
        byte[] blob = null;
        Cursor cursor = null;

        try {
            // The id is passed as a string argument. SQLite compares it against serverId under
            // column affinity, so "1234" matches the stored integer.
            cursor = db.rawQuery("select image from mapitems where serverId=?",
                    new String[] {"" + itemServerId});
            if (cursor.moveToFirst())
            {
                blob = cursor.getBlob(cursor.getColumnIndex("image"));
                if (blob == null)
                {
                    return null;
                }
                return BitmapFactory.decodeByteArray(blob, 0, blob.length);
            }
            else
            {
                return null;
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * The value is read as epoch milliseconds, as written by setNowAsSyncDate or setSyncDate. Null
     * means no sync row exists yet or the query failed, for example when schemaInfo is absent.
     */
    public Date getLastSyncDate() {
        try
        {
            Cursor cursor = db.rawQuery("select updated from schemaInfo", null);
            cursor.moveToFirst();
            if (!cursor.isAfterLast())
            {
                long updated = cursor.getLong(cursor.getColumnIndex("updated"));
                Date dateObject = new Date(updated);

                return dateObject;
            }

        }catch (Exception e){
            return null;
        }
        return null;
    }

    /**
     * Clearing the table before inserting keeps schemaInfo at one row, so getLastSyncDate's first
     * row is always the latest value written.
     */
    public void setNowAsSyncDate(){
        db.delete("schemaInfo",
                null,
                null);
        ContentValues cv = new ContentValues();
        long date = new Date().getTime();
        cv.put("updated", date);
        long entityId = db.insert("schemaInfo", null, cv);
    }

    /**
     * Same single-row replacement as setNowAsSyncDate, but it stores a caller-supplied
     * epoch-millisecond time.
     */
    public void setSyncDate(long date){
        db.delete("schemaInfo",
                null,
                null);
        ContentValues cv = new ContentValues();
        cv.put("updated", date);
        long entityId = db.insert("schemaInfo", null, cv);
    }

    /**
     * Selects items with at least 20 likes anywhere in the database. Any query error is logged and
     * turns into a null result, not an empty list.
     */
    public List<MapItem> getStarsMapItems(){
        try{
            Cursor cursor = db.rawQuery(
                    "select description,groupId,title,serverId,geoHash,macroGeoHash,ownerDisplayName,mapItemType,visibilityLevel,likes,unlikes,serveUrl,lat,lng,externalUrl,updated,created,ownerId" +
                            "  from mapitems" +
                            " where likes > 19",
                    null);
            cursor.moveToFirst();
            List<MapItem> mapItems = new ArrayList<>();
            while (!cursor.isAfterLast()) {
                mapItems.add( cursorToMapItem(cursor));
                cursor.moveToNext();
            }
            cursor.close();
            return mapItems;
        }catch (Exception e){
            String s = "TAG";
            String message = e.getMessage();
            Log.i(s,  message);
            return null;
        }
    };
    /**
     * The type list comes from getMapItemFilterInClosure and is spliced into the SQL text, while
     * the hash is bound as an argument. Returns null on any exception.
     */
    public List<MapItem> getMapItemsByHash(String hash, MapItemsFilter mapItemsFilter)
    {
        try {
            String mapItemsFilterInClosure = getMapItemFilterInClosure(mapItemsFilter);
            // with stars enabled, popular items are returned regardless of the hash
            String query = mapItemsFilter.isStars()

                    ? String.format("select description,groupId,title,serverId,geoHash,macroGeoHash,ownerDisplayName,mapItemType,visibilityLevel,likes,unlikes,serveUrl,lat,lng,externalUrl,updated,created,ownerId" +
                    "  from mapitems" +
                    " where geoHash =? and mapItemType in (%s) " +
                    "OR likes > 19", mapItemsFilterInClosure)

                    : String.format("select description,groupId,title,serverId,geoHash,macroGeoHash,ownerDisplayName,mapItemType,visibilityLevel,likes,unlikes,serveUrl,lat,lng,externalUrl,updated,created,ownerId" +
                    "  from mapitems" +
                    " where geoHash =? and mapItemType in (%s)", mapItemsFilterInClosure);

            // SQLite gives AND higher precedence than OR, so the stars query reads as (geoHash =
            // hash AND type in list) OR likes > 19.
            Cursor cursor = db.rawQuery(query, new String[]
                    {
                            hash
                    });
            cursor.moveToFirst();
            List<MapItem> mapItems = new ArrayList<>();
            while (!cursor.isAfterLast()) {
                mapItems.add( cursorToMapItem(cursor));
                cursor.moveToNext();
            }
            cursor.close();
            return mapItems;
        }catch (Exception e){
            String s = "TAG";
            String message = e.getMessage();
            Log.i(s,  message);
            return null;
        }
    }
    /**
     * Both values are bound as strings. A null ownerId throws inside the try, so the method
     * returns null.
     */
    public List<MapItem> getMapItemsForUser(Long ownerId, String visibilityLevel){
        try {
            Cursor cursor = db.rawQuery(
                    "select description,groupId,title,serverId,geoHash,macroGeoHash,ownerDisplayName,mapItemType,visibilityLevel,likes,unlikes,serveUrl,lat,lng,externalUrl,updated,created,ownerId" +
                            " from mapitems" +
                            " where ownerId =? AND visibilityLevel =?" ,
                    new String[]
                            {
                                    ownerId.toString(),
                                    visibilityLevel
                            });
            cursor.moveToFirst();
            List<MapItem> mapItems = new ArrayList<>();
            while (!cursor.isAfterLast()) {
                mapItems.add( cursorToMapItem(cursor));
                cursor.moveToNext();
            }
            cursor.close();
            return mapItems;
        }catch (Exception e){
            String s = "TAG";
            String message = e.getMessage();
            Log.i(s,  message);
            return null;
        }
    }

    /**
     * Builds the body of a SQL IN list from the filter flags, with each enabled flag appending a
     * comma and a single-quoted enum toString value. The camp flag adds three types: Camp,
     * NationalCamp and PaidCamp. With stars and wiki set, for example, the builder holds ,'S','W'
     * (S and W being those toString values), and stripping the first comma gives 'S','W'. With no
     * flag set it returns an empty string.
     */
    private String getMapItemFilterInClosure(MapItemsFilter mapItemsFilter) {
        StringBuilder sb = new StringBuilder();
        if(mapItemsFilter.isStars()) {
            sb.append(String.format(",'%s'", Enums.MapItemType.Star.toString()));
        }
        if(mapItemsFilter.isInature()) {
            sb.append(String.format(",'%s'", Enums.MapItemType.INature.toString()));
        }
        if(mapItemsFilter.isRuins()) {
            sb.append(String.format(",'%s'", Enums.MapItemType.Ruins.toString()));
        }
        if(mapItemsFilter.isWiki()) {
            sb.append(String.format(",'%s'", Enums.MapItemType.Wiki.toString()));
        }
        if(mapItemsFilter.isImage()) {
            sb.append(String.format(",'%s'", Enums.MapItemType.Image.toString()));
        }
        if(mapItemsFilter.isCamp()) {
            sb.append(String.format(",'%s'", Enums.MapItemType.Camp.toString()));
            sb.append(String.format(",'%s'", Enums.MapItemType.NationalCamp.toString()));
            sb.append(String.format(",'%s'", Enums.MapItemType.PaidCamp.toString()));
        }
        if(mapItemsFilter.isUpward()) {
            sb.append(String.format(",'%s'", Enums.MapItemType.Upward.toString()));
        }
        if(mapItemsFilter.isPoi()) {
            sb.append(String.format(",'%s'", Enums.MapItemType.POI.toString()));
        }
        if(mapItemsFilter.isDanger()) {
            sb.append(String.format(",'%s'", Enums.MapItemType.Danger.toString()));
        }
        if(mapItemsFilter.isFloods()) {
            sb.append(String.format(",'%s'", Enums.MapItemType.Floods.toString()));
        }
        if(mapItemsFilter.isHeritageSite()) {
            sb.append(String.format(",'%s'", Enums.MapItemType.HeritageSite.toString()));
        }
        if(mapItemsFilter.isFountain()) {
            sb.append(String.format(",'%s'", Enums.MapItemType.Fountain.toString()));
        }
        if(mapItemsFilter.isNationalPark()) {
            sb.append(String.format(",'%s'", Enums.MapItemType.NationalPark.toString()));
        }
        if(mapItemsFilter.isBlockedRoad()) {
            sb.append(String.format(",'%s'", Enums.MapItemType.BlockedRoad.toString()));
        }
        if(mapItemsFilter.isViewPoint()) {
            sb.append(String.format(",'%s'", Enums.MapItemType.ViewPoint.toString()));
        }
        if(mapItemsFilter.isPicnic()) {
            sb.append(String.format(",'%s'", Enums.MapItemType.Picnic.toString()));
        }
        if(mapItemsFilter.isRestaurant()) {
            sb.append(String.format(",'%s'", Enums.MapItemType.Restaurant.toString()));
        }
        if(mapItemsFilter.isWifiSos()) {
            sb.append(String.format(",'%s'", Enums.MapItemType.WifiSos.toString()));
        }
        if(mapItemsFilter.isClunker()) {
            sb.append(String.format(",'%s'", Enums.MapItemType.Clunker.toString()));
        }
        if(mapItemsFilter.isParksInspectorInfo()) {
            sb.append(String.format(",'%s'", Enums.MapItemType.RatagInspectorInfo.toString()));
        }
        String toReturn = sb.toString();
        // Every fragment starts with a comma, so only the first one has to be trimmed.
        if(toReturn.startsWith(",")) {
            toReturn = toReturn.substring(1);
        }
        return toReturn;
    }

    /**
     * select * also returns columns that cursorToMapItem ignores, including image; it reads by
     * column name, so extra columns are harmless. Returns up to 25 items with five or more likes,
     * most liked first. There is no try block, so query errors reach the caller.
     */
    public List<MapItem> searchTopMapItemsByGeohash(String geohash){
        Cursor cursor = db.rawQuery(
                "select * from mapitems where geoHash=? and likes>4 order by likes desc limit 25",
                new String[] {String.valueOf(geohash)});
        cursor.moveToFirst();
        List<MapItem> mapItems = new ArrayList<>();
        while (!cursor.isAfterLast()) {
            mapItems.add( cursorToMapItem(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return mapItems;
    }

    /**
     * Same ranking as searchTopMapItemsByGeohash, limited to rows with a stored thumbnail and
     * capped at 15.
     */
    public List<MapItem> searchTopMapItemsByGeohashWithImageOnly(String geohash){
        Cursor cursor = db.rawQuery(
                "select * from mapitems where geoHash=? and image IS NOT NULL  and likes>4 order by likes desc limit 15",
                new String[] {String.valueOf(geohash)});
        cursor.moveToFirst();
        List<MapItem> mapItems = new ArrayList<>();
        while (!cursor.isAfterLast()) {
            mapItems.add( cursorToMapItem(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return mapItems;
    }

    /**
     * The title is wrapped in % wildcards, so it matches anywhere in the stored title. SQLite LIKE
     * ignores ASCII case by default.
     */
    public List<MapItem> searchMapItemsByTitle(String title){
                    Cursor cursor = db.rawQuery(
                    "select description,groupId,title,serverId,geoHash,macroGeoHash,ownerDisplayName,mapItemType,visibilityLevel,likes,unlikes,serveUrl,lat,lng,externalUrl,updated,created,ownerId" +
                            " from mapitems" +
                            " where title like ?",
                    new String[] {"%" + title + "%"});
            cursor.moveToFirst();
            List<MapItem> mapItems = new ArrayList<>();
            while (!cursor.isAfterLast()) {
                mapItems.add( cursorToMapItem(cursor));
                cursor.moveToNext();
            }
            cursor.close();
            return mapItems;
    }

    /**
     * The server ids come from locally recorded likes, not from this database. Entries with no
     * entity id, or in any state other than Like, are skipped before the ids are joined into an IN
     * list.
     */
    public List<MapItem> getLikesMapItems() {
        try {
            List<EntityLike> likeList = DBResolverWrapper.getAllEntityLikes(context);
            // With no recorded likes at all, an empty list is returned without querying.
            if (likeList.size() == 0) {
                return new ArrayList<>();
            }
            List<String> idList = new ArrayList<String>();
            for (EntityLike like : likeList) {
                if (like.entityId == null) continue;
                if (like.getState() != Enums.Like.Like) continue;
                idList.add(like.entityId.toString());
            }

            // The ids are numeric strings joined with commas, for example 12,57,90, and formatted
            // straight into the IN clause.
            Cursor cursor = db.rawQuery(String.format(
                            "select description,groupId,title,serverId,geoHash,macroGeoHash,ownerDisplayName,mapItemType,visibilityLevel,likes,unlikes,serveUrl,lat,lng,externalUrl,updated,created,ownerId" +
                                    " from mapitems" +
                                    " WHERE serverId in (%s) ",
                            TextUtils.join(",", idList)),
                    null);
            cursor.moveToFirst();
            List<MapItem> mapItems = new ArrayList<>();
            while (!cursor.isAfterLast()) {
                mapItems.add(cursorToMapItem(cursor));
                cursor.moveToNext();
            }
            cursor.close();
            return mapItems;
        } catch (Exception e) {
            String s = "TAG";
            String message = e.getMessage();
            Log.i(s, message);
            return null;
        }
    }

    /**
     * Converts a BusinessMapItem into a MapItem by writing it to JSON and reading it back, then
     * reuses the MapItem upsert. Any failure is printed and swallowed, so nothing is stored.
     */
    public void insertMapItem(BusinessMapItem mapItem){
        try {
            String json = EntitySerializer.convertToString(mapItem);
            MapItem businessMapItem = EntitySerializer.getObject(MapItem.class, json);
            insertMapItem(businessMapItem);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Upserts by serverId. An existing row is updated and re-downloads its image only when the new
     * serveUrl is non-null and differs from the stored one. A new row always tries to download
     * when a serveUrl is present.
     */
    public void insertMapItem(MapItem mapItem) {
            MapItem returned = getMapItemByServerId(mapItem.getId());
            if ( returned != null) {
                String whereClause = String.format("%s = %s", "serverId", mapItem.getId());
                String serveUrl = mapItem.getServeUrl();
                // When withImage is false, the ContentValues hold no image key, and an update
                // leaves the existing image column as it was.
                ContentValues cv = mapItemToContentValues(mapItem, serveUrl != null && !serveUrl.equals(returned.getServeUrl()));
                int entitiesUpdated = db.update("mapitems", cv, whereClause, null);
                Log.i("GlobalMapItemsRepositor", String.format("%s entities was updated", entitiesUpdated));

            } else {
                ContentValues cv = mapItemToContentValues(mapItem, true);
                long entityId = db.insert("mapitems", null, cv);
                Log.i("GlobalMapItemsRepositor", String.format("new entity with id %s was insert", entityId));
            }
    }

    /**
     * Sets visibilityLevel to DELETED on every row. A later insertMapItem for the same serverId
     * overwrites it with the item's own level, so deleteAllDeleted afterwards removes only rows
     * that were not rewritten.
     */
    public void markAllAsDelete() {
        db.update("mapitems", getDeletedCv(),null,null);

    }

    /**
     * Returns how many rows were removed.
     */
    public int deleteAllDeleted() {
        String whereClause = String.format("%s = '%s'", "visibilityLevel", "DELETED");
        return db.delete("mapitems",whereClause,null);
    }

    private ContentValues getDeletedCv() {
        ContentValues cv = new ContentValues();
        cv.put("visibilityLevel", "DELETED");
        return cv;
    }

    /**
     * Dates are stored as epoch milliseconds, or -1 when absent, via dateTimeToLong. The thumbnail
     * is fetched only when withImage is set and a serve URL exists, with up to two attempts.
     */
    private ContentValues mapItemToContentValues(MapItem mapItem, boolean withImage ) {
        ContentValues cv = new ContentValues();
        cv.put("description", mapItem.getDescription());
        cv.put("title", mapItem.getTitle());
        cv.put("externalUrl", mapItem.getExternalUrl());
        cv.put("serverId", mapItem.getId());
        cv.put("geoHash", mapItem.getGeoHash());
        cv.put("ownerDisplayName", mapItem.getOwnerDisplayName());
        cv.put("mapItemType", mapItem.getMapItemType());
        cv.put("visibilityLevel", mapItem.getVisibilityLevel());
        cv.put("likes", mapItem.getLikes());
        cv.put("unlikes", mapItem.getUnlikes());
        cv.put("serveUrl", mapItem.getServeUrl());
        cv.put("lat", mapItem.getPoint().getLatitude());
        cv.put("lng", mapItem.getPoint().getLongitude());
        cv.put("groupId", mapItem.getGroupId());
        cv.put("ownerId", mapItem.getOwnerId());
        cv.put("macroGeoHash", mapItem.getMacroGeoHash());
        cv.put("created", dateTimeToLong(mapItem.getCreated()));
        cv.put("updated", dateTimeToLong(mapItem.getUpdated()));
        cv.put("modifiedBy", mapItem.getModifiedBy());
        if ( withImage && mapItem.getServeUrl() != null) {
            downloadImage(mapItem, cv, 2);
        }
        return cv;
    }


    /**
     * Fetches the image synchronously, so it blocks the calling thread. Any exception, whether
     * from the network, an empty body or an image that cannot be decoded, triggers one more
     * attempt with retryAttempts reduced by one. After the count reaches zero, cv is left without
     * an image key.
     */
    private void downloadImage(MapItem mapItem, ContentValues cv, int retryAttempts) {
        if ( retryAttempts == 0 ) {
            return;
        }
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(mapItem.getServeUrl()).build();
        ByteArrayOutputStream out = null;
        try
        {
            out = new ByteArrayOutputStream();
            BitmapFactory.Options o = new BitmapFactory.Options();
            int REQUIRED_SIZE = 250;
            o.inSampleSize = REQUIRED_SIZE;
            byte[] imageData = client.newCall(request).execute().body().bytes();
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);

            // scale to a fixed width, keeping the aspect ratio
            int width = 225;
            // Height keeps the aspect ratio at a fixed 225-pixel width. A 900x600 source gives
            // 225/900 = 0.25, times 600 = 150, so the result is 225x150.
            int height = (int)(width/(float)bitmap.getWidth()*bitmap.getHeight());

            Bitmap finalBmp = Bitmap.createScaledBitmap(bitmap, width, height, false);
            // The scaled bitmap is stored as JPEG at quality 70, which is what getImage later
            // decodes.
            finalBmp.compress(Bitmap.CompressFormat.JPEG, 70, out);
            cv.put("image", out.toByteArray());
        } catch (Exception e) {
           downloadImage(mapItem, cv, retryAttempts - 1);
        } finally {
            try{
                if (out!=null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
              }
        }
    }

    /**
     * The -1 marker is read back by cursorToMapItem as a date one millisecond before the epoch.
     */
    private long dateTimeToLong(DateTime updated) {
        if (updated == null) return -1;
        return updated.getValue();
    }

    /**
     * Returns null when no row has this server id. The cursor is closed on every path through the
     * finally block.
     */
    public MapItem getMapItemByServerId(long id) {
        String selectQuery = "select description,groupId,title,serverId,geoHash,macroGeoHash,ownerDisplayName,mapItemType,visibilityLevel,likes,unlikes,serveUrl,lat,lng,externalUrl,updated,created,ownerId  from mapitems where serverId =?";

        Cursor cursor = db.rawQuery(
                selectQuery,
                new String[] {"" + id});
        try {
            cursor.moveToFirst();
            if (!cursor.isAfterLast())
            {
                return cursorToMapItem(cursor);

            }
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads every field by column name, so it works for both the explicit column lists and select
     * *. lat and lng are read as floats for the GeoPt.
     */
    private MapItem cursorToMapItem(Cursor cursor) {
        MapItem mapItem = new MapItem();
        if(businessId != null){
            // Stored as a generic field on the MapItem, so callers can tell which business
            // database the item came from.
            mapItem.set("businessId",businessId);
        }
        mapItem.setDescription(cursor.getString(cursor.getColumnIndex("description")));
        mapItem.setTitle(cursor.getString(cursor.getColumnIndex("title")));
        mapItem.setId(cursor.getLong(cursor.getColumnIndex("serverId")));
        mapItem.setGeoHash(cursor.getString(cursor.getColumnIndex("geoHash")));
        mapItem.setMacroGeoHash(cursor.getString(cursor.getColumnIndex("macroGeoHash")));
        mapItem.setOwnerDisplayName(cursor.getString(cursor.getColumnIndex("ownerDisplayName")));
        mapItem.setMapItemType(cursor.getString(cursor.getColumnIndex("mapItemType")));
        mapItem.setVisibilityLevel(cursor.getString(cursor.getColumnIndex("visibilityLevel")));
        mapItem.setLikes(cursor.getInt(cursor.getColumnIndex("likes")));
        mapItem.setUnlikes(cursor.getInt(cursor.getColumnIndex("unlikes")));
        mapItem.setServeUrl(cursor.getString(cursor.getColumnIndex("serveUrl")));
        mapItem.setGroupId(cursor.getLong(cursor.getColumnIndex("groupId")));
        mapItem.setExternalUrl(cursor.getString(cursor.getColumnIndex("externalUrl")));
        mapItem.setOwnerId(cursor.getLong(cursor.getColumnIndex("ownerId")));
        Long updated = cursor.getLong(cursor.getColumnIndex("updated"));
        Long created = cursor.getLong(cursor.getColumnIndex("created"));

        if(updated != null) mapItem.setUpdated(new DateTime(new Date(cursor.getLong(cursor.getColumnIndex("updated")))));
        if(created != null) mapItem.setCreated(new DateTime(new Date(created)));
        GeoPt point = new GeoPt();
        point.setLatitude(cursor.getFloat(cursor.getColumnIndex("lat")));
        point.setLongitude(cursor.getFloat(cursor.getColumnIndex("lng")));
        mapItem.setPoint(point);
        return mapItem;
    }
}
