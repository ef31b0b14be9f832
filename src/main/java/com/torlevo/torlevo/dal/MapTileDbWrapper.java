/*
 * Reads map tile images as byte arrays from a SQLite tile database. The database is either a plain
 * one opened read-only or a SQLCipher one opened with a key. The keyed constructor fills
 * dbEncrypted, which getTileAsBytesFromEncrypted reads. The other two constructors fill db, which
 * the getTileAsBytes overloads read. Constructors open their handle at once, the getters reopen a
 * null handle, and close releases both handles.
 */
package com.torlevo.torlevo.dal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torlevo.torlevo.common.FileLogger;

import java.io.File;

public class MapTileDbWrapper {
    private SQLiteDatabase db;
    private net.sqlcipher.database.SQLiteDatabase dbEncrypted;
    private File dbpath;
    private boolean isEncryptedDb = false;
    private String imageName;
    private String zName;
    private String yName;
    private String xName;
    private String key;

    public MapTileDbWrapper(Context context, File dbpath, String key) {
        isEncryptedDb = true;
        this.dbpath = dbpath;
        this.key = key;
        // SQLCipher's native libraries must be loaded before any encrypted database call, so this
        // comes before openEncrypted.
        net.sqlcipher.database.SQLiteDatabase.loadLibs(context);
        openEncrypted();
    }

    public MapTileDbWrapper(File dbpath) {
        isEncryptedDb = true;
        this.dbpath = dbpath;
        open();
    }

    /**
     * These column names are used only by the x/y/z lookup, which formats them into its SQL.
     */
    public MapTileDbWrapper(File dbpath, String xField, String yField, String zField, String imageField) {
        this.dbpath = dbpath;
        this.imageName = imageField;
        this.xName = xField;
        this.yName = yField;
        this.zName = zField;
        open();
    }

    public void open() {
        if (this.dbpath == null) {
            FileLogger.appendLog(FileLogger.LogSeverity.Error, "db path is null when trying to open map db");
            return;
        }
        // Opened read-only, so this wrapper never writes to the tile file.
        db = SQLiteDatabase.openDatabase(this.dbpath.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    public void openEncrypted() {
        if (this.dbpath == null) {
            FileLogger.appendLog(FileLogger.LogSeverity.Error, "db path is null when trying to open encrypted db");
            return;
        }
        // openOrCreateDatabase creates the file when it does not exist and uses key to decrypt it.
        dbEncrypted = net.sqlcipher.database.SQLiteDatabase.openOrCreateDatabase(this.dbpath.getAbsolutePath(), key, null);
    }

    /**
     * Closes whichever of the plain and encrypted databases are open.
     */
    public void close() {
        if (db != null) {
            db.close();
            // Nulling each handle lets a later getter call reopen that database.
            db = null;
        }
        if (dbEncrypted != null) {
            dbEncrypted.close();
            dbEncrypted = null;
        }
    }

    /**
     * Looks up the row in table tiles whose key column equals key and returns its tile blob, or
     * null when no row matches.
     */
    public byte[] getTileAsBytes(String key) {
        if (db == null) {
            open();
            if (db == null)
                FileLogger.appendLog(FileLogger.LogSeverity.Error, "Failed to open db for map");
        }

        Cursor c = null;
        try{
            c = db.rawQuery("select tile from tiles where key=?", new String[]{key});
            if (!c.moveToFirst()) {
                c.close();
                return null;
            }
            return c.getBlob(c.getColumnIndex("tile"));
        }
        finally {
            if(null != c){
                c.close();
            }
        }
    }

    /**
     * Same lookup as the single-key getTileAsBytes, but against the encrypted handle.
     */
    public byte[] getTileAsBytesFromEncrypted(String key) {
        if (dbEncrypted == null) {
            openEncrypted();
            if (dbEncrypted == null)
                FileLogger.appendLog(FileLogger.LogSeverity.Error, "Failed to open db for map");
        }

        Cursor c = null;
        try {
            c = dbEncrypted.rawQuery("select tile from tiles where key=?", new String[]{key});
            if (!c.moveToFirst()) {
                c.close();
                return null;
            }
            return c.getBlob(c.getColumnIndex("tile"));
        }
        finally {
            if(null != c){
                c.close();
            }
        }
    }

    public byte[] getTileAsBytes(String x, String y, String z) {

        if (db == null) {
            open();
            if (db == null)
                FileLogger.appendLog(FileLogger.LogSeverity.Error, "Failed to open db for map");
        }
        // Column names are inserted with String.format, while x, y and z are bound as query
        // arguments. For example, names img, col, row and zoom give select img from tiles where
        // col=? and row=? and zoom=?.
        String query = String.format("select %s from tiles where %s=? and %s=? and %s=?", imageName, xName, yName, zName);

        Cursor c = null;
        try{
            c = db.rawQuery(query, new String[]{x, y, z});
            if (!c.moveToFirst()) {
                c.close();
                return null;
            }
            // The blob is read from the same imageName column that the query selected.
            return c.getBlob(c.getColumnIndex(imageName));
        }
        finally {
            if(null != c){
                c.close();
            }
        }
    }
}
