/*
 * Storage contract for issues, keyed by ObjectId and searchable by product id.
 */
package dev.solverio.guarant_it.core.issue.domain

import io.realm.RealmResults
import org.bson.types.ObjectId

interface IssuesRepository {

    fun findById(issueId: ObjectId): Issue?

    fun findByProductId(productId: String): RealmResults<Issue>

    fun save(issue: Issue)

    fun delete(issueId: ObjectId)
}
