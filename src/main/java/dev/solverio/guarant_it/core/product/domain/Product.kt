package dev.solverio.guarant_it.core.product.domain

import dev.solverio.guarant_it.GuarantItApplication
import dev.solverio.guarant_it.R
import dev.solverio.guarant_it.core.product.domain.value_objects.MainImage
import dev.solverio.guarant_it.core.product.domain.value_objects.PaymentMethods
import dev.solverio.guarant_it.core.product.domain.value_objects.Period
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import java.text.DateFormat
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import org.bson.types.ObjectId

/**
 * Main domain entity
 * define the basic attributes of a Product.
 *
 * @property id: the productId and Primary Key
 * @property title: A name given by the user of this product
 * @property mainImage: The main image of this product
 * @property brand: A brand of this product
 * @property model: A model of the product
 * @property purchaseDate: The date of the product purchase
 * @property purchasePlace: The place of the product purchase
 * @property guarantyDate: The date when the product guaranty finish
 * @property guarantyPeriod: The period when the product guaranty
 * @property returnableDate: The calculated date when the product is not returnable
 * @property returnablePeriod: The period when the product is returnable
 * @property notes: some notes about this product, like serial number, credentials, phone number,
 *               Address... etc
 * @property payment: A string who describe the payment method.
 * @property paymentMethod: The index of the payment method in [PaymentMethods]
 * @property purchaseDateAsString: The purchase date as formatted string.
 * @property returnableDateAsString: The returnable date as formatted string.
 * @property guarantyDateAsString: The guaranty date as formatted string.
 * @see Period
 */
open class Product : RealmObject() {

    /**
     * Assigned a fresh ObjectId in init, so every new instance gets its own key before it is
     * saved.
     */
    @PrimaryKey
    @RealmField("_id")
    var id: ObjectId

    var title: String? = null

    var mainImage: MainImage? = null

    var brand: String? = null

    var model: String? = null

    var purchaseDate: Date? = null

    var purchasePlace: String? = null

    var guarantyDate: Date? = null

    var guarantyPeriod: Period? = null

    var returnableDate: Date? = null
        get() {
            // Computed on every read from purchaseDate and returnablePeriod. Throws if
            // purchaseDate is null while the period parses.
            val duration = returnablePeriod?.duration()
            return if (duration != null) {
                Date.from(purchaseDate!!.toInstant().plus(duration))
            } else {
                null
            }
        }
        set(value) {
            field = value
        }

    var returnablePeriod: Period? = null

    /**
     * Runs after the property initializers above it. New products start dated now, with zero-day
     * guaranty and return periods.
     */
    init {
        this.id = ObjectId()
        this.purchaseDate = Date.from(Instant.now())
        this.guarantyPeriod = Period()
        this.returnablePeriod = Period()
    }

    var notes: String? = null

    var payment: String? = null

    var paymentMethodIndex: Int = 0

    var paymentMethod: Int
        get() {
            // Gives back the index, but byIndex throws when the stored index is outside the enum
            // range.
            return PaymentMethods.byIndex(paymentMethodIndex).ordinal
        }
        set(value) {
            // Stores the label in the current app language, so payment reflects the language at
            // the time of setting.
            payment = PaymentMethods.byIndex(value).toString()
            paymentMethodIndex = value
        }

    var purchaseDateAsString: String
        get() = getStringFromDate(purchaseDate)
        set(value) { purchaseDate = getDateFromString(value) }

    var returnableDateAsString: String
        get() = getStringFromDate(returnableDate)
        set(value) { returnableDate = getDateFromString(value) }

    var guarantyDateAsString: String
        get() = getStringFromDate(guarantyDate)
        set(value) { guarantyDate = getDateFromString(value) }

    private fun getStringFromDate(date: Date?): String =
        date?.let {
            // Always uses the French short style, whatever the device locale. A null date gives an
            // empty string.
            DateFormat.getDateInstance(DateFormat.SHORT, Locale.FRANCE)
                .format(it)
        } ?: ""

    /**
     * Reads the French short style that the getters write. Throws ParseException when the text
     * does not match it.
     */
    private fun getDateFromString(date: String): Date = DateFormat.getDateInstance(DateFormat.SHORT, Locale.FRANCE).parse(date)

    fun getRemainingGuaranty(): String? = calculateRemaining(calculatedGuaranty)

    fun getRemainingReturnable(): String? = calculateRemaining(calculatedReturn)

    private fun calculateRemaining(date: Date?): String? {
        return date?.let {
            val now = Instant.now()
            // Returns null once the date has passed. toDays truncates, so 36 hours left reports 1.
            if (now.isBefore(it.toInstant())) {
                "${Duration.between(now, it.toInstant())
                    .toDays()} ${GuarantItApplication.getString(R.string.days)}"
            } else {
                null
            }
        }
    }

    /**
     * Return the calculated date when the product guaranty finish. It is calculated with the
     * [purchaseDate] as day 0.
     * @return The calculated date when the product guaranty finish as [Date]
     */
    val calculatedGuaranty get() = guarantyPeriod?.run { calculatedDate(this) }

    /**
     * Return the calculated date when the product return.
     *
     * @return The calculated date when the product return as [Date]
     */
    val calculatedReturn get() = returnablePeriod?.run { calculatedDate(this) }

    /**
     * A helper who calculate a [Date] into a resulting period.
     *
     * @param period: The period which calculate the new date.
     * @return the calculated date.
     * @see Period
     */
    fun calculatedDate(period: Period): Date? =
        purchaseDate?.run {
            // A zero or negative value means no period, so the result is null.
            if (period.value > 0) {
                // Truncates the purchase time to its UTC day, then adds the period. The result is
                // midnight UTC of the target day.
                Date.from(toInstant()
                    .atOffset(ZoneOffset.UTC)
                    .toLocalDate()
                    .plus(period.duration()!!)
                    .atStartOfDay(ZoneOffset.UTC)
                    .toInstant())
            } else {
                null
            }
        }


}
