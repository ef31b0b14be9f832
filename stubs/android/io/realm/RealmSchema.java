// Stand-in for Realm (io.realm; Android-only native library): the schema calls a migration makes;
// no-ops, as no migration runs (see RealmConfiguration).
package io.realm;

public class RealmSchema {

    RealmSchema() {
    }

    public RealmObjectSchema create(String className) {
        return new RealmObjectSchema();
    }

    public RealmObjectSchema get(String className) {
        return new RealmObjectSchema();
    }

    public boolean contains(String className) {
        // Always false here, where Realm answers true for a class the schema holds.
        return false;
    }
}
