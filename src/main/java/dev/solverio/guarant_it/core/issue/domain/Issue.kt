/*
 * An issue tied to a product, stored in Realm with an ordered list of IssueUpdate entries. The
 * summary getters read the last entry in that list.
 */
package dev.solverio.guarant_it.core.issue.domain

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import io.realm.annotations.Required
import java.text.DateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale
import org.bson.types.ObjectId

open class Issue: RealmObject() {

    @PrimaryKey
    @RealmField(name = "_id")
    var id = ObjectId()

    @Required
    lateinit var productId: String

    var title: String? = null
    var incidentId: String? = null
    var place: String? = null
    /**
     * Defaults to the moment the object is constructed.
     */
    var incomeDate: Date? = Date.from(Instant.now())
    var updates: RealmList<IssueUpdate> = RealmList()

    /**
     * Null when there are no updates or the last update has no date.
     */
    val lastUpdateDate get() = getStringDate(lastUpdate?.date)
    val lastUpdateTitle get() = lastUpdate?.title ?: ""
    /**
     * Treats the final list element as the latest; an empty list gives null.
     */
    val lastUpdate: IssueUpdate? get() = if(updates.size > 0) updates.last() else null
    val incomeStringDate get() = getStringDate(incomeDate) ?: ""

    fun getStringDate(date: Date?): String? {
        // Uses the French short date style, so the day comes before the month; a null date yields
        // null.
        return date?.let { DateFormat.getDateInstance(DateFormat.SHORT, Locale.FRANCE).format(it)  }
    }
}
