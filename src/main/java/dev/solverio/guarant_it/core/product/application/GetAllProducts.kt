package dev.solverio.guarant_it.core.product.application

import dev.solverio.guarant_it.core.product.domain.Product
import dev.solverio.guarant_it.core.product.domain.ProductRepository
import javax.inject.Inject

/**
 * Use cases to get a Product using the domain product repository
 */

class GetAllProducts  @Inject constructor(private val repository: ProductRepository) {
    /**
     * Obtains all the products
     */
    fun allProducts(): List<Product> {
        // Returns whatever the repository holds, with no sorting or filtering here.
        return repository.getAll()
    }

    /**
     * Gets filtered products
     */
    fun filtered(qString: String): List<Product>{
       // The matching rules for qString live in the repository.
       return repository.getFiltered(qString)
    }
}
