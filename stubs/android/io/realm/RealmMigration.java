// Stand-in for Realm (io.realm; Android-only native library): the migration callback. The
// in-memory store never needs one (see RealmConfiguration).
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
