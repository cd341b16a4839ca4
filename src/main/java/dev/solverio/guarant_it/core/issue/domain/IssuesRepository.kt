package dev.solverio.guarant_it.core.issue.domain

import io.realm.RealmResults
import org.bson.types.ObjectId

interface IssuesRepository {

    /**
     * Returns null when no issue has the given id.
     */
    fun findById(issue: ObjectId): Issue?

    fun findByProductId(productId: String): RealmResults<Issue>

    fun save(document: Issue)

    fun delete(documentId: ObjectId)
}
