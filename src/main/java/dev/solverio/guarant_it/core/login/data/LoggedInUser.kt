package dev.solverio.guarant_it.core.login.data

/**
 * Data model holding the info related to the user
 */
data class LoggedInUser(
    val userId: String,
    val displayName: String,
    val email: String
)
