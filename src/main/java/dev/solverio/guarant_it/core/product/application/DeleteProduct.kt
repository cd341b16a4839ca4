package dev.solverio.guarant_it.core.product.application

import dev.solverio.guarant_it.core.product.domain.ProductRepository
import javax.inject.Inject
import org.bson.types.ObjectId

/**
 *  Delete a product using the domain product repository
 */

class DeleteProduct @Inject constructor (private val repository: ProductRepository) {
    /**
     * Delegates to the repository, so its handling of an unknown id applies unchanged.
     */
    fun delete(productId: ObjectId){
        repository.delete(productId)
    }
}
