/*
 * Registers a user through LoginRepository and turns the repository's Result into a message for
 * the caller.
 */
package dev.solverio.guarant_it.core.login.application

import dev.solverio.guarant_it.core.login.data.LoginRepository
import dev.solverio.guarant_it.core.shared.domain.Result
import java.io.IOException
import javax.inject.Inject

/**
 * Handles the user registration to the data source
 */
class Register @Inject constructor(val loginRepository: LoginRepository) {

    fun register(username: String, password: String): Result<String> {
        val result = loginRepository.register(username, password)
        // A success gives back a fixed pending-confirmation message instead of the Boolean. Any
        // other result becomes an IOException whose message is that result's toString.
        return if (result is Result.Success) {
            Result.Success("Confirm email pending")
        } else {
            Result.Error(IOException(result.toString()))
        }
    }

}
