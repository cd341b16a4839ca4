/*
 * Checks the Documents tab of the product screen under Robolectric. documentsTab signs in and
 * opens the product list through AppDriver, then saves each given document straight through
 * SaveDocument with a temp file. It then opens the first product and switches the pager to the
 * documents list. The tests compare the rows with the records that stored reads back from the
 * current user's synced Realm and with the files on disk. titles lays the list out, which row
 * needs before it can find a child.
 */
package dev.solverio.guarant_it

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import dev.solverio.guarant_it.AppDriver.click
import dev.solverio.guarant_it.AppDriver.idleUntil
import dev.solverio.guarant_it.AppDriver.latestToast
import dev.solverio.guarant_it.AppDriver.nextStarted
import dev.solverio.guarant_it.AppDriver.openDetails
import dev.solverio.guarant_it.AppDriver.productList
import dev.solverio.guarant_it.AppDriver.start
import dev.solverio.guarant_it.AppDriver.type
import dev.solverio.guarant_it.core.document.application.SaveDocument
import dev.solverio.guarant_it.core.document.domain.Document
import dev.solverio.guarant_it.core.document.infrastructure.RealmDocumentsRepository
import dev.solverio.guarant_it.core.product.domain.Product
import dev.solverio.guarant_it.ui.document.add.AddDocumentActivity
import dev.solverio.guarant_it.ui.product.product_detail.ProductTabsActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import io.realm.Realm
import io.realm.mongodb.sync.SyncConfiguration
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** J12 to J15: a product's documents. */
@RunWith(RobolectricTestRunner::class)
class DocumentJobsTest {

    /**
     * One product per test instance; its hex id links the saved documents, the stored query and
     * the folder the copies land in.
     */
    private val product = Product().apply { title = "Phone" }

    /** Opens the product's screen on its Documents tab, with the given documents stored. */
    private fun documentsTab(vararg documents: Pair<String, List<String>>): ProductTabsActivity {
        val list = productList(product)
        documents.forEach { (title, tags) ->
            val file = File.createTempFile("bill", ".pdf", list.cacheDir).apply { writeText(title) }
            SaveDocument(RealmDocumentsRepository()).save(file, product.id.toHexString(), title, tags)
        }
        val tabs = openDetails(list, 0)
        // Page 1 holds the documents list, and the wait that follows lasts until that list has an
        // adapter.
        tabs.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        idleUntil { tabs.findViewById<RecyclerView>(R.id.rvDocuments).adapter != null }
        return tabs
    }

    private fun titles(tabs: Activity) = tabs.rows(R.id.rvDocuments, R.id.tvItemTitle)

    private fun row(tabs: Activity, index: Int) = tabs.findViewById<RecyclerView>(R.id.rvDocuments).getChildAt(index)

    private fun stored(): List<Document> {
        // Fails at once if no user is signed in; the user's id serves as the partition value.
        val user = guarantitApp.currentUser()!!
        return Realm.getInstance(SyncConfiguration.Builder(user, user.id).build())
            .where(Document::class.java).equalTo("productId", product.id.toHexString()).sort("id").findAll()
    }

    @Test
    fun `J12 the documents tab lists title, date, extension and a chip per tag`() {
        val tabs = documentsTab("Bill" to listOf("car", "warranty"))
        assertEquals(listOf("Bill"), titles(tabs))
        val row = row(tabs, 0)
        assertEquals("pdf", row.findViewById<TextView>(R.id.extension).text.toString())
        // Compares the row's date with the text of the stored added value, whatever format that
        // is.
        assertEquals(stored().single().added!!.text, row.findViewById<TextView>(R.id.tvDate).text.toString())
        assertEquals(listOf("car", "warranty"), chips(row))
        // A second document binds the rows again; each row keeps only its own chips.
        SaveDocument(RealmDocumentsRepository()).save(File.createTempFile("manual", ".txt", tabs.cacheDir), product.id.toHexString(), "manual", emptyList())
        idleUntil { titles(tabs) == listOf("Bill", "manual") }
        // Row 1 has no tags, so a chip left over from row 0's binding would show up here.
        assertEquals(listOf(listOf("car", "warranty"), emptyList()), listOf(chips(row(tabs, 0)), chips(row(tabs, 1))))
    }

    /**
     * Each child of tags_group is read as a TextView; a child of any other kind fails with
     * ClassCastException.
     */
    private fun chips(row: android.view.View) = row.findViewById<LinearLayout>(R.id.tags_group).let { group ->
        (0 until group.childCount).map { (group.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun `J13 a picked file is copied into the product's folder, stored with title and tags, and listed`() {
        val tabs = documentsTab()
        click(tabs, R.id.add_action_button)
        val add = start(AddDocumentActivity::class.java, nextStarted(tabs, AddDocumentActivity::class.java)).get()
        shadowOf(add.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        click(add, R.id.addDocument)
        val picker = shadowOf(add).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // The chooser's result is a FileProvider uri for a freshly written file.
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(add.pickableFile("bill.pdf", "total 10")))
        assertEquals("bill.pdf", add.findViewById<TextView>(R.id.title).text.toString())
        type(add, R.id.title, "Receipt")
        // The input has spaces around the tags and an empty entry; the saved tags checked below
        // come out trimmed, with the blank one gone.
        type(add, R.id.tags, "car, ,warranty ")
        click(add, R.id.saveDocument)
        idleUntil { add.isFinishing }

        val saved = stored().single()
        assertEquals("Receipt", saved.title)
        assertEquals(listOf("car", "warranty"), saved.tags.map { it.tag })
        val copy = File(saved.url!!)
        // The copy sits in the external files folder named after the product's hex id, and its
        // name is the document's hex id plus the picked file's extension.
        assertEquals(add.getExternalFilesDir(product.id.toHexString()), copy.parentFile)
        assertEquals("${saved.id.toHexString()}.pdf", copy.name)
        assertEquals("total 10", copy.readText())
        idleUntil { titles(tabs) == listOf("Receipt") }
    }

    @Test
    fun `J14 opening a document sends a viewer intent with a FileProvider uri, or a toast when none opens it`() {
        val tabs = documentsTab("Bill" to emptyList())
        titles(tabs)
        row(tabs, 0).performClick()
        val viewer = shadowOf(tabs).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("content", viewer.data!!.scheme)
        assertEquals("dev.solverio.guarant_it.provider", viewer.data!!.authority)
        assertEquals("application/pdf", viewer.type)

        // With activity checks on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, and the screen then shows the toast checked next.
        shadowOf(tabs.application).checkActivities(true)
        row(tabs, 0).performClick()
        assertEquals("Problem opening file Bill", latestToast())
    }

    @Test
    fun `J15 deleting a document removes its file and record, unless an incident is attached`() {
        // Tagging Report with the incident_attached text is what marks it as having an incident.
        val attached = RuntimeEnvironment.getApplication().getString(R.string.incident_attached)
        val tabs = documentsTab("Bill" to emptyList(), "Report" to listOf(attached))
        // Pairs of id and file in stored order, with Bill before Report.
        val (bill, report) = stored().map { it.id to File(it.url!!) }

        fun delete(index: Int) {
            titles(tabs)
            row(tabs, index).findViewById<TextView>(R.id.menu).performClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            // The delete item's id is the delete string's resource id, and its click is fired
            // through the popup's listener.
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.string.delete))
            // A condition that is already true runs the main looper just once, which lets the
            // click's posted work finish.
            idleUntil { true }
        }
        delete(1)
        // The refusal text is looked for among every visible text view of the window.
        assertTrue(tabs.window.decorView.texts().any { it.endsWith(tabs.getString(R.string.non_deletable_issue_attached)) })
        assertTrue(titles(tabs).contains("Report"))
        assertTrue(report.second.exists())
        assertNotNull(RealmDocumentsRepository().getById(report.first))

        // Bill carries no incident tag, so its file and record are removed and only Report stays
        // listed.
        delete(0)
        idleUntil { titles(tabs) == listOf("Report") }
        assertFalse(bill.second.exists())
        assertNull(RealmDocumentsRepository().getById(bill.first))
    }
}
