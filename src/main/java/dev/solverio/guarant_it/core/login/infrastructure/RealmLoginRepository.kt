/*
 * Implements LoginRepository on top of the app's email/password authentication. register creates
 * an account, and login swaps credentials for a LoggedInUser built from the signed-in user's id
 * and profile. logout ends the current session, if one exists. Failures come back as Result.Error
 * wrapping an IOException.
 */
package dev.solverio.guarant_it.core.login.infrastructure

import dev.solverio.guarant_it.core.login.data.LoggedInUser
import dev.solverio.guarant_it.core.login.data.LoginRepository
import dev.solverio.guarant_it.core.shared.domain.Result
import dev.solverio.guarant_it.guarantitApp
import io.realm.mongodb.AppException
import io.realm.mongodb.Credentials
import io.realm.mongodb.User
import java.io.IOException
import javax.inject.Inject

/**
 * A Login Data Source using Mongo Realm for
 * Register and Login the user via Auth
 */

class RealmLoginRepository @Inject constructor(): LoginRepository {

    override fun register(username: String, password: String): Result<Boolean> {
        return try {
            val emailPasswordAuth = guarantitApp.emailPassword
            emailPasswordAuth.registerUser(username, password)
            Result.Success(true)
        } catch (e: AppException) {
            Result.Error(IOException("Error registering User", e))
        }
    }

    override fun login(username: String, password: String): Result<LoggedInUser> {
        return try {
            val creds = Credentials.emailPassword(username, password)
            val loggedInUser = guarantitApp.login(creds)
            // The string templates turn a null profile name or email into the text "null".
            val user = LoggedInUser(
                loggedInUser.id,
                "${loggedInUser.profile.name}",
                "${loggedInUser.profile.email}"
            )
            Result.Success(user)
        } catch (e: Throwable) {
            Result.Error(IOException("Error logging in", e))
        }
    }

    override fun logout() {
        val user: User? = guarantitApp.currentUser()
        // When no user is logged in, the safe call does nothing.
        user?.logOut()
    }
}
