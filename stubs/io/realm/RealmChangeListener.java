// Stand-in for Realm (database/sync/sign-in) used by the JVM build and Robolectric tests; it is
// not the real library: it keeps data in memory for the life of the process and never syncs.
package io.realm;

/** Called on the main thread after a transaction changed what a live collection holds. */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
