// Stand-in for Realm (io.realm; Android-only native library): what a migration is handed. Nothing
// creates one here, since the in-memory store never migrates (see RealmConfiguration).
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
