/*
 * Fills one issue row from an Issue through view binding and routes taps on the row to the given
 * callback.
 */
package dev.solverio.guarant_it.ui.issues.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dev.solverio.guarant_it.core.issue.domain.Issue
import dev.solverio.guarant_it.databinding.IssueListItemBinding

class IssueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding: IssueListItemBinding = IssueListItemBinding.bind(itemView)

    fun render(issue: Issue?, onClicFunction: (Issue) -> Unit) {
        // A null issue leaves the row's earlier text and click listener unchanged.
        issue?.let {
            binding.issueId.text = it.incidentId
            binding.issueTitle.text = it.title
            // Falls back to the income date when the issue has no last update date.
            binding.lastUpdate.text = it.lastUpdateDate ?: it.incomeStringDate
            binding.lastUpdateTitle.text = it.lastUpdateTitle
            itemView.setOnClickListener { _ -> onClicFunction(it) }
        }
    }
}
