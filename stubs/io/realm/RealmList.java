// Stand-in for Realm (database/sync/sign-in) used by the JVM build and Robolectric tests; it is
// not the real library: it keeps data in memory for the life of the process and never syncs.
package io.realm;

import java.util.ArrayList;

/** A to-many link of a stored object: a plain list, deep-copied when its owner is stored or copied. */
public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }
}
