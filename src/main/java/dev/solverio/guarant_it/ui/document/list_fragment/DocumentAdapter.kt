/*
 * Shows a live Realm result of documents in a RecyclerView. Each row inflates the document
 * list-item layout and hands the item and the open callback to the view holder. Passing true to
 * the base adapter makes the list refresh itself as Realm changes the collection.
 */
package dev.solverio.guarant_it.ui.document.list_fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import dev.solverio.guarant_it.R
import dev.solverio.guarant_it.core.document.domain.Document
import io.realm.OrderedRealmCollection
import io.realm.RealmRecyclerViewAdapter
import io.realm.mongodb.User

class DocumentAdapter(
    data: OrderedRealmCollection<Document>,
    user: User,
    private val onClicFunction: (Document) -> Unit
) : RealmRecyclerViewAdapter<Document, DocumentViewHolder>(
    data, true
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder =
        DocumentViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.document_list_item, parent, false)
        )

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        holder.render(getItem(position), onClicFunction)
    }

    override fun getItemCount(): Int {
        // The base adapter's data can be null, for example after the collection is replaced, and
        // this reports zero rows instead of failing.
        return data?.size ?: 0
    }

}
