/*
 * Lets the user fill in one issue update and hands its fields back to the calling screen as intent
 * extras. The view model supplies the update object, which is shown through data binding. Picking
 * a document goes through AddDocumentActivity and a result launcher that stores the returned id.
 * Picking a date goes through a date picker fragment. Saving copies the bound fields into the
 * result and closes the screen.
 */
package dev.solverio.guarant_it.ui.issues.updates

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import dev.solverio.guarant_it.R
import dev.solverio.guarant_it.databinding.ActivityAddIssueUpdateBinding
import dev.solverio.guarant_it.ui.document.add.AddDocumentActivity
import dev.solverio.guarant_it.ui.shared.fragment.DatePickerFragment
import org.bson.types.ObjectId
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AddIssueUpdateActivity : AppCompatActivity() {

    companion object {
        const val UPDATE_ID = "updateId"
        const val UPDATE_TITLE = "updateTitle"
        const val UPDATE_COMMENT = "updateComment"
        const val UPDATE_DATE = "updateDate"
        const val UPDATE_DOCUMENT = "updateDocument"
        /**
         * A string resource id, not text; addDocument resolves it and sends it as the "tags"
         * extra.
         */
        const val INCIDENT_ATTACHED = R.string.incident_attached

    }

    private lateinit var binding: ActivityAddIssueUpdateBinding
    private lateinit var registerLauncher: ActivityResultLauncher<Intent>
    private val issueUpdateViewModel: AddIssueUpdateViewModel by viewModels()
    private var productId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddIssueUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered in onCreate, before the activity starts, as the result API needs. On
        // RESULT_OK the returned "savedDocumentId" becomes the bound update's document id. If no
        // update is bound yet, the id is dropped.
        registerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data!!
                val savedDocument = data.getStringExtra("savedDocumentId")
                binding.update?.documentId = ObjectId(savedDocument)
            }
        }
        // Kept only to forward to AddDocumentActivity, so new documents go to the same product.
        this.productId = intent.getStringExtra("productId")

        issueUpdateViewModel.currentUpdate.observe(this) {
            if (it == null) return@observe
            binding.update = it
        }

        binding.addIssueDocument.setOnClickListener {
            addDocument()
        }

        binding.date.setOnClickListener {
            showDatePicker()
        }

        // The result is this activity's own launching intent with the fields added. If no update
        // is bound, each extra is null. The document id is sent as a hex string.
        binding.save.setOnClickListener {
            intent.putExtra(UPDATE_ID, binding.update?.id)
            intent.putExtra(UPDATE_TITLE, binding.update?.title)
            intent.putExtra(UPDATE_COMMENT, binding.update?.comment)
            intent.putExtra(UPDATE_DATE, binding.update?.stringDate)
            intent.putExtra(UPDATE_DOCUMENT, binding.update?.documentId?.toHexString())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // postValue delivers the new update later, so binding.update stays null until the observer
        // runs. After a rotation the view model still holds the update being written.
        if (issueUpdateViewModel.currentUpdate.value == null) issueUpdateViewModel.create()
    }

    fun addDocument() {
        val intent = Intent(this, AddDocumentActivity::class.java)
        intent.putExtra("productId", productId)
        intent.putExtra("tags", baseContext.getString(INCIDENT_ATTACHED))
        registerLauncher.launch(intent)
    }

    private fun showDatePicker() {
        val datePicker = DatePickerFragment { day, month, year ->
            onDateSelected(
                day,
                month,
                year
            )
        }
        datePicker.show(supportFragmentManager, "datePicker")
    }

    private fun onDateSelected(day: Int, month: Int, year: Int) {
        val date = Calendar.getInstance()
        // Calls Calendar.set(year, month, day), so month is read as zero-based. The hour and
        // minute stay at the current time.
        date[year, month] = day
        // The short French format puts the day first, then the month, then the year.
        val textDate = DateFormat.getDateInstance(DateFormat.SHORT, Locale.FRANCE)
            .format(Date.from(date.time.toInstant()))
        binding.date.setText(textDate)
        // Keeps the picked value on the update as a Date, apart from the text shown in the field.
        binding.update?.date = date.time
    }

}
