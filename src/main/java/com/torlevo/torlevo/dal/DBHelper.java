/*
 * Creates and upgrades the app's SQLite database through SQLiteOpenHelper. On a fresh install
 * onCreate builds all eight tables at version 3 in one pass. On an existing database with a lower
 * version, onUpgrade instead asks DbMigration for the CREATE TABLE statements past the old version
 * and runs them in list order. The schema here and the statements in DbMigration must therefore
 * describe the same tables, or new and upgraded installs end up with different databases.
 */
package com.torlevo.torlevo.dal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public class DBHelper extends SQLiteOpenHelper {

    public DBHelper(Context context) {
        // SQLiteOpenHelper compares version 3 with the version stored in the database file.
        // Raising it makes onUpgrade run on the next open, so it has to move together with the
        // migration list.
        super(context, "myadventures_db", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        sqLiteDatabase.execSQL("CREATE TABLE records ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + "lat REAL, "
                + "lng REAL, "
                + "alt REAL, "
                + "bearing REAL, "
                + "speed REAL, "
                + "navigation_id INTEGER, "
                + "timestamp INTEGER)");

        sqLiteDatabase.execSQL("CREATE TABLE routes ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + "lat REAL, "
                + "lng REAL, "
                + "user_role INTEGER, "
                + "speed REAL, "
                + "timestamp INTEGER)");

        // user_mail is UNIQUE ON CONFLICT REPLACE, so inserting a row for a mail that already has
        // one deletes the old row and keeps the new one, leaving at most one row per user.
        sqLiteDatabase.execSQL("CREATE TABLE last_location ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + "lat REAL, "
                + "lng REAL, "
                + "user_mail TEXT UNIQUE ON CONFLICT REPLACE, "
                + "speed REAL, "
                + "timestamp INTEGER)");

        sqLiteDatabase.execSQL("CREATE TABLE mapitems ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + "lat REAL, "
                + "lng REAL, "
                + "group_id INTEGER, "
                + "text TEXT, "
                + "title TEXT, "
                + "visibility_level TEXT, "
                + "server_file_url TEXT, "
                + "server_blob_key TEXT, "
                + "owner_display_name TEXT, "
                + "img_path TEXT, "
                + "map_item_type TEXT, "
                + "navigation_id INTEGER, "
                + "owner_id INTEGER, "
                + "server_id INTEGER, "
                + "timestamp INTEGER)");

        // The unique constraint on navigation_id here, and on track_id and entity_id below, lets
        // each id appear once per table; a second insert of the same id breaks the constraint.
        sqLiteDatabase.execSQL("CREATE TABLE failed_flash_nav ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + "navigation_id INTEGER,"
                + "unique (navigation_id)" + ")");

        sqLiteDatabase.execSQL("CREATE TABLE failed_finish_nav ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + "navigation_id INTEGER,"
                + "end_time INTEGER,"
                + "unique (navigation_id)" + ")");

        sqLiteDatabase.execSQL("CREATE TABLE favorite_tracks ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + "server_id INTEGER,"
                + "is_deleted INTEGER,"
                + "track_id INTEGER,"
                + "unique (track_id)" + ")");

        sqLiteDatabase.execSQL("CREATE TABLE like_entity ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + "entity_id INTEGER,"
                + "liked_entity_server_id INTEGER,"
                + "timestamp INTEGER,"
                + "is_dirty INTEGER,"
                + "entity_type TEXT,"
                + "action TEXT,"
                + "unique (entity_id)" + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DbMigration dbMigration = new DbMigration();

        // getMigrations ignores newVersion and returns DbMigration's list from index oldVersion -
        // 1 to its end; with its two statements, an old version of 2 yields only like_entity and
        // an old version of 1 yields both.
        List<String> migrations = dbMigration.getMigrations(oldVersion, newVersion);

        for (String migration : migrations) {
            db.execSQL(migration);
        }
    }
}
