// Stand-in for Realm (database/sync/sign-in) used by the JVM build and Robolectric tests; it is
// not the real library: it keeps data in memory for the life of the process and never syncs.
package io.realm;

import java.util.List;

/** An ordered collection read from a realm. */
public interface OrderedRealmCollection<E> extends List<E> {
    /** False once the realm the collection was read from has been closed. */
    boolean isValid();
}
