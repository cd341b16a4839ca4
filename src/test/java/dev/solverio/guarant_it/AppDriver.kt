package dev.solverio.guarant_it

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import dev.solverio.guarant_it.ui.MainActivity
import dev.solverio.guarant_it.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Drives the app as a user does: the launcher activity, the screens it starts, and the results
 * they give back. Work that the app does off the main thread is awaited.
 */
object AppDriver {

    /** Runs the main looper until the condition holds, letting background work finish. */
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            Thread.sleep(10)
        }
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup()

    /** The intent the activity started last, checked to be for the given screen. */
    fun nextStarted(activity: Activity, screen: Class<*>): Intent {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return intent
    }

    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    fun click(activity: Activity, id: Int) {
        check(activity.findViewById<android.view.View>(id).performClick())
    }

    /**
     * Starts the launcher, registers and signs in on the login screen, and hands the login's
     * result back to MainActivity; returns MainActivity.
     */
    fun signIn(email: String = "user@example.com", password: String = "secret"): MainActivity {
        val main = start(MainActivity::class.java).get()
        val loginIntent = shadowOf(main).nextStartedActivityForResult
        val login = start(LoginActivity::class.java, loginIntent.intent).get()
        type(login, R.id.username, email)
        type(login, R.id.password, password)
        click(login, R.id.register)
        idleUntil { latestToast() != null }
        click(login, R.id.login)
        idleUntil { login.isFinishing }
        val result = shadowOf(login)
        shadowOf(main).receiveResult(loginIntent.intent, result.resultCode, result.resultIntent)
        return main
    }

    fun latestToast(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.toString()

    /** Hands a finished screen's result to the screen that started it for a result. */
    fun returnResult(from: AppCompatActivity, to: Activity, intent: Intent) {
        shadowOf(to).receiveResult(intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
    }
}

/** The rows a list shows, after a layout pass, as the texts of the given view in each row. */
fun android.app.Activity.rows(listId: Int, textId: Int): List<String> {
    val list = findViewById<androidx.recyclerview.widget.RecyclerView>(listId)
    list.measure(
        android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY)
    )
    list.layout(0, 0, 1080, 4000)
    return (0 until list.childCount).map {
        list.getChildAt(it).findViewById<android.widget.TextView>(textId).text.toString()
    }
}
