/*
 * Base event naming the affected aggregate, what happened to it, and optional string extras.
 */
package dev.solverio.guarant_it.core.shared.events

open class EventMessage(
    val aggregateId: String,
    val action: Action,
    val extra: Map<String, String>?
) {
    enum class Action {
        CREATED,
        UPDATED,
        DELETED
    }
}
