/*
 * Edits an existing issue or creates a new one, depending on whether the intent carries an issue
 * id, and binds whatever the view model's currentIssue emits to the layout, with one row per
 * update. Updates arrive as result extras from AddIssueUpdateActivity, are turned into IssueUpdate
 * objects, appended to the bound issue and drawn. Save passes the bound issue to the view model
 * off the main thread, then reports RESULT_OK and closes.
 */
package dev.solverio.guarant_it.ui.issues.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import dev.solverio.guarant_it.R
import dev.solverio.guarant_it.core.issue.domain.IssueUpdate
import dev.solverio.guarant_it.databinding.ActivityEditIssueBinding
import dev.solverio.guarant_it.ui.issues.updates.AddIssueUpdateActivity
import dev.solverio.guarant_it.ui.shared.fragment.DatePickerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.bson.types.ObjectId
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class EditIssueActivity : Hilt_EditIssueActivity() {
    private val issueEditViewModel: IssueEditViewModel by viewModels()
    /**
     * Registered in onCreate, since AndroidX requires result launchers to be registered before the
     * activity is started.
     */
    private lateinit var addUpdateLauncher: ActivityResultLauncher<Intent>

    lateinit var binding: ActivityEditIssueBinding

    companion object {
        /**
         * Intent extra keys; PRODUCT_ID is also forwarded to AddIssueUpdateActivity.
         */
        const val ISSUE_ID = "issueId"
        const val PRODUCT_ID = "productId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditIssueBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lifecycleOwner = this

        addUpdateLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Cancelled results are ignored; an OK result is assumed to carry its data intent.
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data!!
                addUpdate(data)
            }
        }

        issueEditViewModel.currentIssue.observe(this) {
            // Skipped while the view model has not yet loaded or created an issue.
            if(it == null) return@observe

            binding.issue = it
            // Iterates a copy, so the loop does not read the live updates collection directly.
            for(i in it.updates.toList()){
                drawUpdate(i)
            }
        }

        binding.addUpdate.setOnClickListener {
            addUpdate()
        }

        binding.issueSaveButton.setOnClickListener {
            lifecycleScope.launch {
                withContext(Dispatchers.IO){
                    // Requires the issue to be bound, so saving before currentIssue emits throws.
                    issueEditViewModel.save(binding.issue!!)
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }

        binding.date.setOnClickListener {
            showDatePicker()
        }


        // The product id is mandatory and throws if absent; a missing issue id means create mode.
        val productId = intent.getStringExtra(PRODUCT_ID)!!
        val issueId = intent.getStringExtra(ISSUE_ID)

        // After a rotation the view model still holds the issue being edited, with its unsaved
        // changes, and the observer has drawn it.
        if (issueEditViewModel.currentIssue.value != null) return
        if (issueId != null) {
            issueEditViewModel.edit(issueId)
        } else {
            issueEditViewModel.create(productId)
        }
    }

    private fun drawUpdate(update: IssueUpdate) {
        val context = binding.issueUpdates.context
        // The row is added to issueUpdates once filled: looked up through issueUpdates, the ids
        // would find the first row every time.
        val layout =
            View.inflate(context, R.layout.update_issue_list_item, null)

        layout.findViewById<TextView>(R.id.updateTitle).text = update.title
        layout.findViewById<TextView>(R.id.updateDate).text = update.stringDate
        layout.findViewById<TextView>(R.id.updateDescription).text = update.comment
        binding.issueUpdates.addView(layout)
    }

    private fun addUpdate(data: Intent) {
        // Keys must match the extras AddIssueUpdateActivity puts in its result.
        val title = data.getStringExtra("updateTitle")
        val comment = data.getStringExtra("updateComment")
        val date = data.getStringExtra("updateDate")
        val document = data.getStringExtra("updateDocument")
        val update = IssueUpdate()
        update.title = title
        update.comment = comment
        // A missing or blank date gives null; otherwise the text must match the French short date
        // format, or parse throws ParseException.
        update.date =
            if (date?.isNotBlank() == true) DateFormat.getDateInstance(
                DateFormat.SHORT,
                Locale.FRANCE
            )
                .parse(date) else null
        // The string must be a valid ObjectId hex form, or the constructor throws.
        if (document != null) update.documentId = ObjectId(document)

        // Only changes the bound object; nothing is stored until the save button runs.
        binding.issue?.updates?.add(update)

        drawUpdate(update)
    }

    private fun addUpdate() {
        val intent = Intent(this, AddIssueUpdateActivity::class.java)
        // The new update screen is scoped to the issue's product, so this also needs the issue
        // loaded.
        intent.putExtra(PRODUCT_ID, binding.issue!!.productId)
        addUpdateLauncher.launch(intent)
    }

    private fun showDatePicker() {
        val newFragment = DatePickerFragment { day, month, year -> onDateSelected(day, month, year) }
        newFragment.show(supportFragmentManager, "datePicker")
    }

    private fun onDateSelected(day: Int, month: Int, year: Int) {
        val calendar = Calendar.getInstance()

        // Month is zero-based as Calendar expects (0 is January); the time of day stays at the
        // current moment.
        calendar.set(year, month, day)
        binding.issue?.incomeDate = calendar.time
        // Uses the same French short format that addUpdate parses, keeping displayed dates
        // consistent.
        binding.date.setText(
            DateFormat.getDateInstance(DateFormat.SHORT, Locale.FRANCE)
                .format(Date.from(calendar.time.toInstant()))
        )
    }
}
