/*
 * Fills one recycled document row: the title, the date in the short French format, the extension
 * and a chip for each tag. It also sets up tap and overflow-menu handling. Open calls the callback
 * passed in by the adapter. Delete is refused with a snackbar when any tag equals the localized
 * incident-attached text. Otherwise the deletion is posted as a sticky EventBus event carrying the
 * document's hex id and the document itself.
 */
package dev.solverio.guarant_it.ui.document.list_fragment

import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import dev.solverio.guarant_it.R
import dev.solverio.guarant_it.core.document.domain.Document
import dev.solverio.guarant_it.core.shared.events.DocumentDeletedEvent
import dev.solverio.guarant_it.databinding.DocumentListItemBinding
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class DocumentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * String resource ids serve as both the popup item ids and their titles, so the click handler
     * can switch directly on these ids.
     */
    val options = arrayOf(R.string.open, R.string.delete)
    val binding: DocumentListItemBinding = DocumentListItemBinding.bind(itemView)

    fun render(
        document: Document?,
        onClicFunction: (Document) -> Unit
    ) {
        binding.tvItemTitle.text = document?.title
        // When there is no added date, the text becomes empty. Otherwise the value is converted
        // through its Instant to a java.util.Date and printed in the SHORT date style for
        // Locale.FRANCE.
        binding.tvDate.text = document?.added?.let {
            DateFormat.getDateInstance(DateFormat.SHORT, Locale.FRANCE)
                .format(Date.from(it.toInstant()))
        } ?: ""
        binding.extension.text = document?.extension
        // One chip per non-blank tag
        binding.tagsGroup.removeAllViews()
        // Holders are reused, so the chips from the previous binding must be removed first. A null
        // or blank tag adds nothing, so tags "", " " and "x" give one chip.
        document?.tags?.toList()!!.forEach {
            it.tag?.takeIf { tag -> tag.isNotBlank() }?.let { tag ->
                val chip = TextView(binding.tagsGroup.context)
                chip.apply {
                    text = it.tag
                    setBackgroundColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.blau,
                            null
                        )
                    )
                    setBackgroundResource(R.drawable.rounded_corner)
                    setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.black,
                            null
                        )
                    )
                }
                binding.tagsGroup.addView(chip)
            }
        }

        binding.menu.setOnClickListener {
            val popup = PopupMenu(itemView.context, binding.menu)
            // Both items use group 0 and order 0, so they appear in insertion order: open, then
            // delete.
            options.forEach { popup.menu.add(0, it, 0, it) }
            popup.setOnMenuItemClickListener { option ->
                when (option.itemId) {
                    R.string.open -> onClicFunction(document!!)
                    R.string.delete -> {
                        // The check compares against the string resolved in the current locale, so
                        // a tag stored in another language's wording does not block deletion.
                        if(hasIssuesAttached(document!!)) {
                            Snackbar.make(
                                itemView,
                                R.string.non_deletable_issue_attached,
                                Snackbar.LENGTH_LONG
                            ).show()
                        } else {
                            // Posting it as sticky keeps the latest event of this type, so a
                            // subscriber that registers later still receives it.
                            EventBus.getDefault().postSticky(
                                DocumentDeletedEvent(
                                    document.id.toHexString(),
                                    document
                                )
                            )
                        }
                    }
                }
                // Returning true marks the click as handled, whichever item was chosen.
                true
            }
            popup.show()
        }
        // Tapping anywhere on the row does the same as the menu's open item.
        itemView.setOnClickListener {
            onClicFunction(document!!)
        }
    }

    private fun hasIssuesAttached(document: Document): Boolean {
        return document.tags.any {
            it.tag == itemView.context.getString(R.string.incident_attached)
        }
    }

}
