// Stand-in for Realm (database/sync/sign-in) used by the JVM build and Robolectric tests; it is
// not the real library: sign-in is an in-memory registry per App and nothing reaches a server.
package io.realm.mongodb;

/** Thrown when the sign-in stand-in refuses a request. */
public class AppException extends RuntimeException {
    public AppException(String message) {
        super(message);
    }
}
