/*
 * Event announcing a deleted document, carrying the document itself alongside the base event
 * fields.
 */
package dev.solverio.guarant_it.core.shared.events

import dev.solverio.guarant_it.core.document.domain.Document

class DocumentDeletedEvent : EventMessage {

    var document: Document? = null

    // constructor != init
    constructor(aggregateId: String, action: EventMessage.Action, extra: Map<String, String>?)
            : super(aggregateId, action, extra)

    // DELETED will be hardcoded
    constructor(aggregateId: String, _document: Document): this(
        aggregateId,
        EventMessage.Action.DELETED,
        emptyMap()
    ) {
        document = _document
    }
}
