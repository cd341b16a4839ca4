package dev.solverio.guarant_it.ui.product.product_detail

/**
 * A page of the product screen; its title is a string resource id.
 */
interface ProductTab {
    fun getTitle(): Int
}
