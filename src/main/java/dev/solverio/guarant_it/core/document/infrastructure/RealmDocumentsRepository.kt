/*
 * Reads, saves and deletes Document objects in a synced Realm that is opened fresh on every call.
 * The Realm belongs to the app's current user, whose id is also the partition value. Every method
 * starts with getRealm, so a user must be logged in before any call.
 */
package dev.solverio.guarant_it.core.document.infrastructure

import dev.solverio.guarant_it.core.document.domain.Document
import dev.solverio.guarant_it.core.document.domain.DocumentsRepository
import dev.solverio.guarant_it.guarantitApp
import io.realm.Realm
import io.realm.kotlin.where
import io.realm.mongodb.User
import io.realm.mongodb.sync.SyncConfiguration
import javax.inject.Inject
import org.bson.types.ObjectId

class RealmDocumentsRepository @Inject constructor(): DocumentsRepository {

    override fun getById(documentId: ObjectId): Document? {

        val realminstance = getRealm()

        // Returns the first Document whose id matches, or null; this instance stays open, unlike
        // in save and delete.
        return realminstance
            .where<Document>()
            .equalTo("id", documentId)
            .findFirst()
    }

    override fun save(document: Document) {

        val realmInstance = getRealm()

        realmInstance
            .executeTransactionAsync { realm ->
                realm.insertOrUpdate(document)
            }

        // Close runs as soon as the async transaction is queued, not after it completes.
        realmInstance.close()
    }

    override fun delete(documentId: ObjectId) {

        val realminstance = getRealm()

        realminstance
            .executeTransactionAsync { bgRealm ->

                val documents = bgRealm

                    .where<Document>()
                    .equalTo("id", documentId)
                    .findAll()

                // Only one matching Document is removed, even if several share the id.
                documents.deleteFirstFromRealm()
            }

        realminstance.close()
    }

    private fun getRealm(): Realm {

        val config = SyncConfiguration.Builder(
            getUser(),
            getUser().id).build()

        return Realm.getInstance(config)
    }

    private fun getUser(): User {

        val user = guarantitApp.currentUser()

        // Throws NullPointerException when no user is logged in.
        return user!!
    }
}
