/*
 * Inline wrapper giving a nullable title string its own type.
 */
package dev.solverio.guarant_it.core.product.domain.value_objects

@JvmInline
value class Title(val value: String?)
