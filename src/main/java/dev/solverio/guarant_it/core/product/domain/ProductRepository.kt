package dev.solverio.guarant_it.core.product.domain

import org.bson.types.ObjectId

/**
 * Persistence operations for Product. The domain layer depends on this interface, not on a
 * concrete store.
 */
interface ProductRepository {

    /**
     * This loads a list of products from DB.
     *
     * @return list of all [Product]
     */
    fun getAll(): List<Product>

    /**
     * This loads a list of filtered products from DB.
     *
     * @param qString as a [String], A string to be contained into the title
     * @return A list of filtered [Product]
     */
    fun getFiltered(qString: String): List<Product>

    /**
     * Takes the id as a String, unlike delete and update, which take an ObjectId.
     */
    fun getById(productId: String): Product?

    /**
     * This delete a product from DB.
     *
     * @param productId as [ObjectId], unique and primary key of the [Product]
     */
    fun delete(productId: ObjectId)

    /**
     * This updates a product in DB.
     *
     * @param productId as [ObjectId], unique and primary key of the [Product]
     * @param product as [Product], The product to be updated
     */
    fun update(productId: ObjectId, product: Product)

    /**
     * This persist a product in DB.
     *
     * @param product as [Product], The product to be persisted
     */
    fun save(product: Product)

}
