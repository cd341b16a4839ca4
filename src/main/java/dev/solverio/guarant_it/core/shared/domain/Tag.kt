/*
 * Realm-persisted object holding one tag string, keyed by an ObjectId generated at construction
 * and stored as _id.
 */
package dev.solverio.guarant_it.core.shared.domain

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import org.bson.types.ObjectId

open class Tag : RealmObject() {
    @PrimaryKey
    @RealmField("_id")
    var id: ObjectId = ObjectId()

    lateinit var tag: String
}
