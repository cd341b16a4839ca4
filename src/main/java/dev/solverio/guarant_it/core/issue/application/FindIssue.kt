/*
 * Read-side use case that forwards lookups to IssuesRepository, either by ObjectId, which may
 * yield null, or by product id.
 */
package dev.solverio.guarant_it.core.issue.application

import dev.solverio.guarant_it.core.issue.domain.Issue
import dev.solverio.guarant_it.core.issue.domain.IssuesRepository
import io.realm.RealmResults
import javax.inject.Inject
import org.bson.types.ObjectId

class FindIssue @Inject constructor(private val repository: IssuesRepository)   {

    fun byId(issueId: ObjectId): Issue?{

        return repository.findById(issueId)
    }

    /**
     * Returns the repository's Realm results directly rather than copying them into a list.
     */
    fun byProductId(productId: String): RealmResults<Issue>{
        return repository.findByProductId(productId)
    }

}
