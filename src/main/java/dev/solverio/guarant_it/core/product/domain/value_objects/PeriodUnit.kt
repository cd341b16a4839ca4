/*
 * Enumerates time period units, each pairing a string resource id with a one-letter code. Display
 * text comes from app resources, and lookup works by position or by that text.
 */
package dev.solverio.guarant_it.core.product.domain.value_objects

import dev.solverio.guarant_it.GuarantItApplication
import dev.solverio.guarant_it.R

enum class PeriodUnit(val value: Int, val parseChar: Char){
    DAYS(R.string.days,'D'),
    WEEKS(R.string.weeks, 'W'),
    MONTHS(R.string.months, 'M'),
    YEARS(R.string.years, 'Y');

    companion object {
        /**
         * Index follows declaration order, so 0 is DAYS and 3 is YEARS; anything outside 0..3
         * throws.
         */
        fun byIndex(i: Int):PeriodUnit {
            return PeriodUnit.values()[i]
        }

        /**
         * Matches the localized text from toString, so only current-locale names resolve;
         * otherwise null.
         */
        fun byValue(stringValue: String): PeriodUnit? {
            for (value in PeriodUnit.values()) {
                if (value.toString() == stringValue) {
                    return value
                }
            }
            return null
        }
    }
    override fun toString(): String {
        return GuarantItApplication.appContext.getString(this.value)
    }

}
