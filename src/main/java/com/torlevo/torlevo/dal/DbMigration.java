package com.torlevo.torlevo.dal;

import java.util.ArrayList;
import java.util.List;

public class DbMigration {

    /**
     * Index i holds the step that upgrades database version i + 1 to i + 2, so entries may only be
     * appended, never reordered or removed.
     */
    public List<String> allMigration = new ArrayList<String>();

    public DbMigration() {
        init();
    }

    private void init() {

        // must be initialized in the right order.

        // add last_location table support
        allMigration.add("CREATE TABLE last_location ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + "lat REAL, "
                + "lng REAL, "
                + "user_mail TEXT UNIQUE ON CONFLICT REPLACE, "
                + "speed REAL, "
                + "timestamp INTEGER)");

        // add like_entity table support
        allMigration.add("CREATE TABLE like_entity ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + "entity_id INTEGER,"
                + "liked_entity_server_id INTEGER,"
                + "timestamp INTEGER,"
                + "is_dirty INTEGER,"
                + "entity_type TEXT,"
                + "action TEXT,"
                + "unique (entity_id)" + ")");
    }

    /**
     * For oldVersion 1 this returns both entries, and for 2 only like_entity; oldVersion 0 or
     * above the list size plus one throws.
     */
    public List<String> getMigrations(int oldVersion, int newVersion) {
        // oldVersion - 1 is the index of the first migration not yet applied.
        return allMigration.subList(oldVersion - 1, allMigration.size());
    }

}
