/*
 * Realm model for a stored document file. `id` is the primary key and is stored as `_id`.
 * `productId` is required, and the other fields may be null. Tags are held as a RealmList.
 */
package dev.solverio.guarant_it.core.document.domain

import dev.solverio.guarant_it.core.shared.domain.Tag
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import io.realm.annotations.Required
import java.util.Date
import org.bson.types.ObjectId

open class Document : RealmObject() {

    var added: Date? = null
    var extension: String? = null
    var filename: String? = null

    @PrimaryKey
    @RealmField("_id")
    var id: ObjectId = ObjectId()
    @Required
    lateinit var productId: String
    var tags: RealmList<Tag> = RealmList()
    var title: String? = null
    var url: String? = null
}
