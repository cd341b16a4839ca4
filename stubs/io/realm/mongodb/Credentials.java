// Stand-in for Realm (database/sync/sign-in) used by the JVM build and Robolectric tests; it is
// not the real library: sign-in is an in-memory registry per App and nothing reaches a server.
package io.realm.mongodb;

/** E-mail and password to log in with. */
public class Credentials {
    private final String email;
    private final String password;

    private Credentials(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public static Credentials emailPassword(String email, String password) {
        return new Credentials(email, password);
    }

    String email() {
        return email;
    }

    String password() {
        return password;
    }
}
