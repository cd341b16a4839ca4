/*
 * Checks the domain layer's rules without the UI: product date arithmetic and remaining-time text,
 * the period and payment value objects, date text formatting and parsing, an issue's last update,
 * and how Register maps the repository's answer. Robolectric runs it so that enum labels and
 * remaining-time text resolve against the app's string resources. Each test builds its objects in
 * memory through the small helpers below. Only Register works with a collaborator, the in-file
 * FakeLogins.
 */
package dev.solverio.guarant_it

import dev.solverio.guarant_it.core.issue.domain.Issue
import dev.solverio.guarant_it.core.issue.domain.IssueUpdate
import dev.solverio.guarant_it.core.login.application.Register
import dev.solverio.guarant_it.core.login.data.LoginRepository
import dev.solverio.guarant_it.core.product.domain.Product
import dev.solverio.guarant_it.core.product.domain.value_objects.PaymentMethods
import dev.solverio.guarant_it.core.product.domain.value_objects.Period
import dev.solverio.guarant_it.core.product.domain.value_objects.PeriodUnit
import dev.solverio.guarant_it.core.product.domain.value_objects.PeriodUnit.*
import dev.solverio.guarant_it.core.product.domain.value_objects.ProductDate
import dev.solverio.guarant_it.core.shared.domain.Result
import java.io.IOException
import java.text.ParseException
import java.time.Instant
import java.time.LocalDateTime
import java.time.Period as JPeriod
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Domain rules of core/. */
@RunWith(RobolectricTestRunner::class)
class DomainRulesTest {

    /**
     * Resolves a string resource, so label assertions follow the current resources rather than a
     * hard-coded language.
     */
    private fun label(id: Int) = RuntimeEnvironment.getApplication().getString(id)
    /**
     * Builds a Date at the given UTC wall time, so expected dates do not depend on the machine's
     * zone; the month is 1-based, as in LocalDateTime.
     */
    private fun utc(y: Int, mo: Int, d: Int, h: Int = 0, mi: Int = 0): Date =
        Date.from(LocalDateTime.of(y, mo, d, h, mi).toInstant(ZoneOffset.UTC))
    /**
     * Period is mutable, so each call returns a fresh instance that a test can change without
     * touching another product's period.
     */
    private fun period(value: Long, unit: PeriodUnit) =
        Period().apply { this.value = value; periodUnit = unit }
    /** French short date in this machine's zone. */
    private fun fr(date: Date) = date.toInstant().atZone(ZoneId.systemDefault())
        .format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

    @Test
    fun `calculated dates start at the purchase's UTC day, returnableDate at its exact time`() {
        // Worked case: 23:30 on 31 January 2024 plus one month is expected at 29 February, the
        // last day of that leap-year month. The calculated dates start at midnight UTC, while
        // returnableDate keeps the 23:30.
        val p = Product().apply {
            purchaseDate = utc(2024, 1, 31, 23, 30)
            guarantyPeriod = period(1, MONTHS)
            returnablePeriod = period(2, WEEKS)
        }
        assertEquals(utc(2024, 2, 29), p.calculatedGuaranty)
        assertEquals(utc(2024, 2, 14), p.calculatedReturn)
        assertEquals(utc(2024, 2, 14, 23, 30), p.returnableDate)
        // Zero and negative periods give no calculated date rather than the purchase day or an
        // earlier one.
        assertNull(p.calculatedDate(period(0, DAYS)))
        assertNull(p.calculatedDate(period(-3, DAYS)))
        // Clearing returnablePeriod or purchaseDate makes the dependent dates null instead of
        // throwing.
        p.returnablePeriod = null
        assertNull(p.returnableDate)
        p.purchaseDate = null
        assertNull(p.calculatedGuaranty)
    }

    @Test
    fun `remaining time counts whole days left, null once the date has passed`() {
        val days = label(R.string.days)
        // Day 0 = UTC day of a purchase 5 days ago: 10 days leave 4 to 5, 3 days are over.
        val p = Product().apply {
            // The purchase is five days back, so a 10-day guaranty leaves 4 or 5 whole days,
            // depending on where now falls against the UTC day boundary; the regex accepts both.
            purchaseDate = Date.from(Instant.now().minusSeconds(5 * 86_400))
            guarantyPeriod = period(10, DAYS); returnablePeriod = period(3, DAYS)
        }
        assertTrue(p.getRemainingGuaranty()!!.matches(Regex("[45] $days")))
        // A 3-day return window that started 5 days ago is over, which yields null rather than a
        // negative count.
        assertNull(p.getRemainingReturnable())
        p.returnablePeriod = period(1, WEEKS)
        // Seven days minus the five that have passed leaves 1 or 2.
        assertTrue(p.getRemainingReturnable()!!.matches(Regex("[12] $days")))
        p.guarantyPeriod = period(0, DAYS)
        assertNull(p.getRemainingGuaranty())
    }

    @Test
    fun `payment method setter stores label and index, an unknown index throws`() {
        // Index 2 resolves to the credit card label, which the assertion reads through the
        // resource.
        val p = Product().apply { paymentMethod = 2 }
        assertEquals(label(R.string.credit_card), p.payment)
        // The failed lookup throws before anything is stored, so the index stays 2.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { p.paymentMethod = 5 }
        assertEquals(2, p.paymentMethodIndex)
    }

    @Test
    fun `date strings use the French short format, are empty without a date, and set back in any locale`() {
        // The expected strings go through fr(), which formats in the system zone, so the
        // assertions hold whatever the machine's zone is.
        val noon = utc(2024, 3, 5, 12)
        val p = Product().apply { purchaseDate = noon; returnablePeriod = period(30, DAYS) }
        assertEquals(fr(noon), p.purchaseDateAsString)
        // 5 March plus 30 days is 4 April, at the same noon time.
        assertEquals(fr(utc(2024, 4, 4, 12)), p.returnableDateAsString)
        // No guaranty period is set, so the guaranty date text is empty.
        assertEquals("", p.guarantyDateAsString)
        assertEquals(fr(noon), Issue().apply { incomeDate = noon }.incomeStringDate)
        assertEquals("", Issue().apply { incomeDate = null }.incomeStringDate)
        assertEquals(fr(noon), IssueUpdate().apply { date = noon }.stringDate)
        assertEquals("", IssueUpdate().stringDate)
        // The default locale is switched to US and restored in finally. This checks that the
        // dd/MM/yyyy text parses under a non-French locale, without leaking the locale into other
        // tests.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.US)
        try {
            p.guarantyDateAsString = "13/05/2024"
            assertEquals("13/05/2024", p.guarantyDateAsString)
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun `period duration maps each unit to its ISO letter, null when it cannot be built`() {
        // Weeks come back as a day count: 2 weeks equal JPeriod.ofDays(14).
        assertEquals(JPeriod.ofDays(3), period(3, DAYS).duration())
        assertEquals(JPeriod.ofDays(14), period(2, WEEKS).duration())
        assertEquals(JPeriod.ofMonths(5), period(5, MONTHS).duration())
        assertEquals(JPeriod.ofYears(1), period(1, YEARS).duration())
        // Three billion days does not fit the int that JPeriod.ofDays takes, and duration()
        // answers null instead of throwing.
        assertNull(period(3_000_000_000L, DAYS).duration())
    }

    @Test
    fun `period text and unit setters`() {
        val p = period(7, DAYS)
        p.stringValue = "12"
        assertEquals(12L, p.value)
        // Blank text sets the value to zero, while non-numeric text throws NumberFormatException.
        p.stringValue = "  "
        assertEquals(0L, p.value)
        assertThrows(NumberFormatException::class.java) { p.stringValue = "ten" }
        // Unit indexes follow declaration order: index 3 is YEARS, and MONTHS reports 2.
        p.periodUnitIndex = 3
        assertEquals(YEARS, p.periodUnit)
        p.periodUnit = MONTHS
        assertEquals(2, p.periodUnitIndex)
        // An out-of-range index throws and leaves the previous unit in place.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { p.periodUnitIndex = 4 }
        assertEquals(MONTHS, p.periodUnit)
    }

    @Test
    fun `unit and payment lookups go by index and by localized label`() {
        // toString gives the localized label, and byValue matches only that label, so the
        // constant's own name returns null.
        assertEquals(label(R.string.weeks), WEEKS.toString())
        assertEquals(MONTHS, PeriodUnit.byValue(label(R.string.months)))
        assertNull(PeriodUnit.byValue("MONTHS"))
        // Index lookups throw for a position past the last entry.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { PeriodUnit.byIndex(4) }
        assertEquals(label(R.string.paypal), PaymentMethods.PAYPAL.toString())
        assertEquals(PaymentMethods.CRYPTO, PaymentMethods.byValue(label(R.string.crypto)))
        assertNull(PaymentMethods.byValue("CRYPTO"))
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { PaymentMethods.byIndex(5) }
    }

    @Test
    fun `product date text is empty for null, round-trips to the local day, bad text throws`() {
        // A null date formats as the empty string.
        assertEquals("", ProductDate(null).asString())
        val noon = utc(2024, 3, 5, 12)
        val text = ProductDate(noon).asString()
        val parsed = ProductDate.fromString(text)
        val zone = ZoneId.systemDefault()
        // Parsing drops the time of day. The expected value is midnight of the same local date in
        // the system zone, and formatting it again gives back the same text.
        val startOfDay = noon.toInstant().atZone(zone).toLocalDate().atStartOfDay(zone).toInstant()
        assertEquals(Date.from(startOfDay), parsed.value)
        assertEquals(text, parsed.asString())
        // Text that is not in the dd/MM/yyyy shape throws ParseException.
        assertThrows(ParseException::class.java) { ProductDate.fromString("yesterday") }
    }

    @Test
    fun `an issue's last update is the last element of its updates`() {
        val issue = Issue()
        // With no updates, the date is null and the title is empty.
        assertNull(issue.lastUpdateDate)
        assertEquals("", issue.lastUpdateTitle)
        val june = utc(2024, 6, 2, 12)
        val last = IssueUpdate().apply { title = "repaired"; date = june }
        issue.updates.addAll(listOf(IssueUpdate().apply { title = "sent" }, last))
        assertSame(last, issue.lastUpdate)
        assertEquals("repaired", issue.lastUpdateTitle)
        assertEquals(fr(june), issue.lastUpdateDate)
        // Appending an update with no title makes it the last one, so the title becomes empty;
        // only the last element counts.
        issue.updates.add(IssueUpdate())
        assertEquals("", issue.lastUpdateTitle)
    }

    /**
     * A singleton whose answer field each test sets before calling register. Because the object
     * outlives a single test, the field keeps whatever value it was last given.
     */
    private object FakeLogins : LoginRepository {
        var answer: Result<Boolean> = Result.Success(true)
        override fun register(username: String, password: String) = answer
        override fun login(username: String, password: String) = TODO()
        override fun logout() = Unit
    }

    @Test
    fun `register confirms a pending e-mail or wraps the repository's error`() {
        val register = Register(FakeLogins)
        // A successful but false repository answer is mapped to the pending-confirmation message.
        FakeLogins.answer = Result.Success(false)
        assertEquals(Result.Success("Confirm email pending"), register.register("a@b.c", "pw"))
        // On a repository error, Register returns an IOException whose message is the failed
        // Result's toString, so the test compares messages rather than identity.
        val failure = Result.Error(IOException("Error registering User")).also { FakeLogins.answer = it }
        val error = (register.register("a@b.c", "pw") as Result.Error).error
        assertTrue(error is IOException)
        assertEquals(failure.toString(), error.message)
    }
}
