/*
 * Embedded Realm object holding one image URL; it exists only inside a parent object.
 */
package dev.solverio.guarant_it.core.product.domain.value_objects

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class MainImage : RealmObject() {
    var url: String? = null
    init {
        url = ""
    }
}
