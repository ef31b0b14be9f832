/*
 * Stand-in for SQLCipher (net.sqlcipher, not available here: its native library is Android-only).
 * Encrypted databases can't be opened without it: opening one fails, so encrypted (paid) maps stay closed.
 */
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

public class SQLiteDatabase {

    public interface CursorFactory {
    }

    public static void loadLibs(Context context) {
    }

    public static SQLiteDatabase openOrCreateDatabase(String path, String password, CursorFactory factory) {
        throw new SQLiteException("Encrypted databases can't be opened here: " + path);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        throw new SQLiteException("No encrypted database is open");
    }
}
