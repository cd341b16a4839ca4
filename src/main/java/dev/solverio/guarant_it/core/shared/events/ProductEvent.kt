/*
 * Product event built from the base fields; the two-argument constructor supplies an empty extras
 * map rather than null.
 */
package dev.solverio.guarant_it.core.shared.events

class  ProductEvent : EventMessage {

    // constructor != init
    constructor(aggregateId: String, action: Action, extra: Map<String, String>?)
            : super(aggregateId, action, extra) {}

    constructor(aggregateId: String, action: Action): this(
        aggregateId,
        action,
        emptyMap()
    ) {
    }
}
