/*
 * Holds the product being created or edited. edit loads an unmanaged copy from the current user's
 * synced Realm, and create starts a blank Product. updateImage swaps the main image, and save
 * copies the computed guaranty and return dates onto the product before handing it to SaveProduct.
 * Either edit or create has to run before save or updateImage do anything, since both act only on
 * a non-null current value.
 */
package dev.solverio.guarant_it.ui.product.product_edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import dev.solverio.guarant_it.guarantitApp
import dev.solverio.guarant_it.core.product.application.GetProduct
import dev.solverio.guarant_it.core.product.application.SaveProduct
import dev.solverio.guarant_it.core.product.domain.Product
import dev.solverio.guarant_it.core.product.domain.value_objects.MainImage

import io.realm.Realm
import io.realm.mongodb.sync.SyncConfiguration

import java.util.NoSuchElementException

import javax.inject.Inject

import org.bson.types.ObjectId

class ProductEditViewModel @Inject constructor(
    private val getProduct: GetProduct,
    private val saveProduct: SaveProduct
) : ViewModel() {

    private var _product = MutableLiveData<Product>()
    var currentProduct: LiveData<Product> = this._product

    val config: SyncConfiguration
    private val realm: Realm

    init {
        val user = guarantitApp.currentUser()
        this.config = SyncConfiguration.Builder(user, user!!.id).build()
        this.realm = Realm.getInstance(this.config)
    }

    fun edit(productId: String?) {
        val product =
            this.realm.where(Product::class.java).equalTo("id", ObjectId(productId))
                .findFirst()
        if (product != null) {
            // copyFromRealm detaches the object, so its fields can change outside a write
            // transaction and stay readable after the Realm closes.
            this._product.postValue(this.realm.copyFromRealm(product))
        } else {
            throw NoSuchElementException("Does not exists a product with Id: $productId")
        }
    }

    fun create() {
        this._product.postValue(Product())
    }

    fun save() {
        // postValue sets value only once the main thread runs the posted task, so a save right
        // after edit or create may still see null or the previous product.
        val product = this._product.value
        if (product != null) {
            product.guarantyDate = product.calculatedGuaranty
            product.returnableDate = product.calculatedReturn
            this.saveProduct.save(product)
        }
    }

    fun updateImage(mainImage: MainImage) {
        val product = this._product.value
        if (product != null) {
            product.mainImage = mainImage
            // Reposting the same object makes observers rebind with the new image.
            this._product.postValue(product)
        }
    }

    override fun onCleared() {
        this.realm.close()
        super.onCleared()
    }

}
