package dev.solverio.guarant_it.core.product.application

import dev.solverio.guarant_it.core.product.domain.Product
import dev.solverio.guarant_it.core.product.domain.ProductRepository
import javax.inject.Inject

/**
 * Use case to get the full information of a particular Product using the domain product repository
 */

class GetProduct @Inject constructor(private val repository: ProductRepository) {

    /**
     * Returns null when the repository finds no product with this id.
     */
    fun byId(productId: String): Product?{
       return repository.getById(productId)
    }

}
