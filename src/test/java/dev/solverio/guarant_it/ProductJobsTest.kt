/*
 * Drives the product screens end to end under Robolectric: the list and its search, the editor
 * with its date picker, spinners and main image, and the product screen's details, edit and delete
 * actions. Products are built in memory by product() and handed to AppDriver.productList to open
 * the list. Screens the app launches are started by hand from the intents they recorded. After
 * each save, the test reads RealmProductRepository directly to check the stored fields and
 * computed dates, then waits for the list to show the change.
 */
package dev.solverio.guarant_it

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.MediaStore
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import dev.solverio.guarant_it.AppDriver.click
import dev.solverio.guarant_it.AppDriver.idleUntil
import dev.solverio.guarant_it.AppDriver.nextStarted
import dev.solverio.guarant_it.AppDriver.openDetails
import dev.solverio.guarant_it.AppDriver.pickDate
import dev.solverio.guarant_it.AppDriver.productList
import dev.solverio.guarant_it.AppDriver.start
import dev.solverio.guarant_it.AppDriver.type
import dev.solverio.guarant_it.core.product.domain.Product
import dev.solverio.guarant_it.core.product.domain.value_objects.Period
import dev.solverio.guarant_it.core.product.domain.value_objects.PeriodUnit
import dev.solverio.guarant_it.core.product.infrastructure.RealmProductRepository
import dev.solverio.guarant_it.ui.product.product_detail.ProductTabsActivity
import dev.solverio.guarant_it.ui.product.product_edit.EditProductActivity
import dev.solverio.guarant_it.ui.product.product_list.ListProductActivity
import io.realm.RealmRecyclerViewAdapter
import java.io.File
import java.time.ZoneOffset
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPopupMenu

/** J5 to J11: the product list, search, the editor, the image, and the product screen. */
@RunWith(RobolectricTestRunner::class)
class ProductJobsTest {

    private val repository = RealmProductRepository()

    /**
     * Titles of the list rows, in display order.
     */
    private fun titles(list: Activity) = list.rows(R.id.rvProducts, R.id.tvItemTitle)

    private fun product(title: String?, brand: String? = null, place: String? = null) = Product().apply {
        this.title = title
        this.brand = brand
        this.purchasePlace = place
        // Every helper product gets a one-year guaranty, built from the unit's name and ordinal.
        // The helper sets no purchase date and no return period.
        guarantyPeriod = Period(1, PeriodUnit.YEARS.name, PeriodUnit.YEARS.ordinal)
    }

    /**
     * Selects a spinner position by index, which for the unit spinners is the PeriodUnit ordinal,
     * then waits before going on.
     */
    private fun select(activity: Activity, spinner: Int, position: Int) {
        activity.findViewById<Spinner>(spinner).setSelection(position)
        idleUntil { true }
    }

    @Test
    fun `J5 the list shows the user's products by id with remaining guaranty and purchase date`() {
        val first = product("Phone")
        val second = product("Oven")
        // first was created before second and the list orders by id, so Phone is still on top even
        // though it is passed last.
        val list = productList(second, first)
        assertEquals(listOf("Phone", "Oven"), titles(list))
        val row = list.findViewById<RecyclerView>(R.id.rvProducts).getChildAt(0)
        assertEquals(first.purchaseDateAsString, row.findViewById<TextView>(R.id.tvDate).text.toString())
        // contains is used because the row may hold other text around the remaining guaranty.
        assertTrue(row.findViewById<TextView>(R.id.remaining).text.contains(first.getRemainingGuaranty()!!))
    }

    @Test
    fun `J6 search keeps products matching title brand model or place, closing restores all`() {
        // "Acme" appears in Phone's brand and in Oven's purchase place, but nowhere in Lamp.
        val list = productList(product("Phone", brand = "Acme"), product("Oven", place = "Acme store"), product("Lamp"))
        shadowOf(list).clickMenuItem(R.id.search_products)
        val search = list.findViewById<Toolbar>(R.id.searchBar).menu.findItem(R.id.search_products).actionView as SearchView
        search.setQuery("Acme", false)
        idleUntil { titles(list).size == 2 }
        assertEquals(listOf("Phone", "Oven"), titles(list))
        val shown = (list.findViewById<RecyclerView>(R.id.rvProducts).adapter as RealmRecyclerViewAdapter<*, *>).data!!
        // Matching is case-sensitive: lower-case acme empties the list.
        search.setQuery("acme", false)
        idleUntil { titles(list).isEmpty() }
        assertFalse(shown.isValid) // the realm of the replaced list is closed
        search.setQuery("", false)
        // Clearing the query and collapsing the search view brings back all three products.
        search.isIconified = true
        idleUntil { titles(list).size == 3 }
    }

    @Test
    fun `J7 a product typed on the editor is stored with its picked date and computed dates`() {
        val list = productList()
        click(list, R.id.add_action_button)
        // nextStarted yields the intent the list started for the editor.
        val edit = start(EditProductActivity::class.java, nextStarted(list, EditProductActivity::class.java)).get()
        idleUntil { true }
        type(edit, R.id.tvItemTitle, "Phone")
        type(edit, R.id.tvItemBrand, "Acme")
        type(edit, R.id.tvItemModel, "X1")
        type(edit, R.id.tvItemPurchasePlace, "Shop")
        type(edit, R.id.tvItemNotes, "serial 42")
        // Picker month 0 is January, stored as 15/01/2024.
        pickDate(edit, R.id.tvItemPurchaseDate, 2024, 0, 15)
        type(edit, R.id.tvItemGuarantyAmount, "2")
        // The spinner position is the enum ordinal, so YEARS with an amount of 2 gives a two-year
        // guaranty.
        select(edit, R.id.tvItemGuarantyAmountType, PeriodUnit.YEARS.ordinal)
        // The return amount is left in the spinner's default unit, which the assertions below
        // expect to be days.
        type(edit, R.id.tvItemRemainingReturnAmount, "14")
        select(edit, R.id.tvItemPaymentMethod, 2)
        click(edit, R.id.product_save_button)
        idleUntil { edit.isFinishing }

        val saved = repository.getAll().single()
        assertEquals(listOf("Phone", "Acme", "X1", "Shop", "serial 42"),
            listOf(saved.title, saved.brand, saved.model, saved.purchasePlace, saved.notes))
        assertEquals("15/01/2024", saved.purchaseDateAsString)
        // Expected dates are computed at midnight UTC from the purchase's UTC calendar day: 15
        // January plus 2 years, and plus 14 days.
        val day = saved.purchaseDate!!.toInstant().atOffset(ZoneOffset.UTC).toLocalDate()
        assertEquals(Date.from(day.plusYears(2).atStartOfDay(ZoneOffset.UTC).toInstant()), saved.guarantyDate)
        assertEquals(Date.from(day.plusDays(14).atStartOfDay(ZoneOffset.UTC).toInstant()), saved.calculatedReturn)
        // Position 2 of the payment spinner is stored as index 2, with the credit card label.
        assertEquals(2, saved.paymentMethod)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.credit_card), saved.payment)
        // The list shows the new product without being reopened.
        idleUntil { titles(list) == listOf("Phone") }
    }

    // ImageDecoder needs Robolectric's native graphics.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun `J8 the main image from a file or the camera is saved as a JPEG in the product's folder`() {
        val list = productList()
        click(list, R.id.add_action_button)
        val edit = start(EditProductActivity::class.java, nextStarted(list, EditProductActivity::class.java)).get()
        idleUntil { true }
        shadowOf(edit.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Writes an 8 by 8 PNG, so each saved JPEG must be a conversion and not a copy of the
        // input.
        val png = { out: java.io.OutputStream -> Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out) }
        // Clicks the main image, chooses the popup option, and returns the intent the screen
        // started for that option.
        fun choose(option: Int): Intent {
            click(edit, R.id.mainImage)
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(option))
            return shadowOf(edit).nextStartedActivityForResult.intent
        }
        // The file option is answered with the file URI of a PNG written to the app's files
        // folder.
        val picked = File(edit.filesDir, "picked.png").apply { outputStream().use(png) }
        shadowOf(edit).receiveResult(choose(R.string.from_file), Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        idleUntil { true }

        val camera = choose(R.string.from_camera)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The picture is written to the URI the camera intent asked for. The result carries no
        // data, so the saved image must come from that URI.
        edit.contentResolver.openOutputStream(camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use(png)
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null)
        idleUntil { true }
        click(edit, R.id.product_save_button)
        idleUntil { edit.isFinishing }

        val saved = repository.getAll().single()
        // The images are in a private directory named after the product's hex id.
        val images = edit.getDir(saved.id.toHexString(), 0).listFiles()!!.toList()
        assertEquals(2, images.size) // one from the file, one from the camera
        // The main image is one of the files in that directory, matched by the path of its URL.
        assertTrue(File(Uri.parse(saved.mainImage!!.url).path!!) in images)
        // FF D8 is the JPEG start-of-image marker, so each file is a JPEG whatever the source
        // format.
        images.forEach { assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), it.readBytes().take(2)) }
    }

    @Test
    fun `J9 the details tab shows the fields and remaining days, green while left and orange when over`() {
        val phone = product("Phone", brand = "Acme", place = "Shop")
        val tabs = openDetails(productList(phone), 0)
        assertEquals("Acme", tabs.findViewById<TextView>(R.id.tvItemBrand).text.toString())
        assertEquals(phone.purchaseDateAsString, tabs.findViewById<TextView>(R.id.tvItemPurchaseDate).text.toString())
        val guaranty = tabs.findViewById<TextView>(R.id.tvItemRemainingGuaranty)
        val returnable = tabs.findViewById<TextView>(R.id.tvItemRemainingReturn)
        // The details tab shows the same text the domain gives for the remaining guaranty.
        assertEquals(phone.getRemainingGuaranty(), guaranty.text.toString())
        assertEquals(tabs.getColor(android.R.color.holo_green_light), (guaranty.background as ColorDrawable).color)
        // The helper sets no return period, so the return field has nothing left and is expected
        // in orange.
        assertEquals(tabs.getColor(android.R.color.holo_orange_light), (returnable.background as ColorDrawable).color)
    }

    // The product screen is drawn before the edit, as a device draws it on each frame.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun `J10 editing from the product screen stores the change and keeps the units and payment`() {
        // Months, weeks and credit card differ from the helper's defaults, so the checks show they
        // survive the edit and the save.
        val phone = product("Phone").apply {
            guarantyPeriod = Period(6, PeriodUnit.MONTHS.name, PeriodUnit.MONTHS.ordinal)
            returnablePeriod = Period(2, PeriodUnit.WEEKS.name, PeriodUnit.WEEKS.ordinal)
            paymentMethod = 2
        }
        val tabs = openDetails(productList(phone), 0)
        // Draws the decor view into an off-screen bitmap the size of the window.
        tabs.window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
        click(tabs, R.id.edit_button)
        val intent = nextStarted(tabs, EditProductActivity::class.java)
        val editing = start(EditProductActivity::class.java, intent)
        idleUntil { editing.get().findViewById<EditText>(R.id.tvItemTitle).text.toString() == "Phone" }
        val spinners = listOf(R.id.tvItemGuarantyAmountType, R.id.tvItemRemainingReturnAmountType, R.id.tvItemPaymentMethod)
        // The editor's spinners show the stored units and payment method by their labels.
        assertEquals(listOf("months", "weeks", "Credit card"), spinners.map { editing.get().findViewById<Spinner>(it).selectedItem.toString() })
        type(editing.get(), R.id.tvItemTitle, "Smartphone")
        // A rotation keeps the unsaved change.
        val edit = editing.recreate().get()
        idleUntil { true }
        // The typed title survives recreate.
        assertEquals("Smartphone", edit.findViewById<EditText>(R.id.tvItemTitle).text.toString())
        click(edit, R.id.product_save_button)
        idleUntil { edit.isFinishing }
        // Read by the product's hex id, which shows the edit changed the same product.
        val saved = repository.getById(phone.id.toHexString())!!
        assertEquals("Smartphone", saved.title)
        assertEquals(listOf(PeriodUnit.MONTHS, PeriodUnit.WEEKS), listOf(saved.guarantyPeriod!!.periodUnit, saved.returnablePeriod!!.periodUnit))
        assertEquals(2, saved.paymentMethod)
    }

    @Test
    fun `J11 deleting from the product screen removes the product from the list`() {
        val list = productList(product("Phone"), product("Oven"))
        val tabs = openDetails(list, 0)
        click(tabs, R.id.delete_button)
        // The product screen finishes right after the delete.
        assertTrue(tabs.isFinishing)
        idleUntil { titles(list) == listOf("Oven") }
        assertNull(repository.getAll().find { it.title == "Phone" })
        // Only the deleted product is gone; Oven is still stored.
        assertFalse(repository.getAll().isEmpty())
    }
}
