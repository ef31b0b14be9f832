// Stand-in for Realm (io.realm; Android-only native library): the interface of Realm's generated
// proxy classes. No proxies exist here; RoutePoint only tests for it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
