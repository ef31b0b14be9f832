// Stand-in for Realm (io.realm; Android-only native library): the class schema calls a migration
// makes; no-ops, as no migration runs (see RealmConfiguration).
package io.realm;

import java.util.Collections;
import java.util.Set;

public class RealmObjectSchema {

    RealmObjectSchema() {
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return this;
    }

    /**
     * Always empty in this stub, where Realm returns the names of the class's fields.
     */
    public Set<String> getFieldNames() {
        return Collections.emptySet();
    }
}
