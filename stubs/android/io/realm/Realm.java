// Stand-in for Realm (io.realm; its native library is Android-only and can't load on the JVM): the
// members the app calls, over one in-memory store per app data folder shared by every Realm instance.
// Objects are kept by class in insertion order and keyed by their @PrimaryKey field; a write
// transaction holds the store's write lock, and cancelling it (or closing the Realm inside it)
// puts back what the store held when it began.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.PrimaryKey;

public class Realm implements Closeable {
    private static Store STORE = new Store();
    private static String filesDir;
    private static RealmConfiguration defaultConfiguration;

    final Store store;
    private boolean inTransaction;
    private boolean closed;
    private List<Object[]> snapshot;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        // The data lives with the app's files: an app with other files starts with an empty store.
        String dir = context.getFilesDir().getAbsolutePath();
        if (!dir.equals(filesDir)) {
            filesDir = dir;
            STORE = new Store();
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /**
     * Every call here makes a new instance over the same store, with no check of the calling
     * thread, where Realm hands back a reference-counted instance cached per thread and throws
     * IllegalStateException when it is used from another thread.
     */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(STORE);
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        store.writeLock.lock();
        inTransaction = true;
        snapshot = store.snapshot();
    }

    public void commitTransaction() {
        checkInTransaction();
        endTransaction();
    }

    public void cancelTransaction() {
        checkInTransaction();
        store.restore(snapshot);
        endTransaction();
    }

    private void endTransaction() {
        inTransaction = false;
        snapshot = null;
        store.writeLock.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Stores a copy of the object, or overwrites the stored one with the same primary key; returns
     * the stored object. An object this Realm already holds is returned as it is.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        // A null object fails here with NullPointerException, where Realm throws
        // IllegalArgumentException.
        checkInTransaction();
        if (object.realmStore == store) {
            return object;
        }
        if (Store.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return store.put(object, true);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyToRealmOrUpdate(object));
        }
        return stored;
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        // A null object fails here with NullPointerException, where Realm throws
        // IllegalArgumentException.
        return store.put(object, false);
    }

    /**
     * A detached copy: changing it changes nothing stored.
     */
    public <E extends RealmObject> E copyFromRealm(E object) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        synchronized (store) {
            // Any object is copied here, including one never stored, where Realm throws
            // IllegalArgumentException for an object it does not manage.
            return Store.copyOf(object);
        }
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * The objects of every class, and the reflection over their fields.
     */
    static final class Store {
        private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

        final ReentrantLock writeLock = new ReentrantLock();
        private final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new HashMap<>();

        synchronized List<RealmObject> all(Class<?> type) {
            LinkedHashMap<Object, RealmObject> table = tables.get(type);
            return table == null ? new ArrayList<>() : new ArrayList<>(table.values());
        }

        @SuppressWarnings("unchecked")
        synchronized <E extends RealmObject> E put(E object, boolean update) {
            Field primaryKey = primaryKey(object.getClass());
            Object key = primaryKey != null ? get(primaryKey, object) : new Object();
            LinkedHashMap<Object, RealmObject> table = tables.computeIfAbsent(object.getClass(), t -> new LinkedHashMap<>());
            RealmObject existing = table.get(key);
            if (existing != null) {
                if (!update) {
                    throw new IllegalArgumentException("Primary key value already exists: " + key);
                }
                copy(object, existing);
                return (E) existing;
            }
            E stored = copyOf(object);
            stored.realmStore = this;
            stored.realmKey = key;
            table.put(key, stored);
            // Writes to the fields of this stored object reach the store at any time, with no
            // check; Realm throws IllegalStateException when a managed object is changed outside a
            // write transaction.
            return stored;
        }

        synchronized void remove(RealmObject object) {
            if (!writeLock.isHeldByCurrentThread()) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
            tables.get(object.getClass()).remove(object.realmKey);
            // The removed object keeps its values and can still be read here, where Realm
            // invalidates a deleted object and throws when its fields are accessed.
            object.realmStore = null;
        }

        /**
         * Each stored object with its key and a copy of its values.
         */
        synchronized List<Object[]> snapshot() {
            List<Object[]> entries = new ArrayList<>();
            for (LinkedHashMap<Object, RealmObject> table : tables.values()) {
                for (Map.Entry<Object, RealmObject> entry : table.entrySet()) {
                    entries.add(new Object[]{entry.getKey(), entry.getValue(), copyOf(entry.getValue())});
                }
            }
            return entries;
        }

        synchronized void restore(List<Object[]> entries) {
            for (LinkedHashMap<Object, RealmObject> table : tables.values()) {
                for (RealmObject object : table.values()) {
                    object.realmStore = null;
                }
            }
            tables.clear();
            for (Object[] entry : entries) {
                RealmObject object = (RealmObject) entry[1];
                copy((RealmObject) entry[2], object);
                object.realmStore = this;
                tables.computeIfAbsent(object.getClass(), t -> new LinkedHashMap<>()).put(entry[0], object);
            }
        }

        static List<Field> fields(Class<?> type) {
            return FIELDS.computeIfAbsent(type, t -> {
                List<Field> fields = new ArrayList<>();
                for (Class<?> c = t; c != null && c != RealmObject.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                            field.setAccessible(true);
                            fields.add(field);
                        }
                    }
                }
                return fields;
            });
        }

        static Field field(Class<?> type, String name) {
            for (Field field : fields(type)) {
                if (field.getName().equals(name)) {
                    return field;
                }
            }
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + type.getSimpleName() + "'.");
        }

        static Field primaryKey(Class<?> type) {
            for (Field field : fields(type)) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
            return null;
        }

        static Object get(Field field, Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        static void copy(RealmObject from, RealmObject to) {
            try {
                for (Field field : fields(from.getClass())) {
                    Object value = field.get(from);
                    // Only Date values are duplicated, so linked objects and lists stay shared
                    // between the copy and the original, where Realm's copyFromRealm copies linked
                    // objects too and copyToRealm stores them as well.
                    field.set(to, value instanceof Date ? new Date(((Date) value).getTime()) : value);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        @SuppressWarnings("unchecked")
        static <E extends RealmObject> E copyOf(E object) {
            try {
                Constructor<?> constructor = object.getClass().getDeclaredConstructor();
                constructor.setAccessible(true);
                E copy = (E) constructor.newInstance();
                copy(object, copy);
                return copy;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot copy " + object.getClass(), e);
            }
        }
    }
}
