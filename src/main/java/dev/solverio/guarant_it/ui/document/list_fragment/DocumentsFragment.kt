/*
 * Provides the documents tab of a product. The product id is taken from the hosting
 * ProductTabsActivity. Its floating button launches AddDocumentActivity with that id. After the
 * view exists, a synced Realm for the current user's partition opens asynchronously, and only its
 * success callback builds the list from a query on productId sorted by id. Selecting a row opens
 * the document's file in an external viewer through a FileProvider URI. The pending open task and
 * the opened realm are kept in fields so onDestroyView can cancel or close them.
 */
package dev.solverio.guarant_it.ui.document.list_fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import dev.solverio.guarant_it.R
import dev.solverio.guarant_it.core.document.domain.Document
import dev.solverio.guarant_it.databinding.DocumentsFragmentBinding
import dev.solverio.guarant_it.guarantitApp
import dev.solverio.guarant_it.ui.document.add.AddDocumentActivity
import dev.solverio.guarant_it.ui.product.product_detail.ProductTab
import dev.solverio.guarant_it.ui.product.product_detail.ProductTabsActivity
import io.realm.Realm
import io.realm.RealmAsyncTask
import io.realm.mongodb.User
import io.realm.mongodb.sync.SyncConfiguration
import java.io.File

class DocumentsFragment : Fragment(), ProductTab {

    private lateinit var binding: DocumentsFragmentBinding
    private var realmDocumentListInstance: Realm? = null
    private var realmOpening: RealmAsyncTask? = null
    /**
     * This is set in onCreateView, before the button can be tapped or the realm opens, because
     * both the add intent and the query read it.
     */
    private lateinit var productId: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast throws if the fragment is hosted by any other activity.
        productId = (requireActivity() as ProductTabsActivity).productId
        binding = DocumentsFragmentBinding.inflate(inflater, container, false)
        binding.addActionButton.setOnClickListener {
            val intent = Intent(activity, AddDocumentActivity::class.java)
            intent.putExtra("productId", productId)
            startActivity(intent)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentUser = guarantitApp.currentUser()!!
        // The partition key is the user's id, so the query only sees documents synced into that
        // user's partition.
        val partitionValue = currentUser.id
        val config =
            SyncConfiguration.Builder(currentUser, partitionValue)
                .build()
        // The returned task is kept so that leaving the view before the open finishes can cancel
        // it. The callback arrives on this thread's looper, where touching views is allowed.
        realmOpening = Realm.getInstanceAsync(config, object : Realm.Callback() {
            override fun onSuccess(realm: Realm) {
                realmDocumentListInstance = realm
                this@DocumentsFragment.initReciclerView(
                    realm,
                    currentUser,
                    partitionValue
                )
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onViewCreated opens a new realm for the next view.
        realmOpening?.cancel()
        // Closing the realm invalidates the results the adapter holds. So the next view must build
        // a new adapter from a new realm.
        realmDocumentListInstance?.close()
    }


    private fun initReciclerView(
        realm: Realm,
        currentUser: User,
        partitionValue: String
    ) {
        binding.rvDocuments.layoutManager = LinearLayoutManager(context)

        // findAll returns a live result. Because the adapter updates automatically, documents
        // added or deleted for this product appear without a requery.
        binding.rvDocuments.adapter = DocumentAdapter(
            realm.where(Document::class.java).equalTo(
                "productId",
                productId
            ).sort("id").findAll(),
            currentUser,
            ::onDocumentSelected
        )

        binding.rvDocuments.addItemDecoration(
            DividerItemDecoration(context, LinearLayout.VERTICAL)
        )
    }

    private fun onDocumentSelected(selectedDocument: Document) {
        // The url is treated as a local file path, and a missing url throws here.
        val url = selectedDocument.url!!
        val file = File(url)
        val myMime = MimeTypeMap.getSingleton()
        val newIntent = Intent(Intent.ACTION_VIEW)

        // The authority is the package name plus ".provider", which must match the FileProvider
        // declared by the app. getUriForFile rejects files outside the provider's configured
        // paths.
        val fileUri = FileProvider.getUriForFile(
            requireContext(),
            "${requireContext().applicationContext.packageName}.provider",
            file
        )

        // The type is looked up from the file extension, for example "pdf" gives
        // "application/pdf".
        val mimeType = myMime.getMimeTypeFromExtension(file.extension).toString()
        newIntent.setDataAndType(fileUri, mimeType)
        newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        newIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // If no installed app handles the type, a short toast naming the document is shown
        // instead.
        try {
            requireActivity().startActivity(newIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "Problem opening file ${selectedDocument.title}", Toast.LENGTH_SHORT).show()
        }
    }

    override fun getTitle() = TITLE

    companion object {
        /**
         * This is a string resource id, not text. getTitle hands it to the tab host as is.
         */
        const val TITLE = R.string.product_tab_2
        /**
         * No arguments are needed, because the product id comes from the host activity rather than
         * the fragment's arguments.
         */
        fun newInstance() = DocumentsFragment()
    }

}
