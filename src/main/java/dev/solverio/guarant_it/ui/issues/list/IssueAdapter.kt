/*
 * Feeds the results of a live Realm query into a RecyclerView, inflating one issue_list_item row
 * per issue and handing each IssueViewHolder the click callback. Passing true to the base adapter
 * makes it refresh the list whenever the query results change.
 */
package dev.solverio.guarant_it.ui.issues.list

import android.view.LayoutInflater
import android.view.ViewGroup
import dev.solverio.guarant_it.R
import dev.solverio.guarant_it.core.issue.domain.Issue
import io.realm.OrderedRealmCollection
import io.realm.RealmRecyclerViewAdapter
import io.realm.mongodb.User

class IssueAdapter(
    data: OrderedRealmCollection<Issue>,
    user: User,
    private val onClicFunction: (Issue) -> Unit,
) : RealmRecyclerViewAdapter<Issue, IssueViewHolder>(data, true) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IssueViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.issue_list_item, parent, false)
        return IssueViewHolder(view)
    }

    override fun onBindViewHolder(holder: IssueViewHolder, position: Int) {
        val item = getItem(position)
        holder.render(item, onClicFunction)
    }

    /**
     * Reports 0 rows when there is no data collection.
     */
    override fun getItemCount() = data?.size ?: 0
}
