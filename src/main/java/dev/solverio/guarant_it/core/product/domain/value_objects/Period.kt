package dev.solverio.guarant_it.core.product.domain.value_objects

import io.realm.RealmObject
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

/**
 * A wrapper around java.time.Period to assign a Value [value] to an Unit [PeriodUnit].
 *
 * @property value Value of Period as Long
 * @property periodUnit Unit of Period as [PeriodUnit]
 */
@RealmClass(embedded = true)
open class Period(
    value: Long = 0L,
    unit: String?,
    unitOrdinal: Int
    ) : RealmObject() {

    /**
     * Realm needs a no-argument constructor. This one defaults to zero days.
     */
    constructor() : this(0L, PeriodUnit.DAYS.name, PeriodUnit.DAYS.ordinal)

    var value: Long = 0L

    @Required
    private var unit: String? = null
    /**
     * The unit is stored both by name and by ordinal. The setters below update both together.
     */
    private var ordinalUnit: Int = 0

    init {
        this.value = value
        // A null unit falls back to the DAYS name. The ordinal is still taken as passed.
        this.unit = unit ?: PeriodUnit.DAYS.name
        this.ordinalUnit = unitOrdinal
    }

    var periodUnit: PeriodUnit
        get() = PeriodUnit.byIndex(ordinalUnit) ?: PeriodUnit.DAYS
        set(v) {
            unit = v.name
            ordinalUnit = v.ordinal
        }

    var periodUnitIndex: Int
        get() = PeriodUnit.byIndex(ordinalUnit)?.ordinal ?: PeriodUnit.DAYS.ordinal
        set(v) {
            unit = PeriodUnit.byIndex(v).name
            ordinalUnit = v
        }

    var stringValue: String
        get() {
            return value.toString()
        }
        set(text) {
            // Blank input becomes 0. Any other non-numeric text throws NumberFormatException.
            value = if(text.isBlank()) {
                0L
            } else {
                text.toLong()
            }
        }

    /**
     * A helper method who calculate the Java.period.
     *
     * @return the [Period] as [java.time.Period], or null if it can't be parsed
     */
    fun duration(): java.time.Period? {
        return try {
            // Units ordered before DAYS get the "PT" prefix. DAYS and later units get "P".
            val pre = if (periodUnit < PeriodUnit.DAYS)
                "PT"
            else
                "P"


            // Builds ISO-8601 text: a value of 3 with parseChar 'D' gives "P3D". Any parse failure
            // returns null.
            java.time.Period.parse("$pre$value${periodUnit.parseChar}")
        } catch (e: Exception) {
            null
        }
    }
}
