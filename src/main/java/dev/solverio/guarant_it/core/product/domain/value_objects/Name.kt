/*
 * Inline wrapper that gives a nullable name string its own type.
 */
package dev.solverio.guarant_it.core.product.domain.value_objects

@JvmInline
value class Name(val value: String?)
