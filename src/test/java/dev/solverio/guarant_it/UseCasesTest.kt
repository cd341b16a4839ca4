/*
 * Exercises the product, issue and document use cases against the Realm repositories, each test
 * running after a sign-in done in @Before. Every test saves through a Save use case and reads back
 * through the matching Get or Find one, checking list order, whole-field filtering, replacement of
 * an object saved twice, lookup misses and deletion, including deletion of ids that were never
 * stored. The document test also checks that the picked file is copied into the app's external
 * files directory under the record's id.
 */
package dev.solverio.guarant_it

import dev.solverio.guarant_it.core.document.application.DeleteDocument
import dev.solverio.guarant_it.core.document.application.SaveDocument
import dev.solverio.guarant_it.core.document.infrastructure.RealmDocumentsRepository
import dev.solverio.guarant_it.core.issue.application.DeleteIssue
import dev.solverio.guarant_it.core.issue.application.FindIssue
import dev.solverio.guarant_it.core.issue.application.SaveIssue
import dev.solverio.guarant_it.core.issue.domain.Issue
import dev.solverio.guarant_it.core.issue.infrastructure.RealmIssueRepository
import dev.solverio.guarant_it.core.login.infrastructure.RealmLoginRepository
import dev.solverio.guarant_it.core.product.application.DeleteProduct
import dev.solverio.guarant_it.core.product.application.GetAllProducts
import dev.solverio.guarant_it.core.product.application.GetProduct
import dev.solverio.guarant_it.core.product.application.SaveProduct
import dev.solverio.guarant_it.core.product.domain.Product
import dev.solverio.guarant_it.core.product.infrastructure.RealmProductRepository
import dev.solverio.guarant_it.core.shared.domain.Result
import java.io.File
import org.bson.types.ObjectId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The core use cases over the app's Realm repositories, for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class UseCasesTest {

    /**
     * Every test runs signed in: the user is registered and logged in, and the test fails early
     * unless login returns Result.Success.
     */
    @Before
    fun signIn() {
        val logins = RealmLoginRepository()
        logins.register("user@example.com", "secret")
        assertTrue(logins.login("user@example.com", "secret") is Result.Success)
    }

    /**
     * Builds an unsaved product; brand may be left null.
     */
    private fun product(title: String, brand: String? = null) = Product().apply { this.title = title; this.brand = brand }

    @Test
    fun `products are stored, found, filtered by whole field, replaced and deleted by id`() {
        val products = RealmProductRepository()
        // Oven is saved before Phone, yet allProducts() is expected to list Phone first.
        val (phone, oven) = product("Phone", brand = "Acme") to product("Oven")
        SaveProduct(products).save(oven)
        SaveProduct(products).save(phone)
        val all = GetAllProducts(products)
        assertEquals(listOf("Phone", "Oven"), all.allProducts().map { it.title })
        assertEquals(listOf("Phone"), all.filtered("Acme").map { it.title })
        // "Acm" is a prefix of the brand and still matches nothing, so the filter compares whole
        // fields, not substrings.
        assertEquals(emptyList<String>(), all.filtered("Acm").map { it.title })

        phone.title = "Smartphone"
        // Saving the same object again replaces the stored product rather than adding one, so the
        // final list holds one Smartphone and no Phone.
        SaveProduct(products).save(phone)
        assertEquals("Smartphone", GetProduct(products).byId(phone.id.toHexString())!!.title)
        // byId takes a hex string: a fresh ObjectId finds nothing and gives null, while a string
        // that is not an id throws IllegalArgumentException.
        assertNull(GetProduct(products).byId(ObjectId().toHexString()))
        assertThrows(IllegalArgumentException::class.java) { GetProduct(products).byId("not an id") }

        DeleteProduct(products).delete(oven.id)
        // Deleting an id that was never stored does not throw and leaves the other products alone.
        DeleteProduct(products).delete(ObjectId())
        assertEquals(listOf("Smartphone"), all.allProducts().map { it.title })
    }

    @Test
    fun `issues are found by product and id, and deleted by id`() {
        val issues = RealmIssueRepository()
        val mine = Issue().apply { productId = "p1"; title = "Broken" }
        SaveIssue(issues).save(mine)
        SaveIssue(issues).save(Issue().apply { productId = "p2"; title = "Other" })
        val find = FindIssue(issues)
        assertEquals(listOf("Broken"), find.byProductId("p1").map { it.title })
        assertEquals("Broken", find.byId(mine.id)!!.title)
        // DeleteIssue is handed the issue object; only that issue goes, and the one of product p2
        // stays findable.
        DeleteIssue(issues).delete(mine)
        assertNull(find.byId(mine.id))
        assertEquals(listOf("Other"), find.byProductId("p2").map { it.title })
    }

    @Test
    fun `a document is copied under its id, deleted file first, and a missing record deletes nothing`() {
        val documents = RealmDocumentsRepository()
        val app = RuntimeEnvironment.getApplication()
        val picked = File(app.cacheDir, "bill.pdf").apply { writeText("total") }
        // The tags are passed with a duplicate, and both are kept, in order.
        val document = SaveDocument(documents).save(picked, "p1", "Bill", listOf("car", "car"))
        val copy = File(document.url!!)
        assertEquals(File(app.getExternalFilesDir("p1"), "${document.id.toHexString()}.pdf"), copy)
        assertEquals("total", copy.readText())
        assertEquals(listOf("car", "car"), documents.getById(document.id)!!.tags.map { it.tag })

        // The record is removed straight after saving, so only its copied file is left.
        val unsaved = SaveDocument(documents).save(picked, "p1", "Copy", emptyList()).also { documents.delete(it.id) }
        // Deleting a document whose record is gone throws NullPointerException, and the check
        // below shows its file is left in place.
        assertThrows(NullPointerException::class.java) { DeleteDocument(documents).delete(unsaved) }
        assertTrue(File(unsaved.url!!).exists())

        // For a stored record both the copied file and the record are gone afterwards.
        DeleteDocument(documents).delete(document)
        assertFalse(copy.exists())
        assertNull(documents.getById(document.id))
    }
}
