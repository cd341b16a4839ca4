// Stand-in for Realm (database/sync/sign-in) used by the JVM build and Robolectric tests; it is
// not the real library: it keeps data in memory for the life of the process and never syncs.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Live query results. After each transaction on the same partition the query runs again on the
 * main looper; when the matching objects differ, the results take them and tell their listeners.
 * Results stop refreshing once their realm is closed; results made inside a transaction never do.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final Realm realm;
    private final RealmQuery<E> query;
    private volatile List<E> items;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
        this.items = query.run();
        if (!realm.isInTransaction()) {
            // Results read inside a transaction are used there and then dropped.
            InMemoryStore.register(this);
        }
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean isValid() {
        return !realm.isClosed();
    }

    /** Deletes the first object from the store (inside a transaction); false when empty. */
    public boolean deleteFirstFromRealm() {
        realm.checkInTransaction();
        List<E> current = items;
        if (current.isEmpty()) {
            return false;
        }
        InMemoryStore.remove(realm.partition(), current.get(0));
        items = new ArrayList<>(current.subList(1, current.size()));
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
    }

    String partition() {
        return realm.partition();
    }

    /** Called on the main looper after a transaction on this partition. */
    void refresh() {
        if (!isValid()) {
            return;
        }
        List<E> fresh = query.run();
        if (sameObjects(items, fresh)) {
            return;
        }
        items = fresh;
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }

    private static boolean sameObjects(List<?> a, List<?> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) != b.get(i)) {
                return false;
            }
        }
        return true;
    }
}
