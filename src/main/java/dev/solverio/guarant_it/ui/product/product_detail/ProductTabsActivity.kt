/*
 * Inflates the tabbed product layout, gives its pager a SectionsPagerAdapter and links the tab
 * strip to that pager. The edit button opens EditProductActivity for the same id, and the delete
 * button removes the product and closes the screen. While started, the activity listens on the
 * default EventBus and deletes the document carried by each DocumentDeletedEvent through the
 * injected DeleteDocument.
 */
package dev.solverio.guarant_it.ui.product.product_detail

import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import dev.solverio.guarant_it.core.document.application.DeleteDocument
import dev.solverio.guarant_it.core.product.application.DeleteProduct
import dev.solverio.guarant_it.core.shared.events.DocumentDeletedEvent
import dev.solverio.guarant_it.databinding.ActivityProductTabsBinding
import dev.solverio.guarant_it.ui.product.product_detail.tabs.SectionsPagerAdapter
import dev.solverio.guarant_it.ui.product.product_edit.EditProductActivity
import javax.inject.Inject
import org.bson.types.ObjectId
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Details, documents and issues of the product whose hex id comes in the "productId" extra.
 */
@AndroidEntryPoint
class ProductTabsActivity : Hilt_ProductTabsActivity() {

    lateinit var productId: String
    private lateinit var binding: ActivityProductTabsBinding

    /**
     * Both injected fields are filled by the Hilt base during super.onCreate, so the listeners set
     * up below can use them.
     */
    @Inject
    lateinit var deleteProduct: DeleteProduct

    @Inject
    lateinit var documentDeleter: DeleteDocument

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! turns a missing extra into an immediate NullPointerException.
        productId = intent.getStringExtra("productId")!!
        binding = ActivityProductTabsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viewPager.adapter = SectionsPagerAdapter(this, supportFragmentManager)
        binding.tabs.setupWithViewPager(binding.viewPager)

        binding.editButton.setOnClickListener {
            startActivity(
                Intent(this, EditProductActivity::class.java)
                    .putExtra(EditProductActivity.PRODUCT_ID, productId)
            )
        }
        binding.deleteButton.setOnClickListener {
            // ObjectId rejects a string that isn't a valid hex id with IllegalArgumentException,
            // and the screen then doesn't finish.
            deleteProduct.delete(ObjectId(productId))
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering only while started means that a sticky event posted in the meantime waits
        // and is delivered at the next register.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    // Posted sticky by DocumentViewHolder; removed once handled so it is not delivered again.
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDocumentDeleted(event: DocumentDeletedEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        // A null document is ignored, even though the event has already been removed.
        event.document?.let { documentDeleter.delete(it) }
    }
}
