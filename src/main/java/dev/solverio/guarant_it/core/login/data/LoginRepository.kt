package dev.solverio.guarant_it.core.login.data

import dev.solverio.guarant_it.core.shared.domain.Result

/**
 *  Repository used for persisting the logged in user
 *  And obtaining the user data
 */
interface LoginRepository {

    /**
     * Logs in a user
     */
    fun login(username: String, password: String):Result<LoggedInUser>

    /**
     * Logs out of the user session
     */
    fun logout()

    /**
     * Registers a new user
     */
    fun register(username: String, password: String): Result<Boolean>
}
