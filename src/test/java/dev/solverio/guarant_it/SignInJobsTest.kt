/*
 * Drives registration, sign-in and sign-out from the launcher under Robolectric. MainActivity
 * starts LoginActivity, and the outcome of each attempt is read from the latest toast or from the
 * screen finishing with a result code. A successful result handed back to MainActivity makes it
 * start the product list, and its sign-out button sends the user back to login.
 */
package dev.solverio.guarant_it

import android.app.Activity
import dev.solverio.guarant_it.AppDriver.click
import dev.solverio.guarant_it.AppDriver.idleUntil
import dev.solverio.guarant_it.AppDriver.latestToast
import dev.solverio.guarant_it.AppDriver.nextStarted
import dev.solverio.guarant_it.AppDriver.start
import dev.solverio.guarant_it.AppDriver.type
import dev.solverio.guarant_it.ui.MainActivity
import dev.solverio.guarant_it.ui.login.LoginActivity
import dev.solverio.guarant_it.ui.product.product_list.ListProductActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J2 to J4: register, sign in and sign out, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

    /**
     * The launcher starts the login screen itself, and the test starts that screen by hand from
     * the recorded intent.
     */
    private fun loginScreen(): LoginActivity {
        val main = start(MainActivity::class.java).get()
        return start(LoginActivity::class.java, nextStarted(main, LoginActivity::class.java)).get()
    }

    private fun register(login: LoginActivity, email: String, password: String): String? {
        // Toasts are cleared first, so the wait ends on this registration's toast and not an
        // earlier one.
        ShadowToast.reset()
        type(login, R.id.username, email)
        type(login, R.id.password, password)
        click(login, R.id.register)
        idleUntil { latestToast() != null }
        return latestToast()
    }

    @Test
    fun `J2 registering gives confirm pending for a new e-mail and an error for a repeated or blank one`() {
        val login = loginScreen()
        assertEquals("Confirm email pending", register(login, "new@example.com", "secret"))
        // Registering the same e-mail again fails, and so does a blank e-mail.
        assertTrue(register(login, "new@example.com", "other")!!.contains("Error registering User"))
        assertTrue(register(login, "", "secret")!!.contains("Error registering User"))
    }

    @Test
    fun `J3 signing in returns OK and opens the product list, a wrong password stays with an error`() {
        val main = start(MainActivity::class.java).get()
        val loginIntent = shadowOf(main).nextStartedActivityForResult.intent
        val login = start(LoginActivity::class.java, loginIntent).get()
        // Registers the account that the following sign-ins use.
        register(login, "me@example.com", "secret")

        type(login, R.id.password, "wrong")
        // Reset so that the wait sees the login toast rather than the registration one.
        ShadowToast.reset()
        click(login, R.id.login)
        idleUntil { latestToast() != null }
        assertEquals("Error logging in", latestToast())
        // A failed sign-in keeps the login screen open.
        assertFalse(login.isFinishing)

        type(login, R.id.password, "secret")
        click(login, R.id.login)
        idleUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // Hands the OK result back to the launcher, which then starts the product list.
        AppDriver.returnResult(login, main, loginIntent)
        nextStarted(main, ListProductActivity::class.java)
    }

    @Test
    fun `J4 signing out signs the user out and opens the login screen again`() {
        val main = AppDriver.signIn()
        nextStarted(main, ListProductActivity::class.java)
        // The launcher's button signs out: afterwards there is no current user and the login
        // screen is started again.
        click(main, R.id.button)
        assertNull(guarantitApp.currentUser())
        nextStarted(main, LoginActivity::class.java)
    }
}
