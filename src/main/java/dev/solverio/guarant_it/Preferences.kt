/*
 * Saves, reads and clears a single user id in a private SharedPreferences file, using apply so
 * writes happen asynchronously.
 */
package dev.solverio.guarant_it

import android.content.Context
import android.content.SharedPreferences

class Preferences(val context: Context) {

    val STORAGE_KEY = "guarantit"
    val USER_KEY = "userId"

    val storage: SharedPreferences = context.getSharedPreferences(STORAGE_KEY, Context.MODE_PRIVATE)

    fun saveUser(userId: String) {
        storage.edit().putString(USER_KEY, userId).apply()
    }

    /**
     * Returns an empty string when no user id is saved.
     */
    fun getName() = storage.getString(USER_KEY, "")!!

    fun cleanUser() {
        storage.edit().remove(USER_KEY).apply()
    }

}
