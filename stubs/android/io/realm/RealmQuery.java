// Stand-in for Realm (io.realm; Android-only native library): conditions and sorts evaluated by
// reflection over the fields of the stored objects, named as in the model class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private final List<Comparator<Object>> sorts = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * A null value matches null fields.
     */
    public RealmQuery<E> equalTo(String fieldName, Object value) {
        // A dotted path into a linked object is not followed and fails as an unknown field, where
        // Realm queries follow such link paths.
        Field field = Realm.Store.field(clazz, fieldName);
        conditions.add(o -> same(Realm.Store.get(field, o), value));
        return this;
    }

    public RealmQuery<E> notEqualTo(String fieldName, Object value) {
        Field field = Realm.Store.field(clazz, fieldName);
        conditions.add(o -> !same(Realm.Store.get(field, o), value));
        return this;
    }

    /**
     * No values match nothing.
     */
    public RealmQuery<E> in(String fieldName, Object[] values) {
        Field field = Realm.Store.field(clazz, fieldName);
        conditions.add(o -> {
            Object fieldValue = Realm.Store.get(field, o);
            for (Object value : values) {
                if (same(fieldValue, value)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    public RealmQuery<E> greaterThan(String fieldName, Object value) {
        Field field = Realm.Store.field(clazz, fieldName);
        conditions.add(o -> {
            Object fieldValue = Realm.Store.get(field, o);
            return fieldValue != null && compare(fieldValue, value) > 0;
        });
        return this;
    }

    public RealmQuery<E> isNull(String fieldName) {
        Field field = Realm.Store.field(clazz, fieldName);
        conditions.add(o -> Realm.Store.get(field, o) == null);
        return this;
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        Field field = Realm.Store.field(clazz, fieldName);
        conditions.add(o -> Realm.Store.get(field, o) != null);
        return this;
    }

    /**
     * Case-sensitive, as Realm's default.
     */
    public RealmQuery<E> contains(String fieldName, String value) {
        Field field = Realm.Store.field(clazz, fieldName);
        conditions.add(o -> {
            Object fieldValue = Realm.Store.get(field, o);
            // Any field type is matched through toString here, where Realm allows contains only on
            // string fields.
            return fieldValue != null && fieldValue.toString().contains(value);
        });
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /**
     * Nulls come first in ascending order. A later sort takes precedence over an earlier one.
     */
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = Realm.Store.field(clazz, fieldName);
        Comparator<Object> ascending = (a, b) -> {
            Object x = Realm.Store.get(field, a);
            Object y = Realm.Store.get(field, b);
            if (x == null || y == null) {
                return x == y ? 0 : (x == null ? -1 : 1);
            }
            return compare(x, y);
        };
        sorts.add(sortOrder == Sort.DESCENDING ? ascending.reversed() : ascending);
        return this;
    }

    /**
     * The stored objects themselves: changes made to them inside a transaction are stored.
     */
    public RealmResults<E> findAll() {
        // The matches are collected once, when findAll runs, where Realm's results stay live and
        // reflect later writes.
        List<E> found = new ArrayList<>();
        for (RealmObject object : realm.store.all(clazz)) {
            if (matches(object)) {
                found.add(clazz.cast(object));
            }
        }
        for (Comparator<Object> sort : sorts) {
            found.sort(sort);
        }
        return new RealmResults<>(found);
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    private boolean matches(Object object) {
        for (Predicate<Object> condition : conditions) {
            if (!condition.test(object)) {
                return false;
            }
        }
        return true;
    }

    private static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        return a.equals(b);
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
