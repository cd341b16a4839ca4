/*
 * Fixed set of product categories; ordinals follow declaration order.
 */
package dev.solverio.guarant_it.core.product.domain.value_objects

enum class Categories {
    ELECTRONICS,
    HOUSE,
    GARDEN
}
