/*
 * A single dated step in an issue's history, stored in Realm and held in Issue.updates, with an
 * optional link to a Document by id.
 */
package dev.solverio.guarant_it.core.issue.domain

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import org.bson.types.ObjectId

open class IssueUpdate(): RealmObject(){

    @PrimaryKey
    @RealmField(name = "_id")
    var id = ObjectId()
    var date: Date? = null
    var title: String? = null
    var comment: String? = null
    var documentId: ObjectId? = null

    /**
     * Uses the same French short format as Issue but returns an empty string when there is no
     * date.
     */
    val stringDate: String get() = date?.let { DateFormat.getDateInstance(DateFormat.SHORT, Locale.FRANCE).format(it)  } ?: ""
}
