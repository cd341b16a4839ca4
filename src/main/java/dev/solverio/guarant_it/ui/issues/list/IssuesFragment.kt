/*
 * Product tab that lists the issues of the host activity's product and opens EditIssueActivity to
 * add or edit one. onCreateView reads the product id from ProductTabsActivity and registers the
 * edit launcher. onViewCreated opens the synced Realm asynchronously, and the RecyclerView is
 * bound to a live query only once that Realm is open. onDestroyView cancels an open that is still
 * pending and closes the Realm if it was opened, so each new view opens its own instance.
 */
package dev.solverio.guarant_it.ui.issues.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import dev.solverio.guarant_it.R
import dev.solverio.guarant_it.guarantitApp
import dev.solverio.guarant_it.core.issue.domain.Issue
import dev.solverio.guarant_it.databinding.IssuesFragmentBinding
import dev.solverio.guarant_it.ui.issues.edit.EditIssueActivity
import dev.solverio.guarant_it.ui.product.product_detail.ProductTab
import dev.solverio.guarant_it.ui.product.product_detail.ProductTabsActivity
import io.realm.Realm
import io.realm.RealmAsyncTask
import io.realm.mongodb.User
import io.realm.mongodb.sync.SyncConfiguration

class IssuesFragment : Fragment(), ProductTab {
    private var realmIssueListInstance: Realm? = null
    private var realmOpening: RealmAsyncTask? = null
    lateinit var productId: String
    private lateinit var binding: IssuesFragmentBinding
    private lateinit var editIssue: ActivityResultLauncher<Intent>

    override fun getTitle(): Int = TITLE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The cast throws if this fragment is hosted by any other activity.
        val productTabsActivity: ProductTabsActivity = requireActivity() as ProductTabsActivity
        productId = productTabsActivity.productId

        //Inflate the layout for this fragment
        binding = IssuesFragmentBinding.inflate(inflater, container, false)

        // Add Button
        binding.addActionButton.setOnClickListener { onIssueSelected(null) }

        // Edit details
        editIssue = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A successful edit recreates the host activity, which rebuilds this tab and
                    // reruns its query.
                    requireActivity().recreate()
                }
            })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Load the issues of the current product

        val currentUser = guarantitApp.currentUser()!!
        // Uses the same user-id partition as IssueEditViewModel, so both work on the same synced
        // data.
        val config: SyncConfiguration = SyncConfiguration.Builder(currentUser, currentUser.id).build()
        // The task is kept so onDestroyView can cancel the open if the view goes away first; the
        // callback only then stores the Realm.
        realmOpening = Realm.getInstanceAsync(config, object : Realm.Callback() {
            override fun onSuccess(realm: Realm) {
                realmIssueListInstance = realm
                initReciclerView(realm, currentUser, currentUser.id)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onViewCreated opens a new realm for the next view.
        realmOpening?.cancel()
        // Only a Realm that finished opening is closed here; a pending open was cancelled above.
        realmIssueListInstance?.close()
    }

    private fun initReciclerView(realm: Realm, user: User, partition: String) {
        // The query filters by this product and sorts by id, and the adapter keeps the results
        // live, so changed issues show up without rebinding.
        binding.rvIssues.layoutManager = LinearLayoutManager(context)
        // Bind the realmResults to the recycler view with an adapter
        binding.rvIssues.adapter =
            IssueAdapter(
                realm.where(Issue::class.java)
                    .equalTo("productId", productId)
                    .sort("id")
                    .findAll(),
                user,
                { issue: Issue ->
                    onIssueSelected(issue)
                })
        binding.rvIssues.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

    }

    private fun onIssueSelected(issue: Issue?) {
        val intent = Intent(context, EditIssueActivity::class.java)
        // Only an existing issue sends issueId, as the hex form of its ObjectId; the add button
        // passes null, so only productId is sent.
        if (issue != null)
            intent.putExtra("issueId", issue.id.toHexString())
        intent.putExtra("productId", productId)
        editIssue.launch(intent)
    }

    companion object {
        /**
         * String resource id that getTitle returns as this tab's label.
         */
        const val TITLE = R.string.product_tab_3
        fun newInstance(): IssuesFragment {
            return IssuesFragment()
        }
    }
}
