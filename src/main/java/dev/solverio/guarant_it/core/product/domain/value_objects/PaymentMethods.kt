/*
 * Payment methods, each tied to a string resource that supplies its localized label.
 */
package dev.solverio.guarant_it.core.product.domain.value_objects

import dev.solverio.guarant_it.GuarantItApplication
import dev.solverio.guarant_it.R

enum class PaymentMethods(val value: Int) {
    CASH(R.string.cash),
    PAYPAL(R.string.paypal),
    CREDIT_CARD(R.string.credit_card),
    CRYPTO(R.string.crypto),
    OTHER(R.string.other);

    companion object {
        /**
         * The index is the ordinal; any i outside 0..4 throws ArrayIndexOutOfBoundsException.
         */
        fun byIndex(i:Int) = values()[i]
        /**
         * Compares against localized labels, so results depend on the current app language.
         */
        fun byValue(stringValue:String) : PaymentMethods? {
            for (m in values()) {
                if (m.toString() == stringValue) return m
            }
            return null
        }
    }

    /**
     * Yields the localized label, not the constant's name.
     */
    override fun toString(): String {
        return GuarantItApplication.appContext.getString(value)
    }
}
