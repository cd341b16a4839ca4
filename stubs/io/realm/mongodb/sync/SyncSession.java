// Stand-in for Realm (database/sync/sign-in) used by the JVM build and Robolectric tests; it is
// not the real library: sign-in is an in-memory registry per App and nothing reaches a server.
package io.realm.mongodb.sync;

import io.realm.mongodb.AppException;

/** Only the error handler type is needed: the stand-in has no sessions and reports no errors. */
public class SyncSession {
    private SyncSession() {
    }

    @FunctionalInterface
    public interface ErrorHandler {
        void onError(SyncSession session, AppException error);
    }
}
