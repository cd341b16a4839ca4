/*
 * Removes a document's stored file and then its repository record, reading the file path from the
 * stored record.
 */
package dev.solverio.guarant_it.core.document.application

import dev.solverio.guarant_it.core.document.domain.Document
import dev.solverio.guarant_it.core.document.domain.DocumentsRepository
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Paths
import javax.inject.Inject

class DeleteDocument @Inject constructor(private val repository: DocumentsRepository) {

    @Throws(IOException::class)
    fun delete(document: Document) {
        val documentId = document.id
        // Throws NullPointerException before anything is deleted if the record or its url is
        // missing.
        val path = Paths.get(repository.getById(documentId)?.url!!)
        Files.deleteIfExists(path)
        // Runs only after the file deletion succeeds, so an IOException leaves the record in
        // place.
        repository.delete(documentId)
    }
}
