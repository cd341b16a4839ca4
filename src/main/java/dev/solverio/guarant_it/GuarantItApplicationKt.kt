@file:JvmName("GuarantItApplicationKt")

package dev.solverio.guarant_it

import android.text.Editable
import io.realm.mongodb.App
import java.text.DateFormat
import java.text.ParseException
import java.util.Date
import java.util.Locale

const val PROJECT_NAME_EXTRA_KEY = "PROJECT NAME"

const val PARTITION_EXTRA_KEY = "PARTITION"

/**
 * Assigned in GuarantItApplication.onCreate; reading it earlier throws.
 */
lateinit var guarantitApp: App

//replaces Java's .class and getSimpleName() in one call
inline fun <reified T> T.TAG() = T::class.java.simpleName

/**
 * Uses the same short French style that setText parses, so a value round-trips but loses its time
 * of day.
 */
val Date.text: String
    get() = DateFormat.getDateInstance(DateFormat.SHORT, Locale.FRANCE).format(Date.from(toInstant()))

// Parses a short French-formatted date; the receiver itself is not modified.
@Throws(ParseException::class)
fun Date.setText(text: String): Date? =
    DateFormat.getDateInstance(DateFormat.SHORT, Locale.FRANCE).parse(text)

fun String.toEditable(): Editable =
    Editable.Factory.getInstance().newEditable(this)
