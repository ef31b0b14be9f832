// Stand-in for Realm (io.realm; Android-only native library): base of the stored model classes.
// A stored object knows its store; copies and new objects don't.
package io.realm;

public abstract class RealmObject {
    transient Realm.Store realmStore;
    transient Object realmKey;

    public final void deleteFromRealm() {
        Realm.Store store = realmStore;
        if (store == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm.");
        }
        store.remove(this);
    }
}
