package dev.solverio.guarant_it

import android.content.Context
import android.util.Log
import dagger.hilt.android.HiltAndroidApp
import io.realm.Realm
import io.realm.mongodb.App
import io.realm.mongodb.AppConfiguration
import java.io.File

@HiltAndroidApp
class GuarantItApplication : Hilt_GuarantItApplication() {

    companion object {
        @Suppress("StaticFieldLeak")
        lateinit var appContext: Context

        fun getString(value: Int): String {
            return appContext.getString(value)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Realm has to be initialised before the App below is built on top of it.
        Realm.init(applicationContext)

        // Sync errors are only logged, never rethrown.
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

        // Assigned last, so appContext and getString fail with an uninitialised-property error if
        // used earlier in onCreate.
        appContext = getApplicationContext()
    }

    fun getAplicationFolder(): File {
        return super.getDataDir()
    }
}
