/*
 * Sets up Realm and a Realm App when the process starts, and keeps the application context and
 * that App in global state. It also adds small helpers: French short-date formatting and parsing,
 * and conversion from String to Editable. onCreate must run before `appContext`, `getString` or
 * `guarantitApp` are used, because they are lateinit and throw otherwise.
 */
package dev.solverio.guarant_it

import android.content.Context
import android.text.Editable
import android.util.Log
import dagger.hilt.android.HiltAndroidApp
import io.realm.Realm
import io.realm.mongodb.App
import io.realm.mongodb.AppConfiguration
import java.io.File
import java.text.DateFormat
import java.text.ParseException
import java.util.Date
import java.util.Locale

@HiltAndroidApp
class GuarantItApplication : Hilt_GuarantItApplication() {

    companion object {
        @Suppress("StaticFieldLeak")
        lateinit var appContext: Context

        /**
         * Resolves a string resource through the shared context, so it only works after onCreate
         * has assigned `appContext`.
         */
        fun getString(value: Int): String {
            return appContext.getString(value)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Realm must be initialised before the App below is built.
        Realm.init(applicationContext)

        guarantitApp =
            App(
                AppConfiguration
                    .Builder("guarant-it_app-rcvem")
                    .defaultSyncErrorHandler { _, error ->
                        Log.e(
                            GuarantItApplication::class.java.simpleName,
                            "onCreate: Could not create Realm App",
                            error
                        )
                    }
                    .build()
            )

        appContext = applicationContext
    }

    fun getAplicationFolder(): File {
        return super.getDataDir()
    }
}

const val PROJECT_NAME_EXTRA_KEY = "PROJECT NAME"

const val PARTITION_EXTRA_KEY = "PARTITION"

lateinit var guarantitApp: App

//replaces Java's .class and getSimpleName() in one call
inline fun <reified T> T.TAG() = T::class.java.simpleName

/**
 * Formats with the French SHORT date style, for example a day/month/year order, building a new
 * Date from the same instant.
 */
val Date.text: String
    get() = DateFormat.getDateInstance(DateFormat.SHORT, Locale.FRANCE).format(Date.from(toInstant()))

// Parses a short French-formatted date; the receiver itself is not modified.
@Throws(ParseException::class)
fun Date.setText(text: String): Date? =
    DateFormat.getDateInstance(DateFormat.SHORT, Locale.FRANCE).parse(text)

/**
 * Wraps the string so it can be passed where an Editable is required, such as text fields.
 */
fun String.toEditable(): Editable =
    Editable.Factory.getInstance().newEditable(this)
