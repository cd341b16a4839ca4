/*
 * Inline wrapper giving a nullable Categories value its own type.
 */
package dev.solverio.guarant_it.core.product.domain.value_objects

@JvmInline
value class Category (val value: Categories?)
