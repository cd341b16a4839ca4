/*
 * Holds the issue shown on the edit screen and exposes it to the UI through LiveData. On
 * construction it opens a synced Realm partitioned by the current user's id. edit posts a detached
 * copy of a stored issue, create posts a new issue tied to a product, and save passes an issue to
 * SaveIssue. The Realm is closed in onCleared, so edit only works before the ViewModel is cleared.
 */
package dev.solverio.guarant_it.ui.issues.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dev.solverio.guarant_it.guarantitApp
import dev.solverio.guarant_it.core.issue.application.FindIssue
import dev.solverio.guarant_it.core.issue.application.SaveIssue
import dev.solverio.guarant_it.core.issue.domain.Issue
import io.realm.Realm
import io.realm.mongodb.sync.SyncConfiguration
import org.bson.types.ObjectId
import javax.inject.Inject

class IssueEditViewModel @Inject constructor(
    private val findIssue: FindIssue,
    private val saveIssue: SaveIssue,
) : ViewModel() {

    private val _issue: MutableLiveData<Issue> = MutableLiveData()
    var currentIssue: LiveData<Issue> = _issue
    val config: SyncConfiguration
    private val realm: Realm

    init {
        // The !! on the partition value throws if no user is logged in when the ViewModel is
        // built.
        config = SyncConfiguration.Builder(guarantitApp.currentUser(),
                                           guarantitApp.currentUser()!!.id)
                .build()
        realm = Realm.getInstance(config)
    }

    fun edit(issueId: String?) {
        var issue: Issue? = realm.where(Issue::class.java).equalTo("id", ObjectId(issueId))
                .findFirst()
        if (issue != null)
            // copyFromRealm detaches the object, so the screen can change it outside a write
            // transaction and it stays usable after the Realm closes.
            _issue.postValue(realm.copyFromRealm(issue))
        else
            throw NoSuchElementException("Does not exists a product with Id: $issueId")
    }

    fun create(productId: String) {
        val issue: Issue = Issue()
        issue.productId = productId
        _issue.postValue(issue)
    }

    fun save(issue: Issue) = saveIssue.save(issue)

    override fun onCleared() {
        realm.close()
        super.onCleared()
    }
}
