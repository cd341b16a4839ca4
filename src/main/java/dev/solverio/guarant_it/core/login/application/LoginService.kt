package dev.solverio.guarant_it.core.login.application

import dev.solverio.guarant_it.core.login.data.LoggedInUser
import dev.solverio.guarant_it.core.login.data.LoginRepository
import dev.solverio.guarant_it.core.shared.domain.Result
import dev.solverio.guarant_it.guarantitApp
import javax.inject.Inject

/**
 * Signs the user in and out through the data source; a user is logged in while the Realm app has
 * a current user.
 */
class LoginService @Inject constructor(private val loginRepository: LoginRepository) {

    fun isLoggedIn(): Boolean = guarantitApp.currentUser() != null

    fun login(username: String, password: String): Result<LoggedInUser> =
        loginRepository.login(username, password)

    fun logout() = loginRepository.logout()
}
