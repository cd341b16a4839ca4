// Stand-in for Realm (database/sync/sign-in) used by the JVM build and Robolectric tests; it is
// not the real library: it keeps data in memory for the life of the process and never syncs.
package io.realm;

import android.os.Handler;
import android.os.Looper;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The process-wide store: partition -> class -> (primary key -> stored object), plus the live
 * results to refresh after a transaction. Every access to the data holds {@link #LOCK}.
 */
final class InMemoryStore {
    static final Object LOCK = new Object();

    private static Map<String, Map<Class<?>, LinkedHashMap<Object, RealmModel>>> data = new HashMap<>();
    private static List<WeakReference<RealmResults<?>>> live = new ArrayList<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private InMemoryStore() {
    }

    /** Drops every partition and forgets every live result. */
    static void reset() {
        synchronized (LOCK) {
            data = new HashMap<>();
            live = new ArrayList<>();
        }
    }

    private static Map<Class<?>, LinkedHashMap<Object, RealmModel>> tables(String partition) {
        return data.computeIfAbsent(partition, p -> new HashMap<>());
    }

    /** The stored objects of one class, in insertion order. */
    static List<RealmModel> objects(String partition, Class<?> type) {
        synchronized (LOCK) {
            LinkedHashMap<Object, RealmModel> table = tables(partition).get(type);
            return table == null ? new ArrayList<>() : new ArrayList<>(table.values());
        }
    }

    /** Stores a detached copy, replacing the object with the same primary key. */
    static void put(String partition, RealmModel copy) {
        synchronized (LOCK) {
            tables(partition).computeIfAbsent(copy.getClass(), c -> new LinkedHashMap<>()).put(key(copy), copy);
        }
    }

    static void remove(String partition, RealmModel object) {
        synchronized (LOCK) {
            LinkedHashMap<Object, RealmModel> table = tables(partition).get(object.getClass());
            if (table != null) {
                table.remove(key(object));
            }
        }
    }

    static void register(RealmResults<?> results) {
        synchronized (LOCK) {
            live.add(new WeakReference<>(results));
        }
    }

    /** Posts to the main looper a refresh of every live result of this partition. */
    static void changed(String partition) {
        List<RealmResults<?>> targets = new ArrayList<>();
        synchronized (LOCK) {
            for (Iterator<WeakReference<RealmResults<?>>> it = live.iterator(); it.hasNext(); ) {
                RealmResults<?> results = it.next().get();
                if (results == null || !results.isValid()) {
                    it.remove();
                } else if (results.partition().equals(partition)) {
                    targets.add(results);
                }
            }
        }
        if (!targets.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> targets.forEach(RealmResults::refresh));
        }
    }

    // ---- reflection helpers ----

    /** The non-static fields of a class and of its superclasses below RealmObject. */
    static List<Field> fields(Class<?> type) {
        return FIELDS.computeIfAbsent(type, t -> {
            List<Field> out = new ArrayList<>();
            for (Class<?> c = t; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        out.add(f);
                    }
                }
            }
            return out;
        });
    }

    static Field field(Class<?> type, String name) {
        for (Field f : fields(type)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist on " + type.getName());
    }

    static Object read(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKeyField(Class<?> type) {
        for (Field f : fields(type)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    /** The primary key value, or the object itself for a class without a primary key. */
    private static Object key(RealmModel object) {
        Field pk = primaryKeyField(object.getClass());
        return pk == null ? object : read(object, pk);
    }

    /**
     * A deep copy made through the no-argument constructor. With a partition, linked objects that
     * have a primary key and are not embedded are also stored in their own table, as a realm does.
     */
    @SuppressWarnings("unchecked")
    static <T> T deepCopy(T source, String storeInto) {
        if (source == null) {
            return null;
        }
        try {
            Constructor<?> constructor = source.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object copy = constructor.newInstance();
            for (Field f : fields(source.getClass())) {
                f.set(copy, copyValue(f.get(source), storeInto));
            }
            return (T) copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + source.getClass().getName()
                    + " (it needs a no-argument constructor)", e);
        }
    }

    private static Object copyValue(Object value, String storeInto) {
        if (value instanceof RealmModel) {
            RealmModel copy = deepCopy((RealmModel) value, storeInto);
            RealmClass realmClass = copy.getClass().getAnnotation(RealmClass.class);
            boolean embedded = realmClass != null && realmClass.embedded();
            if (storeInto != null && !embedded && primaryKeyField(copy.getClass()) != null) {
                put(storeInto, copy);
            }
            return copy;
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copyValue(element, storeInto));
            }
            return list;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }
}
