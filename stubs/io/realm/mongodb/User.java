// Stand-in for Realm (database/sync/sign-in) used by the JVM build and Robolectric tests; it is
// not the real library: sign-in is an in-memory registry per App and nothing reaches a server.
package io.realm.mongodb;

/** A registered user; its id (an ObjectId hex string) is the app's sync partition. */
public class User {
    private final App app;
    private final String id;
    private final UserProfile profile;

    User(App app, String id, String email) {
        this.app = app;
        this.id = id;
        this.profile = new UserProfile(email);
    }

    public String getId() {
        return id;
    }

    public UserProfile getProfile() {
        return profile;
    }

    /** Ends the session: the App has no current user afterwards (if this one was current). */
    public void logOut() {
        app.logOut(this);
    }
}
