// Stand-in for Realm (database/sync/sign-in) used by the JVM build and Robolectric tests; it is
// not the real library: sign-in is an in-memory registry per App and nothing reaches a server.
package io.realm.mongodb;

import io.realm.mongodb.auth.EmailPasswordAuth;
import java.util.HashMap;
import java.util.Map;
import org.bson.types.ObjectId;

/**
 * Sign-in without a server: each App keeps its own registry of e-mail/password users. A user who
 * logs in stays current until logOut().
 */
public class App {
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private User currentUser;

    private final EmailPasswordAuth emailPassword = new EmailPasswordAuth() {
        @Override
        public void registerUser(String email, String password) {
            register(email, password);
        }
    };

    public App(AppConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null configuration must be provided");
        }
    }

    public EmailPasswordAuth getEmailPassword() {
        return emailPassword;
    }

    /** The logged-in user, or null. */
    public synchronized User currentUser() {
        return currentUser;
    }

    /** Returns the registered user with this e-mail and password; throws AppException otherwise. */
    public synchronized User login(Credentials credentials) {
        String password = passwords.get(credentials.email());
        if (password == null || !password.equals(credentials.password())) {
            throw new AppException("invalid username/password");
        }
        currentUser = users.get(credentials.email());
        return currentUser;
    }

    private synchronized void register(String email, String password) {
        if (email == null || email.trim().isEmpty() || password == null || password.trim().isEmpty()) {
            throw new AppException("e-mail and password must not be blank");
        }
        if (passwords.containsKey(email)) {
            throw new AppException("name already in use");
        }
        passwords.put(email, password);
        users.put(email, new User(this, new ObjectId().toHexString(), email));
    }

    synchronized void logOut(User user) {
        if (currentUser == user) {
            currentUser = null;
        }
    }
}
