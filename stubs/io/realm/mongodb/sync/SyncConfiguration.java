// Stand-in for Realm (database/sync/sign-in) used by the JVM build and Robolectric tests; it is
// not the real library: sign-in is an in-memory registry per App and nothing reaches a server.
package io.realm.mongodb.sync;

import io.realm.mongodb.User;

/** Which partition a Realm reads and writes; the app uses the user's id as partition value. */
public class SyncConfiguration {
    private final String partitionValue;

    private SyncConfiguration(String partitionValue) {
        this.partitionValue = partitionValue;
    }

    public String getPartitionValue() {
        return partitionValue;
    }

    public static class Builder {
        private final String partitionValue;

        public Builder(User user, String partitionValue) {
            if (user == null || partitionValue == null) {
                throw new IllegalArgumentException("A logged-in user and a partition value are required");
            }
            this.partitionValue = partitionValue;
        }

        public SyncConfiguration build() {
            return new SyncConfiguration(partitionValue);
        }
    }
}
