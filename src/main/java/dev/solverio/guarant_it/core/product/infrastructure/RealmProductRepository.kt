/*
 * Backs products with a synced Realm. Each call opens a Realm for the current user, with that
 * user's id as the partition, then queries or writes Product objects. Reads return Realm results
 * sorted by id, while save and delete queue asynchronous transactions.
 */
package dev.solverio.guarant_it.core.product.infrastructure

import dev.solverio.guarant_it.core.product.domain.Product
import dev.solverio.guarant_it.core.product.domain.ProductRepository
import dev.solverio.guarant_it.guarantitApp

import io.realm.Realm
import io.realm.mongodb.User
import io.realm.mongodb.sync.SyncConfiguration

import javax.inject.Inject

import org.bson.types.ObjectId

class RealmProductRepository @Inject constructor() : ProductRepository {

    override fun getAll(): List<Product> {
        val mRealm = getRealm()

        val results = mRealm.where(Product::class.java).sort("id").findAll()
        return results
    }

    override fun getFiltered(qString: String): List<Product> {
        val mRealm = getRealm()
        // Realm like matches whole field values, with * and ? as wildcards, so qString needs
        // wildcards for partial matches; the four fields are or-ed.
        val results = mRealm.where(Product::class.java).sort("id")
            .like("title", qString)
                    .or()
            .like("brand", qString)
            .or()
            .like("model", qString)
            .or()
            .like("purchasePlace", qString)
            .findAll()

        return results
    }

    override fun getById(productId: String): Product? {
        val mRealm = getRealm()
        // ObjectId throws IllegalArgumentException unless productId is a valid 24-character hex
        // string.
        return mRealm.where(Product::class.java).equalTo("id", ObjectId(productId)).findFirst()
    }

    override fun save(product: Product) {
        val mRealm = getRealm()
        mRealm.executeTransactionAsync { it.insertOrUpdate(product) }
        mRealm.close()
    }

    override fun delete(productId: ObjectId) {
        val realminstance = getRealm()
        realminstance.executeTransactionAsync { bgRealm: Realm ->
            val product = bgRealm.where(Product::class.java).equalTo("id", productId).findAll()
            // Removes only the first match, and does nothing when there is none.
            product.deleteFirstFromRealm()
        }
        realminstance.close()
    }

    override fun update(productId: ObjectId, product: Product) {

    }

    private fun getRealm(): Realm {
        val config = SyncConfiguration.Builder(
            getUser(),
            getUser()!!.id
        ).build()

        return Realm.getInstance(config)
    }

    private fun getUser(): User? {
        return guarantitApp.currentUser()
    }

}
