/*
 * Drives a product's issue screens end to end under Robolectric: listing issues on the Issues tab,
 * creating one, editing one across a rotation, and adding an update with an attached document.
 * Each test stores issues through SaveIssue and opens the screens through AppDriver. It starts
 * each launched activity by hand and hands results between activities itself. Finally it reads the
 * issue back through FindIssue to check what was saved. JUnit makes a new instance for each test,
 * so each test's issues hang off its own product and id.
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
import dev.solverio.guarant_it.AppDriver.openDetails
import dev.solverio.guarant_it.AppDriver.pickDate
import dev.solverio.guarant_it.AppDriver.productList
import dev.solverio.guarant_it.AppDriver.returnResult
import dev.solverio.guarant_it.AppDriver.start
import dev.solverio.guarant_it.AppDriver.type
import dev.solverio.guarant_it.core.document.infrastructure.RealmDocumentsRepository
import dev.solverio.guarant_it.core.issue.application.FindIssue
import dev.solverio.guarant_it.core.issue.application.SaveIssue
import dev.solverio.guarant_it.core.issue.domain.Issue
import dev.solverio.guarant_it.core.issue.domain.IssueUpdate
import dev.solverio.guarant_it.core.issue.infrastructure.RealmIssueRepository
import dev.solverio.guarant_it.core.product.domain.Product
import dev.solverio.guarant_it.ui.document.add.AddDocumentActivity
import dev.solverio.guarant_it.ui.issues.edit.EditIssueActivity
import dev.solverio.guarant_it.ui.issues.updates.AddIssueUpdateActivity
import dev.solverio.guarant_it.ui.product.product_detail.ProductTabsActivity
import io.realm.RealmRecyclerViewAdapter
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** J16 to J19: a product's issues and their updates. */
@RunWith(RobolectricTestRunner::class)
class IssueJobsTest {

    private val product = Product().apply { title = "Phone" }
    private val productId = product.id.toHexString()
    /**
     * A getter, so each read builds a new FindIssue over a new repository, after the screens have
     * run.
     */
    private val findIssue get() = FindIssue(RealmIssueRepository())

    /**
     * The month here is 1-based, unlike the picker months passed to pickDate.
     */
    private fun day(year: Int, month: Int, day: Int) =
        Date.from(LocalDate.of(year, month, day).atTime(12, 0).toInstant(ZoneOffset.UTC))

    /**
     * Every issue gets the place Shop and a 1 March 2024 income date. The n-th update text
     * (counting from 0) is dated 1+n April, so "sent" and "repaired" give a last update of 2
     * April.
     */
    private fun issue(title: String, incident: String, vararg updates: String) = Issue().apply {
        productId = this@IssueJobsTest.productId
        this.title = title
        incidentId = incident
        place = "Shop"
        incomeDate = day(2024, 3, 1)
        updates.forEachIndexed { i, text -> this.updates.add(IssueUpdate().apply { this.title = text; date = day(2024, 4, 1 + i) }) }
    }

    /** Opens the product's screen on its Issues tab, with the given issues stored. */
    private fun issuesTab(vararg issues: Issue): ProductTabsActivity {
        // The list is opened before the issues are saved, and openDetails then opens its first
        // row.
        val list = productList(product)
        issues.forEach { SaveIssue(RealmIssueRepository()).save(it) }
        val tabs = openDetails(list, 0)
        // Page 2 of the pager is the Issues tab, and the wait ends once its list has an adapter.
        tabs.findViewById<ViewPager>(R.id.view_pager).currentItem = 2
        idleUntil { tabs.findViewById<RecyclerView>(R.id.rvIssues)?.adapter != null }
        return tabs
    }

    private fun openIssue(tabs: ProductTabsActivity, add: Boolean): ActivityController<EditIssueActivity> {
        // A new issue starts from the add button, an existing one from a click on the first row.
        if (add) click(tabs, R.id.add_action_button)
        else {
            // The result of rows is not used here; the call is made before the first child is
            // clicked.
            tabs.rows(R.id.rvIssues, R.id.issueTitle)
            tabs.findViewById<RecyclerView>(R.id.rvIssues).getChildAt(0).performClick()
        }
        // The editor is started by hand from the intent the tab launched for a result.
        val edit = start(EditIssueActivity::class.java, shadowOf(tabs).nextStartedActivityForResult.intent)
        // The editor is used only after its binding holds an issue.
        idleUntil { edit.get().binding.issue != null }
        return edit
    }

    private fun updateTitles(edit: EditIssueActivity): List<String> {
        val updates = edit.findViewById<LinearLayout>(R.id.issueUpdates)
        // Reads each update row's title in display order, so tests can check both the order and
        // that no row is drawn twice.
        return (0 until updates.childCount).map { updates.getChildAt(it).findViewById<TextView>(R.id.updateTitle).text.toString() }
    }

    @Test
    fun `J16 the issues tab lists incident id, title and the last update's date and title or the income date`() {
        // The first issue has no updates and the second has two, which covers both sources of the
        // date column.
        val tabs = issuesTab(issue("Broken screen", "INC-1"), issue("No sound", "INC-2", "sent", "repaired"))
        assertEquals(listOf("Broken screen", "No sound"), tabs.rows(R.id.rvIssues, R.id.issueTitle))
        assertEquals(listOf("INC-1", "INC-2"), tabs.rows(R.id.rvIssues, R.id.issueId))
        // Without updates, a row shows the income date and an empty update title. With updates, it
        // shows the last update's date and title.
        assertEquals(listOf("01/03/2024", "02/04/2024"), tabs.rows(R.id.rvIssues, R.id.lastUpdate))
        assertEquals(listOf("", "repaired"), tabs.rows(R.id.rvIssues, R.id.lastUpdateTitle))
        // Paging two tabs away closes the list's realm; coming back lists the issues again.
        val shown = (tabs.findViewById<RecyclerView>(R.id.rvIssues).adapter as RealmRecyclerViewAdapter<*, *>).data!!
        val pager = tabs.findViewById<ViewPager>(R.id.view_pager)
        pager.currentItem = 0
        idleUntil { true }
        assertFalse(shown.isValid)
        pager.currentItem = 2
        // Returning to page 2 builds a new adapter, and the titles must appear again from its
        // fresh data.
        idleUntil { tabs.findViewById<RecyclerView>(R.id.rvIssues)?.adapter != null }
        assertEquals(listOf("Broken screen", "No sound"), tabs.rows(R.id.rvIssues, R.id.issueTitle))
    }

    @Test
    fun `J17 a new issue is stored with its title, incident id, place and picked date, and listed`() {
        val tabs = issuesTab()
        // The Issues tab opens empty, so the saved issue must be the product's only one.
        val edit = openIssue(tabs, add = true).get()
        type(edit, R.id.title, "Broken screen")
        type(edit, R.id.issueId, "INC-9")
        type(edit, R.id.issuePlace, "Service point")
        // The picker month is 0-based: month 4 is stored and shown as May, hence 20/05/2024.
        pickDate(edit, R.id.date, 2024, 4, 20)
        click(edit, R.id.issue_save_button)
        idleUntil { edit.isFinishing }

        // single() also fails if the save wrote more than one issue for the product.
        val saved = findIssue.byProductId(productId).single()
        assertEquals(listOf("Broken screen", "INC-9", "Service point", "20/05/2024"),
            listOf(saved.title, saved.incidentId, saved.place, saved.incomeStringDate))
        // The tab's list shows the new issue without the screen being reopened.
        idleUntil { tabs.rows(R.id.rvIssues, R.id.issueTitle) == listOf("Broken screen") }
    }

    @Test
    fun `J18 an opened issue shows its fields and updates, and a change is stored`() {
        val stored = issue("No sound", "INC-2", "sent", "repaired")
        val opened = openIssue(issuesTab(stored), add = false)
        type(opened.get(), R.id.issuePlace, "Service point")
        // A rotation keeps the unsaved change and draws each update once.
        val edit = opened.recreate().get()
        idleUntil { true }
        // After recreate, the income date is still 01/03/2024 and the typed place survives.
        // updateTitles must list exactly the two stored updates.
        assertEquals("INC-2", edit.binding.issueId.text.toString())
        assertEquals("01/03/2024", edit.binding.date.text.toString())
        assertEquals("Service point", edit.binding.issuePlace.text.toString())
        assertEquals(listOf("sent", "repaired"), updateTitles(edit))
        click(edit, R.id.issue_save_button)
        idleUntil { edit.isFinishing }
        // Saving keeps the existing updates, in their order, alongside the changed place.
        val saved = findIssue.byId(stored.id)!!
        assertEquals("Service point", saved.place)
        assertEquals(listOf("sent", "repaired"), saved.updates.map { it.title })
    }

    @Test
    fun `J19 an update with a picked date and an attached document is stored with the issue`() {
        // The issue starts with no updates, so the single saved update is the one written here.
        val stored = issue("No sound", "INC-2")
        val edit = openIssue(issuesTab(stored), add = false).get()
        click(edit, R.id.addUpdate)
        // The update screen is started from the intent the editor launched for a result. The same
        // intent is later passed to returnResult.
        val updateIntent = shadowOf(edit).nextStartedActivityForResult.intent
        val writing = start(AddIssueUpdateActivity::class.java, updateIntent)
        idleUntil { writing.get().findViewById<TextView>(R.id.issueUpdateTitle) != null }
        type(writing.get(), R.id.issueUpdateTitle, "Sent to repair")
        // A rotation keeps what is written.
        val update = writing.recreate().get()
        idleUntil { true }
        type(update, R.id.issueUpdateComment, "by post")
        // Picker month 5 is June, so the update is stored as 03/06/2024.
        pickDate(update, R.id.date, 2024, 5, 3)

        click(update, R.id.addIssueDocument)
        val documentIntent = shadowOf(update).nextStartedActivityForResult.intent
        val add = start(AddDocumentActivity::class.java, documentIntent).get()
        // The read permission is granted before the add click, so the click leads to the picker
        // intent read on the next lines.
        shadowOf(add.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        click(add, R.id.addDocument)
        val picker = shadowOf(add).nextStartedActivityForResult
        // The picker's result carries the URI of a file named receipt.pdf, made by pickableFile.
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(add.pickableFile("receipt.pdf", "sent")))
        click(add, R.id.saveDocument)
        idleUntil { add.isFinishing }
        // Hands the document screen's result back to the update screen, matched to the intent that
        // started it.
        returnResult(add, update, documentIntent)

        click(update, R.id.save)
        // The update's result flows back the same way, so the editor lists the new update before
        // the issue is saved.
        returnResult(update, edit, updateIntent)
        assertEquals(listOf("Sent to repair"), updateTitles(edit))
        click(edit, R.id.issue_save_button)
        idleUntil { edit.isFinishing }

        // The update reaches storage with the issue's save, and single() requires exactly one.
        val saved = findIssue.byId(stored.id)!!.updates.single()
        assertEquals(listOf("Sent to repair", "by post", "03/06/2024"), listOf(saved.title, saved.comment, saved.stringDate))
        val document = RealmDocumentsRepository().getById(saved.documentId!!)!!
        // The attached document carries one tag, the incident_attached string.
        assertEquals(listOf(update.getString(R.string.incident_attached)), document.tags.map { it.tag })
    }
}
