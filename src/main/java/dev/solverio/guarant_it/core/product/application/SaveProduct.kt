package dev.solverio.guarant_it.core.product.application

import dev.solverio.guarant_it.core.product.domain.Product
import dev.solverio.guarant_it.core.product.domain.ProductRepository
import javax.inject.Inject

/**
 * Use case to save a product into the data source
 */

class SaveProduct @Inject constructor(private val repository: ProductRepository) {

    /**
     * Whether this inserts or updates is left to the repository.
     */
    fun save(product: Product){
         repository.save(product)
    }
}
