/*
 * Part of the back-end stand-in (see BackendServer): the POI database the app downloads at its first
 * start ("map_items_db", and "empty_map_items_db" for a business profile), built from the stored POIs.
 * It is an SQLite 3 file with the tables GlobalMapItemsRepository reads and writes: "mapitems" (one row
 * per public POI) and "schemaInfo" (one row: the snapshot's date, from which the app asks for changes).
 * The file is written with SQLite itself (sqlite-jdbc).
 */
package com.torlevo.backend;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.List;

final class PoiDatabase {

    static final String MAP_ITEMS_SQL = "CREATE TABLE mapitems (_id INTEGER PRIMARY KEY, serverId INTEGER, title TEXT,"
            + " description TEXT, externalUrl TEXT, geoHash TEXT, macroGeoHash TEXT, ownerDisplayName TEXT,"
            + " mapItemType TEXT, visibilityLevel TEXT, likes INTEGER, unlikes INTEGER, serveUrl TEXT, lat REAL,"
            + " lng REAL, groupId INTEGER, ownerId INTEGER, created INTEGER, updated INTEGER, modifiedBy INTEGER,"
            + " image BLOB)";
    static final String SCHEMA_INFO_SQL = "CREATE TABLE schemaInfo (updated INTEGER)";

    private PoiDatabase() {
    }

    /** The file for these POIs (as stored), dated snapshotMillis. */
    static byte[] build(List<JsonObject> items, long snapshotMillis) throws Exception {
        File file = File.createTempFile("map_items", ".db");
        try {
            try (Connection db = DriverManager.getConnection("jdbc:sqlite:" + file.getAbsolutePath());
                 Statement statement = db.createStatement()) {
                statement.execute(MAP_ITEMS_SQL);
                statement.execute(SCHEMA_INFO_SQL);
                try (PreparedStatement insert = db.prepareStatement("INSERT INTO mapitems VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)")) {
                    for (JsonObject item : items) {
                        Object[] row = row(item);
                        for (int i = 0; i < row.length; i++) {
                            insert.setObject(i + 1, row[i]);
                        }
                        insert.executeUpdate();
                    }
                }
                try (PreparedStatement date = db.prepareStatement("INSERT INTO schemaInfo VALUES (?)")) {
                    date.setLong(1, snapshotMillis);
                    date.executeUpdate();
                }
            }
            return Files.readAllBytes(file.toPath());
        } finally {
            file.delete();
        }
    }

    /** A mapitems row in the table's column order (_id is the rowid: NULL in the record). */
    private static Object[] row(JsonObject i) {
        JsonObject p = i.getAsJsonObject("point");
        return new Object[]{null, Handlers.lng(i, "id"), Handlers.str(i, "title"), Handlers.str(i, "description"),
                Handlers.str(i, "externalUrl"), Handlers.str(i, "geoHash"), Handlers.str(i, "macroGeoHash"),
                Handlers.str(i, "ownerDisplayName"), Handlers.str(i, "mapItemType"), Handlers.str(i, "visibilityLevel"),
                (long) Handlers.num(i, "likes", 0), (long) Handlers.num(i, "unlikes", 0), Handlers.str(i, "serveUrl"),
                Handlers.dbl(p, "latitude", 0), Handlers.dbl(p, "longitude", 0), Handlers.lng(i, "groupId"),
                Handlers.lng(i, "ownerId"), Handlers.millis(i, "created", -1), Handlers.millis(i, "updated", -1),
                Handlers.lng(i, "modifiedBy"), null};
    }
}
