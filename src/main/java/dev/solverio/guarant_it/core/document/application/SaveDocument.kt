/*
 * Copies a chosen file into the app's external storage and records it as a new Document, then
 * saves it through the repository and returns it. The Document is created first so that its
 * generated id can name the copied file. Metadata then comes from the copy, not from the source
 * file.
 */
package dev.solverio.guarant_it.core.document.application

import dev.solverio.guarant_it.GuarantItApplication
import dev.solverio.guarant_it.core.document.domain.Document
import dev.solverio.guarant_it.core.document.domain.DocumentsRepository
import dev.solverio.guarant_it.core.shared.domain.Tag
import io.realm.RealmList
import java.io.File
import java.time.Instant
import java.util.Date
import javax.inject.Inject

class SaveDocument @Inject constructor(private val repository: DocumentsRepository) {

    fun save(documentFile: File, productId: String, title: String, tags: List<String>): Document {
        val document = Document()

        // For a source `scan.pdf`, the copy is named `<new id>.pdf` inside the product's folder.
        val appDocumentFile = getDocumentFile(productId, "${document.id}.${documentFile.extension}")
        // Passing true overwrites any file already at that path.
        documentFile.copyTo(appDocumentFile, true)
        document.apply {
            this.productId = productId
            this.title = title
            filename = appDocumentFile.name
            extension = appDocumentFile.extension
            url = appDocumentFile.absolutePath
            added = Date.from(Instant.now())
            // Each string becomes its own Tag, and duplicate strings are kept.
            this.tags = RealmList<Tag>().apply { addAll(tags.map { Tag().apply { tag = it } }) }
        }

        repository.save(document)

        return document
    }

    private fun getDocumentFile(productId: String, filename: String): File {
        // Uses a subfolder named after the product id, under the app's external files directory.
        return File(GuarantItApplication.appContext.getExternalFilesDir(productId), filename)
    }
}
