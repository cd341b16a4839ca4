// Stand-in for Realm (database/sync/sign-in) used by the JVM build and Robolectric tests; it is
// not the real library: sign-in is an in-memory registry per App and nothing reaches a server.
package io.realm.mongodb.auth;

/** Registration of e-mail/password users, handed out by App.getEmailPassword(). */
public abstract class EmailPasswordAuth {
    protected EmailPasswordAuth() {
    }

    /**
     * Records the e-mail and password; throws AppException for a blank e-mail or password or an
     * e-mail already registered.
     */
    public abstract void registerUser(String email, String password);
}
