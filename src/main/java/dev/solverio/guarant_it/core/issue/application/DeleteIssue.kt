/*
 * Deletes an issue by passing only its id to the injected IssuesRepository.
 */
package dev.solverio.guarant_it.core.issue.application

import dev.solverio.guarant_it.core.issue.domain.Issue
import dev.solverio.guarant_it.core.issue.domain.IssuesRepository
import javax.inject.Inject

class DeleteIssue @Inject constructor(private val repository: IssuesRepository) {

    fun delete(issue: Issue) {

        repository.delete(issue.id)
    }

}
