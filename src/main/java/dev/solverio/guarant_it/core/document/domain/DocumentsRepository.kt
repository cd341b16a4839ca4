/*
 * Persistence contract for Document records keyed by ObjectId, with a nullable lookup.
 */
package dev.solverio.guarant_it.core.document.domain

import org.bson.types.ObjectId

interface DocumentsRepository {

    fun save(document: Document)

    fun delete(documentId: ObjectId)

    fun getById(documentId: ObjectId): Document?
}
