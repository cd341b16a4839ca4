/*
 * Boots the app the way a device launcher does and checks that, with nobody signed in, its first
 * activity hands off to the login screen, whose shown text must include the sign-in action.
 */
package dev.solverio.guarant_it

import android.app.Activity
import android.content.Intent
import dev.solverio.guarant_it.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as Android does, through its launcher activity from the manifest, and prints
 * what the first screen shows (J1). README: `mvn -B test -Dtest=StartAppTest`.
 */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {

    @Test
    fun `J1 the app starts and opens the login screen when nobody is signed in`() {
        val app = RuntimeEnvironment.getApplication() as GuarantItApplication
        // The !! fails the test at once if the manifest declares no launcher activity for this
        // package.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() drives the activity through create, start and resume, so any activity it starts
        // on startup has been requested before the next line reads it.
        val launcher = Robolectric.buildActivity(
            Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch
        ).setup().get()
        // This is the intent the launcher asked to start; Robolectric records it without opening
        // the target.
        val next: Intent = shadowOf(launcher).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)

        // The login screen is built from that same intent, so whatever extras the launcher put in
        // it reach the screen.
        val screen = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        println("${app.getString(R.string.app_name)} started: ${launcher.localClassName} opened ${screen.localClassName}")
        val shown = screen.window.decorView.texts()
        shown.forEach { println("  $it") }
        assertTrue(shown.any { it.contains(app.getString(R.string.action_sign_in)) })
    }
}
