/*
 * Inline wrapper giving a nullable product id string its own type.
 */
package dev.solverio.guarant_it.core.product.domain.value_objects

@JvmInline
value class ProductId(val value: String?)
