/*
 * Holds the issue update being edited and opens a synced Realm for the logged-in user to load
 * existing updates. The screen observes currentUpdate. It calls create for a new blank update, and
 * edit looks one up by id. The Realm lives as long as the view model and is closed in onCleared.
 */
package dev.solverio.guarant_it.ui.issues.updates

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dev.solverio.guarant_it.core.issue.domain.IssueUpdate
import dev.solverio.guarant_it.guarantitApp
import io.realm.Realm
import io.realm.kotlin.where
import io.realm.mongodb.sync.SyncConfiguration
import java.util.NoSuchElementException
import javax.inject.Inject
import org.bson.types.ObjectId

class AddIssueUpdateViewModel @Inject constructor() : ViewModel() {

    private val _update = MutableLiveData<IssueUpdate>()
    var currentUpdate: LiveData<IssueUpdate> = _update
    val config: SyncConfiguration
    private val realm: Realm

    init {
        // Needs a logged-in user, or the !! throws. The user's id is used as the sync partition.
        config = SyncConfiguration.Builder(
            guarantitApp.currentUser(),
            guarantitApp.currentUser()!!.id
        ).build()
        realm = Realm.getInstance(config)
    }

    /**
     * Throws if updateId is not a valid ObjectId or no update matches. It posts a detached copy,
     * so the bound object can change outside a write transaction.
     */
    fun edit(updateId: String) {
        realm.where<IssueUpdate>()
            .equalTo("id", ObjectId(updateId))
            .findFirst()
            ?.let { _update.postValue(realm.copyFromRealm(it)) }
            ?: throw NoSuchElementException("Does not exists a product with Id: $updateId")
    }

    /**
     * Posts a new IssueUpdate without writing it to the Realm.
     */
    fun create() {
        val update = IssueUpdate()
        _update.postValue(update)
    }

    override fun onCleared() {
        realm.close()
        super.onCleared()
    }

}
