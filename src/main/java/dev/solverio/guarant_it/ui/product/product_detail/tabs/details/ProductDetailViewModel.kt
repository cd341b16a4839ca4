/*
 * Loads one product by id from the current user's synced Realm and publishes it through
 * currentProduct. The Realm is opened at construction and stays open until onCleared.
 */
package dev.solverio.guarant_it.ui.product.product_detail.tabs.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import dev.solverio.guarant_it.guarantitApp
import dev.solverio.guarant_it.core.product.domain.Product

import io.realm.Realm
import io.realm.mongodb.sync.SyncConfiguration

import javax.inject.Inject

import org.bson.types.ObjectId

class ProductDetailViewModel @Inject constructor() : ViewModel() {

    private val _product = MutableLiveData<Product>()
    val currentProduct: LiveData<Product> = this._product

    val config: SyncConfiguration
    private val realm: Realm

    init {
        val user = guarantitApp.currentUser()
        // Requires a logged-in user: with none, user!! throws and the view model cannot be built.
        // The user's id serves as the partition value.
        this.config = SyncConfiguration.Builder(user, user!!.id).build()
        this.realm = Realm.getInstance(this.config)
    }

    fun details(productId: String) {
        val productFound =
            this.realm.where(Product::class.java).equalTo("id", ObjectId(productId))
                .findFirst()
        // A missing product throws here, and a productId that is not a valid ObjectId hex string
        // throws in ObjectId above. postValue delivers on the main thread later.
        this._product.postValue(productFound!!)
    }

    override fun onCleared() {
        this.realm.close()
        super.onCleared()
    }

}
