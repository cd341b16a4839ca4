/*
 * Start screen that sends the user to login when no session exists and otherwise opens the product
 * list. Login runs as an activity-for-result, and initUi runs again whatever the result, so a user
 * who is still not logged in is sent to login once more, with a toast explaining why. The logout
 * button clears the session and relaunches login.
 */
package dev.solverio.guarant_it.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import dagger.hilt.android.AndroidEntryPoint
import dev.solverio.guarant_it.core.login.application.LoginService
import dev.solverio.guarant_it.databinding.ActivityMainBinding
import dev.solverio.guarant_it.ui.login.LoginActivity
import dev.solverio.guarant_it.ui.product.product_list.ListProductActivity
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private lateinit var binding: ActivityMainBinding
    @Inject lateinit var loginService: LoginService

    // Registered once, while the activity is created: androidx refuses a registration after start.
    private val loginResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            initUi()
        } else {
            initUi()
            Toast.makeText(applicationContext, "Could not start with this user. make sure your are a confirmed user.", Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initUi()
    }


    /**
     * Each call also reattaches both button listeners, which replaces the ones set before.
     */
    fun initUi() {
        if (!loginService.isLoggedIn()) {
            login()
        } else {
            initReciclerView()
        }

        binding.button.setOnClickListener {
            // The session is cleared first, so the login screen appears with no one logged in.
            loginService.logout()
            login()
        }

        binding.btnProducts.setOnClickListener {
            initReciclerView()
        }
    }

    /**
     * Opens the product list screen as a separate activity.
     */
    private fun initReciclerView() {
        startActivity(Intent(this, ListProductActivity::class.java))
    }


    fun login() {
        var intent = Intent(this, LoginActivity::class.java)

        // Start activity true Intent and handle result
        loginResult.launch(intent)
    }



}
