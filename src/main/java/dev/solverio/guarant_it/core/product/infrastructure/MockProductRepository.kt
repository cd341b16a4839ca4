/*
 * Keeps products in memory in a replaceable list; save and update build a new list, while reads
 * return or filter it directly.
 */
package dev.solverio.guarant_it.core.product.infrastructure

import dev.solverio.guarant_it.core.product.domain.Product
import dev.solverio.guarant_it.core.product.domain.ProductRepository

import javax.inject.Inject

import org.bson.types.ObjectId

class MockProductRepository @Inject constructor(): ProductRepository {
    var productList: List<Product> = emptyList()

    override fun getAll(): List<Product> = productList

    /**
     * Case-insensitive substring match on the title; a null title never matches.
     */
    override fun getFiltered(qString: String): List<Product> = productList.filter {it.title?.contains(qString, true) == true}
    override fun getById(productId: String): Product? {
        // If several entries share the hex id, the most recently appended one wins.
        return productList.findLast{
            it.id.toHexString() == productId
        }
    }

    override fun save(product: Product) {
        productList += product
    }

    override fun update(productId: ObjectId, product: Product) {

        // Matches on the product's own id, not on the productId argument.
        productList = productList.map { p -> if (p.id==product.id) product else p }
    }

    override fun delete(productId: ObjectId) {

    }
}
