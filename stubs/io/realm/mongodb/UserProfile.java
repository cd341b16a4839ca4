// Stand-in for Realm (database/sync/sign-in) used by the JVM build and Robolectric tests; it is
// not the real library: sign-in is an in-memory registry per App and nothing reaches a server.
package io.realm.mongodb;

/** What a registered user's profile holds here: the e-mail only; the name is null. */
public class UserProfile {
    private final String email;

    UserProfile(String email) {
        this.email = email;
    }

    public String getName() {
        return null;
    }

    public String getEmail() {
        return email;
    }
}
