/*
 * Wraps a nullable date, formatting and parsing it in the default locale's short date style; a
 * null date formats as empty text.
 */
package dev.solverio.guarant_it.core.product.domain.value_objects

import java.text.DateFormat
import java.util.Date

@JvmInline
value class ProductDate(val value: Date?){
    fun asString():String {
        return value?.let { DateFormat.getDateInstance(DateFormat.SHORT).format(it) } ?: ""
    }

    companion object{
        fun fromString(date:String): ProductDate {
            return ProductDate(DateFormat.getDateInstance(DateFormat.SHORT).parse(date))
        }
    }
}
