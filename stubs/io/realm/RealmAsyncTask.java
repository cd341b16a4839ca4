// Stand-in for Realm (database/sync/sign-in) used by the JVM build and Robolectric tests; it is
// not the real library: it keeps data in memory for the life of the process and never syncs.
package io.realm;

/** A pending asynchronous realm open; once cancelled, its callback is not called. */
public interface RealmAsyncTask {
    void cancel();
}
