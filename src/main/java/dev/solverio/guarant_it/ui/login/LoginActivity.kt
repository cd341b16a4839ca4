/*
 * Reads the e-mail and password fields at each button press and hands them to LoginViewModel, then
 * reacts to its two result streams. A failed sign-in shows its error as a long toast. A
 * registration shows either its returned message or its error the same way.
 */
package dev.solverio.guarant_it.ui.login

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dev.solverio.guarant_it.R
import dev.solverio.guarant_it.core.shared.domain.Result

/**
 * Signs in or registers with an e-mail and a password. A successful sign-in finishes with
 * RESULT_OK.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    /**
     * Kept across configuration changes, and its LiveData hands the latest result to each new
     * observer, so a recreated screen sees an earlier sign-in again.
     */
    private val loginViewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        val username = findViewById<EditText>(R.id.username)
        val password = findViewById<EditText>(R.id.password)

        findViewById<Button>(R.id.login).setOnClickListener {
            // The field texts are read at click time, so the latest input is sent.
            loginViewModel.login(username.text.toString(), password.text.toString())
        }
        findViewById<Button>(R.id.register).setOnClickListener {
            loginViewModel.register(username.text.toString(), password.text.toString())
        }

        loginViewModel.loginResult.observe(this) { result ->
            if (result is Result.Success) {
                setResult(RESULT_OK)
                finish()
            } else if (result is Result.Error) {
                showMessage(result.error.message)
            }
        }
        loginViewModel.registerResult.observe(this) { result ->
            when (result) {
                is Result.Success -> showMessage(result.data)
                is Result.Error -> showMessage(result.error.message)
            }
        }
    }

    private fun showMessage(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
