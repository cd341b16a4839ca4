/*
 * Saves, deletes and queries Issue objects in a synced Realm that belongs to the current app user.
 * Each method opens its own Realm through getRealm, which builds a SyncConfiguration partitioned
 * by that user's id. Writes run as asynchronous transactions on a background thread. Reads run on
 * the calling thread and return managed Realm objects.
 */
package dev.solverio.guarant_it.core.issue.infrastructure

import dev.solverio.guarant_it.core.issue.domain.Issue
import dev.solverio.guarant_it.core.issue.domain.IssuesRepository
import dev.solverio.guarant_it.guarantitApp
import io.realm.Realm
import io.realm.RealmResults
import io.realm.mongodb.User
import io.realm.mongodb.sync.SyncConfiguration
import javax.inject.Inject
import org.bson.types.ObjectId

/**
 * An issue repository implementation using Realm Mongo Atlas
 */

class RealmIssueRepository @Inject constructor() : IssuesRepository {

    override fun save(issue: Issue) {
        val realmInstance = getRealm()
        // insertOrUpdate replaces a stored issue that has the same primary key instead of adding a
        // second copy.
        realmInstance.executeTransactionAsync { realm ->
            realm.insertOrUpdate(issue)
        }
        realmInstance.close()
    }

    override fun delete(issueId: ObjectId) {
        val realminstance = getRealm()
        realminstance.executeTransactionAsync { bgRealm ->
            val issues = bgRealm
                    .where(Issue::class.java)
                    .equalTo("id", issueId)
                    .findAll()
            // Only the first matching issue is removed; when nothing matches, nothing is deleted.
            issues.deleteFirstFromRealm()
        }
        realminstance.close()
    }

    override fun findByProductId(productId : String): RealmResults<Issue> {
       val realminstance = getRealm()
       return realminstance
           .where(Issue::class.java)
           .equalTo("productId", productId)
           .findAll()
    }

    override fun findById(issueId: ObjectId): Issue? {
        val realminstance = getRealm()
        return realminstance
            .where(Issue::class.java)
            .equalTo("id", issueId)
            .findFirst()
    }

    /**
     * A logged-in user is required: with no current user, the !! throws NullPointerException.
     */
    private fun getRealm(): Realm {
        return Realm.getInstance(
            SyncConfiguration
                .Builder(guarantitApp.currentUser(), getUser()!!.id)
                .build()
        )
    }

    private fun getUser(): User? {
        return guarantitApp.currentUser()
    }
}
