// Stand-in for Realm (database/sync/sign-in) used by the JVM build and Robolectric tests; it is
// not the real library: it keeps data in memory for the life of the process and never syncs.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import io.realm.mongodb.sync.SyncConfiguration;
import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A view of one partition of the in-memory store. Transactions run synchronously on the calling
 * thread; live results of the partition are then refreshed by a post to the main looper.
 */
public class Realm implements Closeable {
    private final SyncConfiguration configuration;
    private volatile boolean closed;
    private volatile boolean inTransaction;

    private Realm(SyncConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Starts a fresh, empty in-memory store (every partition and live result is dropped). */
    public static void init(Context context) {
        InMemoryStore.reset();
    }

    public static Realm getInstance(SyncConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null configuration must be provided");
        }
        return new Realm(configuration);
    }

    /**
     * Opens the realm at once and delivers it to the callback from the main looper, unless the
     * returned task is cancelled first; a cancelled open closes its realm.
     */
    public static RealmAsyncTask getInstanceAsync(SyncConfiguration configuration, Callback callback) {
        Realm realm = getInstance(configuration);
        AtomicBoolean pending = new AtomicBoolean(true);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (pending.getAndSet(false)) {
                callback.onSuccess(realm);
            }
        });
        return () -> {
            if (pending.getAndSet(false)) {
                realm.close();
            }
        };
    }

    String partition() {
        return configuration.getPartitionValue();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Runs the transaction now, on this thread, holding the store lock (an exception propagates;
     * writes made before it stay). Live results are refreshed afterwards on the main looper.
     */
    public void executeTransactionAsync(Transaction transaction) {
        checkOpen();
        synchronized (InMemoryStore.LOCK) {
            inTransaction = true;
            try {
                transaction.execute(this);
            } finally {
                inTransaction = false;
            }
        }
        InMemoryStore.changed(partition());
    }

    /** Stores a deep copy of the object, replacing the stored object with the same primary key. */
    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        InMemoryStore.put(partition(), InMemoryStore.deepCopy(object, partition()));
    }

    /** A detached deep copy, free to change outside a transaction. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        return InMemoryStore.deepCopy(object, null);
    }

    boolean isInTransaction() {
        return inTransaction;
    }

    public boolean isClosed() {
        return closed;
    }

    /** After close the instance can no longer be used, and its results stop refreshing. */
    @Override
    public void close() {
        closed = true;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing a realm is only allowed inside a transaction");
        }
    }

    /** A write, run by executeTransactionAsync with the realm to write through. */
    @FunctionalInterface
    public interface Transaction {
        void execute(Realm realm);
    }

    /** Receives the realm opened by getInstanceAsync. */
    public abstract static class Callback {
        public abstract void onSuccess(Realm realm);
    }
}
