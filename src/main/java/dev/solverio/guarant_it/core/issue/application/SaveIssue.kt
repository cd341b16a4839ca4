/*
 * Saves an issue by passing it unchanged to the injected IssuesRepository, which decides how to
 * store it.
 */
package dev.solverio.guarant_it.core.issue.application

import dev.solverio.guarant_it.core.issue.domain.Issue
import dev.solverio.guarant_it.core.issue.domain.IssuesRepository
import javax.inject.Inject

class SaveIssue @Inject constructor(private val repository: IssuesRepository) {

    fun save(issue: Issue) {

        repository.save(issue)
    }

}
