// Stand-in for Realm (io.realm; Android-only native library): the field attribute migrations name.
package io.realm;

public enum FieldAttribute {
    /**
     * Only PRIMARY_KEY, where Realm's enum also has INDEXED and REQUIRED.
     */
    PRIMARY_KEY
}
