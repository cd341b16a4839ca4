// Stand-in for Realm (database/sync/sign-in) used by the JVM build and Robolectric tests; it is
// not the real library: sign-in is an in-memory registry per App and nothing reaches a server.
package io.realm.mongodb;

import io.realm.mongodb.sync.SyncSession;

/** Settings of an App. The sync error handler is accepted but never called: nothing syncs. */
public class AppConfiguration {
    private final String appId;

    private AppConfiguration(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private final String appId;

        public Builder(String appId) {
            if (appId == null || appId.trim().isEmpty()) {
                throw new IllegalArgumentException("A non-empty appId is required");
            }
            this.appId = appId;
        }

        public Builder defaultSyncErrorHandler(SyncSession.ErrorHandler errorHandler) {
            return this;
        }

        public AppConfiguration build() {
            return new AppConfiguration(appId);
        }
    }
}
