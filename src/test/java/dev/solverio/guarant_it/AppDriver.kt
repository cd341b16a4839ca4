package dev.solverio.guarant_it

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import dev.solverio.guarant_it.core.product.domain.Product
import dev.solverio.guarant_it.core.product.infrastructure.RealmProductRepository
import dev.solverio.guarant_it.ui.MainActivity
import dev.solverio.guarant_it.ui.login.LoginActivity
import dev.solverio.guarant_it.ui.product.product_detail.ProductTabsActivity
import dev.solverio.guarant_it.ui.product.product_list.ListProductActivity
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
        // FileProvider keeps the folders it resolved in a static cache, while each Robolectric
        // test has folders of its own.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
            .apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        val main = start(MainActivity::class.java).get()
        val loginIntent = shadowOf(main).nextStartedActivityForResult
        val login = start(LoginActivity::class.java, loginIntent.intent).get()
        type(login, R.id.username, email)
        type(login, R.id.password, password)
        click(login, R.id.register)
        idleUntil { latestToast() != null }
        click(login, R.id.login)
        idleUntil { login.isFinishing }
        returnResult(login, main, loginIntent.intent)
        return main
    }

    /** Signs in from the launcher and returns the product list it opens. */
    fun productList(vararg products: Product): ListProductActivity {
        val main = AppDriver.signIn()
        products.forEach { RealmProductRepository().save(it) }
        val list = start(ListProductActivity::class.java, nextStarted(main, ListProductActivity::class.java)).get()
        idleUntil { list.findViewById<RecyclerView>(R.id.rvProducts).adapter != null }
        return list
    }

    fun pickDate(activity: FragmentActivity, field: Int, year: Int, month: Int, day: Int) {
        click(activity, field)
        idleUntil { activity.supportFragmentManager.findFragmentByTag("datePicker") != null }
        val dialog = (activity.supportFragmentManager.findFragmentByTag("datePicker") as DialogFragment).dialog as DatePickerDialog
        dialog.updateDate(year, month, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { !dialog.isShowing }
    }

    fun openDetails(list: Activity, row: Int): ProductTabsActivity {
        list.rows(R.id.rvProducts, R.id.tvItemTitle)
        list.findViewById<RecyclerView>(R.id.rvProducts).getChildAt(row).performClick()
        val tabs = start(ProductTabsActivity::class.java, nextStarted(list, ProductTabsActivity::class.java)).get()
        idleUntil { tabs.findViewById<TextView>(R.id.tvItemTitle)?.text?.isNotEmpty() == true }
        return tabs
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

/** A file of the given name and text, standing for what the user picks in a file chooser. */
fun Activity.pickableFile(name: String, text: String): android.net.Uri {
    val file = java.io.File(filesDir, name).apply { writeText(text) }
    return androidx.core.content.FileProvider.getUriForFile(this, "dev.solverio.guarant_it.provider", file)
}

/** What the visible text views under this view show, as "Type: text" (the hint when empty). */
fun android.view.View.texts(): List<String> = when {
    visibility != android.view.View.VISIBLE -> emptyList()
    this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    this is TextView -> listOf("${javaClass.simpleName}: ${text.ifEmpty { hint ?: "" }}")
    else -> emptyList()
}
