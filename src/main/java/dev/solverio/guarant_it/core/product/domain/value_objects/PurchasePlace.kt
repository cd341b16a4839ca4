/*
 * Inline wrapper giving a nullable purchase-place string its own type.
 */
package dev.solverio.guarant_it.core.product.domain.value_objects

@JvmInline
value class PurchasePlace(val value: String?)
