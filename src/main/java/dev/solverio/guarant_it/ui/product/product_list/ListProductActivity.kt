/*
 * Shows the signed-in user's synced products in a RecyclerView and filters them from a toolbar
 * search box. onCreate reads the current user and calls listAll. Each list or search opens a Realm
 * asynchronously on that user's partition, closes the instance behind the previous list and passes
 * a fresh query result to initReciclerView, which installs a new adapter. Only the Realm behind
 * the shown list stays in listRealmInstance, until a later list replaces it or the activity is
 * destroyed.
 */
package dev.solverio.guarant_it.ui.product.product_list

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import dev.solverio.guarant_it.R
import dev.solverio.guarant_it.core.product.domain.Product
import dev.solverio.guarant_it.databinding.ActivityListProductBinding
import dev.solverio.guarant_it.guarantitApp
import dev.solverio.guarant_it.ui.product.product_detail.ProductTabsActivity
import dev.solverio.guarant_it.ui.product.product_edit.EditProductActivity
import io.realm.Realm
import io.realm.RealmResults
import io.realm.kotlin.where
import io.realm.mongodb.User
import io.realm.mongodb.sync.SyncConfiguration

@AndroidEntryPoint
class ListProductActivity : Hilt_ListProductActivity() {

    private lateinit var binding: ActivityListProductBinding
    /**
     * Realm that the displayed results were read from; it must stay open while the adapter reads
     * those results.
     */
    private var listRealmInstance: Realm? = null
    /**
     * Set in onCreate before listAll runs; both list methods build their sync configuration from
     * it.
     */
    private lateinit var currentUser: User

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById<Toolbar>(R.id.searchBar))

        binding.addActionButton.setOnClickListener {
            startActivity(Intent(this, EditProductActivity::class.java))
        }
        // The non-null assertion throws if no user is signed in, so this screen needs a login
        // first.
        currentUser = guarantitApp.currentUser()!!
        listAll()
    }

    private fun listAll() {
        // The partition value is the user's own id, so only that user's products are opened and
        // listed.
        var configuration = SyncConfiguration.Builder(currentUser, currentUser.id).build()
        Realm.getInstanceAsync(configuration, object : Realm.Callback() {
            override fun onSuccess(realm: Realm) {
                // The list about to be replaced was read through the previous instance.
                listRealmInstance?.close()
                listRealmInstance = realm
                initReciclerView(realm.where<Product>().sort("id").findAll())
            }
        })
    }

    private fun listFiltered(query: String)
    {
        var configuration = SyncConfiguration.Builder(currentUser, currentUser.id).build()
        Realm.getInstanceAsync(configuration, object : Realm.Callback() {
            override fun onSuccess(realm: Realm) {
                // The list about to be replaced was read through the previous instance.
                listRealmInstance?.close()
                listRealmInstance = realm
                // Keeps products whose title, brand, model or purchase place contains the query,
                // since * in like is a wildcard; typing "ab" builds *ab* for each field.
                initReciclerView(realm.where<Product>().sort("id")
                    .like("title", "*$query*").or()
                    .like("brand", "*$query*").or()
                    .like("model", "*$query*").or()
                    .like("purchasePlace", "*$query*").findAll())
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.product_list_menu, menu)

        val menuItem: MenuItem = menu.findItem(R.id.search_products)
        val searchView: SearchView = menuItem.actionView as SearchView
        searchView.queryHint = baseContext.getString(R.string.search_hint)
        // Restores the full list; returning false lets the SearchView carry out its own close
        // handling.
        searchView.setOnCloseListener {
            listAll()
            false
        }
        searchView.setOnQueryTextListener( object: SearchView.OnQueryTextListener {
            // Filters on every keystroke, and each change opens another Realm and replaces the
            // list.
            override fun onQueryTextChange(qString: String): Boolean {
                listFiltered(qString)
                return true
            }

            // Returning false leaves the SearchView's default submit action in place.
            override fun onQueryTextSubmit(qString: String): Boolean {
                listFiltered(qString)
                return false
            }

        })
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Replaces the layout manager and adapter each time; the adapter is built with auto-update on,
     * so rows follow later changes to the results.
     */
    private fun initReciclerView(realmResults: RealmResults<Product>)
    {
        binding.rvProducts.layoutManager = LinearLayoutManager(this)
        binding.rvProducts.adapter = ProductAdapter(realmResults) { product ->
            onProductSelected(product)
        }
        // The list is rebuilt on every search, so the divider is only added once
        if (binding.rvProducts.itemDecorationCount == 0) {
            binding.rvProducts.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        }
    }

    /**
     * Closes the Realm behind the last list that was shown.
     */
    override fun onDestroy() {
        super.onDestroy()
        listRealmInstance?.close()
    }

    private fun onProductSelected(selectedProduct: Product) {
        startActivity(Intent(this, ProductTabsActivity::class.java).apply {
            // The id is sent as its hex string under the key productId.
            putExtra("productId", selectedProduct.id.toHexString())
        })
    }
}
