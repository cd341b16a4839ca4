// Stand-in for Realm (database/sync/sign-in) used by the JVM build and Robolectric tests; it is
// not the real library: it keeps data in memory for the life of the process and never syncs.
package io.realm;

/** Base class of the app's stored classes, which must keep a no-argument constructor. */
public abstract class RealmObject implements RealmModel {
    protected RealmObject() {
    }
}
