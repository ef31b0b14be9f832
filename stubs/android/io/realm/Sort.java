// Stand-in for Realm (io.realm; Android-only native library): sort orders.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
