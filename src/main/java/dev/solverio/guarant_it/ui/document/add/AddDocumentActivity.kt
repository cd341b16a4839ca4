/*
 * Lets the user pick a local file for a product, give it a title and tags, save it through
 * SaveDocument, and return the new document's id to the caller. The add button checks the
 * read-storage permission and either requests it or opens the system chooser; the permission
 * callback opens the chooser once access is granted. The result callback stores the chosen URI and
 * fills in the displayed name and a default title. The save button merges typed tags with tags
 * passed in the intent, copies the content into a cache file, saves it, and finishes with
 * RESULT_OK. productId and documentUri are the state shared across these steps.
 */
package dev.solverio.guarant_it.ui.document.add

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import dev.solverio.guarant_it.core.document.application.SaveDocument
import dev.solverio.guarant_it.databinding.ActivityAddDocumentBinding
import java.io.File
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class AddDocumentActivity : Hilt_AddDocumentActivity() {

    companion object {
        /**
         * Used both as the permission request code and as the chooser request code; each callback
         * checks it before acting.
         */
        const val DOCUMENT_REQUEST = 110
        const val PRODUCT_ID = "productId"
        /**
         * The extra holds a comma-separated string that is merged with the tags the user types.
         */
        const val TAGS = "tags"
        const val SAVED_DOCUMENT_ID = "savedDocumentId"
    }

    private lateinit var binding: ActivityAddDocumentBinding
    /**
     * Read once from the launching intent, then used when saving and as the temp file prefix.
     */
    private var productId: String? = null
    /**
     * Set only after a successful pick; while it is null, a save click does nothing.
     */
    private var documentUri: Uri? = null

    @Inject
    lateinit var saveDocument: SaveDocument


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddDocumentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        productId = intent.getStringExtra(PRODUCT_ID)

        binding.saveDocument.setOnClickListener {
            lifecycleScope.launch {
                // Runs on the IO dispatcher because copying the file and saving it block.
                withContext(Dispatchers.IO) {
                    documentUri?.let {
                        // Blank entries are filtered out before trimming, so " a, ,b " splits into
                        // [" a"," ","b "], drops " " and gives ["a","b"].
                        val tags = binding.tags.text.toString().split(",")
                            .filter {
                                it.isNotBlank()
                            }
                            .map { it.trim() } as ArrayList<String>

                        // Intent tags are appended after the typed ones, and duplicates are kept.
                        intent.getStringExtra(TAGS)?.let {
                            tags.addAll(
                                it.split(",")
                                    .filter {
                                        it.isNotBlank()
                                    }
                                    .map { it.trim() }
                            )
                        }

                        val file = getFileFromUri(contentResolver, it, cacheDir)

                        val savedDocument = saveDocument.save(
                            file,
                            productId!!,
                            binding.title.text.toString(),
                            tags,
                        )

                        // The result rides on the intent that started this activity, so the caller
                        // also gets back its own productId and tags extras.
                        intent.putExtra(SAVED_DOCUMENT_ID, savedDocument.id.toHexString())

                        this@AddDocumentActivity.setResult(Activity.RESULT_OK, intent)
                        this@AddDocumentActivity.finish()
                    }
                }
            }
        }

        binding.addDocument.setOnClickListener {
            if (ContextCompat.checkSelfPermission(
                    this, android.Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE),
                    DOCUMENT_REQUEST
                )
            } else {
                selectDocument()
            }
        }

    }

    private fun selectDocument() {
        // Accepts any MIME type; CATEGORY_OPENABLE limits results to content that openInputStream
        // can read later.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_LOCAL_ONLY, true) // only include local files
        }
        startActivityForResult(intent, DOCUMENT_REQUEST)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick leaves any earlier documentUri and displayed name unchanged.
        if (requestCode == DOCUMENT_REQUEST && resultCode == RESULT_OK) {
            val uri = data?.data
            if (uri != null) {
                try {
                    documentUri = uri
                    // Shows only the text after the last slash, so a segment such as
                    // "Download/receipt.pdf" is displayed as "receipt.pdf".
                    binding.filename.text =
                        uri.lastPathSegment?.split("/")?.last().orEmpty()

                    // The title is prefilled only when it is empty, so a title the user already
                    // typed is kept.
                    if (binding.title.text.isBlank()) {
                        binding.title.setText(binding.filename.text)
                    }
                    Toast.makeText(
                        this,
                        "added " + uri.lastPathSegment,
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: IOException) {
                    Toast.makeText(
                        this,
                        "error processing image: $uri",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("KotlinConstantConditions")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Every other outcome, including an empty grantResults from a dismissed dialog, shows the
        // denied toast.
        if (requestCode == DOCUMENT_REQUEST && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            selectDocument()
        } else {

            Toast.makeText(
                this,
                "Permission Denied \n Could not save data",
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    // Copies the content behind the uri into a temp file named after the product, keeping its extension
    private fun getFileFromUri(contentResolver: ContentResolver, uri: Uri, directory: File): File {
        // The extension comes from the content's MIME type, so application/pdf gives a ".pdf"
        // suffix after the random part that createTempFile adds.
        val mime = MimeTypeMap.getSingleton()
        val type = mime.getExtensionFromMimeType(contentResolver.getType(uri))
        val file = File.createTempFile(productId + '_', ".$type", directory)
        // If the resolver returns no stream, nothing is copied and the returned file stays empty.
        file.outputStream().use { fileOut ->
            contentResolver.openInputStream(uri)?.use { it.copyTo(fileOut) }
        }
        return file
    }

    /**
     * Builds a path in the app-private directory named after productId, using a random UUID as the
     * file name.
     */
    private fun getDocumentFile(): File {
        return File(applicationContext.getDir(productId, MODE_PRIVATE), UUID.randomUUID().toString())
    }
}
