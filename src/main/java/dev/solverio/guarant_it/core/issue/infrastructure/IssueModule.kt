/*
 * Makes Hilt supply RealmIssueRepository wherever IssuesRepository is injected, as an app-wide
 * singleton-component binding.
 */
package dev.solverio.guarant_it.core.issue.infrastructure

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dev.solverio.guarant_it.core.issue.domain.IssuesRepository

/**
 * Issue repository bindings to hilt
 */

@Module
@InstallIn(SingletonComponent::class)
abstract class IssueModule {
    /**
     * Binds only maps the interface to the implementation; Hilt builds the instance.
     */
    @Binds
    abstract fun provideIssuesRepository(
        issueRepository: RealmIssueRepository
    ): IssuesRepository
}
