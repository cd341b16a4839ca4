/*
 * Binds RealmDocumentsRepository to DocumentsRepository, so Dagger injects the Realm version
 * wherever that interface is requested.
 */
package dev.solverio.guarant_it.core.document.infrastructure

import dagger.Binds
import dagger.Module
import dev.solverio.guarant_it.core.document.domain.DocumentsRepository

@Module
abstract class DocumentModule {

    @Binds
    abstract fun provideDocumentsRepository(documentsRepository: RealmDocumentsRepository): DocumentsRepository
}
