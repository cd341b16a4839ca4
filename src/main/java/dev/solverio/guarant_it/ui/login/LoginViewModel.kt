/*
 * Turns each sign-in or registration request into a coroutine on viewModelScope and publishes the
 * outcome in a LiveData of its own, which LoginActivity observes. The mutable backing fields stay
 * private and only read-only views are exposed, so only this class writes results.
 */
package dev.solverio.guarant_it.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.solverio.guarant_it.core.login.application.LoginService
import dev.solverio.guarant_it.core.login.application.Register
import dev.solverio.guarant_it.core.login.data.LoggedInUser
import dev.solverio.guarant_it.core.shared.domain.Result
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    private val loginService: LoginService,
    private val register: Register
) : ViewModel() {

    private val _loginResult = MutableLiveData<Result<LoggedInUser>>()
    val loginResult: LiveData<Result<LoggedInUser>> = _loginResult

    private val _registerResult = MutableLiveData<Result<String>>()
    val registerResult: LiveData<Result<String>> = _registerResult

    // Both calls reach the sign-in service, so they run off the main thread.
    fun login(username: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on an IO thread; values posted twice before the
            // main thread runs collapse to the last one.
            _loginResult.postValue(loginService.login(username, password))
        }
    }

    fun register(username: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _registerResult.postValue(register.register(username, password))
        }
    }
}
