/*
 * Holds an outcome as either a non-null value or an exception; toString labels which case it is.
 */
package dev.solverio.guarant_it.core.shared.domain

sealed class Result<out T : Any> {

    data class Success<out T : Any>(val data: T) : Result<T>()
    data class Error(val error: Exception) : Result<Nothing>()

    override fun toString(): String {
        return when(this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$error]"
        }
    }
}
