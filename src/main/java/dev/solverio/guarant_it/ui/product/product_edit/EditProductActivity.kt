/*
 * Drives a screen that creates or edits one product. It binds the view model's current product
 * into a data-bound layout and lets the user set the purchase date, period units, payment method
 * and main image. Both image sources, a picked file or a camera shot, come back through
 * activity-result launchers registered in onCreate. In both cases saveImage re-encodes the bitmap
 * as JPEG into a per-product private folder and passes its URI to the view model. createImageFile
 * records the temporary file path in mCurrentPhotoPath, which the camera callback and saveImage
 * read later, so it runs before either launcher is started.
 */
package dev.solverio.guarant_it.ui.product.product_edit

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import dev.solverio.guarant_it.R
import dev.solverio.guarant_it.core.product.domain.value_objects.MainImage
import dev.solverio.guarant_it.core.product.domain.value_objects.PaymentMethods
import dev.solverio.guarant_it.core.product.domain.value_objects.PeriodUnit
import dev.solverio.guarant_it.databinding.ActivityEditProductBinding
import dev.solverio.guarant_it.ui.shared.fragment.DatePickerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Paths
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@AndroidEntryPoint
class EditProductActivity : Hilt_EditProductActivity() {

    /**
     * Its product variable is filled by the currentProduct observer. getImageFile and
     * createImageFile dereference binding.product with !!, so they rely on that observer having
     * already delivered a product.
     */
    private lateinit var binding: ActivityEditProductBinding
    private val productEditViewModel: ProductEditViewModel by viewModels()

    private lateinit var cameraExecutor: ExecutorService

    private lateinit var pictureRequest: ActivityResultLauncher<Intent>
    private lateinit var takePictureRequest: ActivityResultLauncher<Intent>
    /**
     * Holds "file:" followed by the absolute path of the last temp file from createImageFile. It
     * is parsed back into a Uri by the camera callback and by saveImage.
     */
    private var mCurrentPhotoPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        cameraExecutor = Executors.newSingleThreadExecutor()
        // Launchers are registered in onCreate because the Activity Result API requires
        // registration before the activity is started.
        pictureRequest = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The chosen image arrives as the result intent's data Uri. A null Uri or a non-OK
                // result leaves the current image unchanged.
                val givenPictureUri = result.data?.data
                if (givenPictureUri != null) {
                    try {
                        val source = ImageDecoder.createSource(this.contentResolver, givenPictureUri)
                        val bitmap = ImageDecoder.decodeBitmap(source)
                        saveImage(bitmap)
                    } catch (e: IOException) {
                        Toast.makeText(this, "error processing image: $givenPictureUri", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }

        takePictureRequest = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The camera writes into the file passed as EXTRA_OUTPUT, so the image is decoded
                // back from mCurrentPhotoPath rather than from the result intent.
                val source = ImageDecoder.createSource(this.contentResolver, Uri.parse(mCurrentPhotoPath))
                val bitmap = ImageDecoder.decodeBitmap(source)
                saveImage(bitmap)
            }
        }

        binding.apply {
            tvItemPurchaseDate.setOnClickListener({ showDatePicker() })
        }
        productEditViewModel.currentProduct.observe(this) {
            it ?: return@observe
            binding.product = it
            // Applies the bound values at once, so the fields are filled before Glide starts
            // loading the picture.
            binding.executePendingBindings()
            if (it.mainImage != null) Glide.with(this).load(it.mainImage!!.url).into(binding.mainImage)
        }

        binding.productSaveButton.setOnClickListener {
            // The view model's save, then setResult with RESULT_OK and finish, all run inside the
            // IO dispatcher block.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    productEditViewModel.save()
                    setResult(RESULT_OK)
                    finish()
                }

            }
        }

        binding.mainImage.setOnClickListener { callImagePicker() }
        // Both period fields offer every PeriodUnit value, shown with each value's toString.
        with(binding.tvItemGuarantyAmountType) {
            setAdapter(
                ArrayAdapter(
                    this@EditProductActivity,
                    android.R.layout.simple_spinner_item,
                    PeriodUnit.values()
                )
            )
        }
        with(binding.tvItemRemainingReturnAmountType) {
            setAdapter(
                ArrayAdapter(
                    this@EditProductActivity,
                    android.R.layout.simple_spinner_item,
                    PeriodUnit.values()
                )
            )
        }
        with(binding.tvItemPaymentMethod) {
            setAdapter(
                ArrayAdapter(
                    this@EditProductActivity,
                    android.R.layout.simple_spinner_item,
                    PaymentMethods.values()
                )
            )
        }

        // do this after everything is set up
        // After a rotation the view model still holds the product being edited, with its unsaved
        // changes.
        if (productEditViewModel.currentProduct.value != null) return
        // A missing PRODUCT_ID extra starts a new product. A present one loads the product with
        // that id for editing.
        intent.getStringExtra(PRODUCT_ID).apply {
            if (this != null) {
                productEditViewModel.edit(this)
            } else {
                productEditViewModel.create()
            }
        }
    }


    private fun callImagePicker() {
        // Without READ_EXTERNAL_STORAGE, a request is made under PICTURE_REQUEST instead, and
        // onRequestPermissionsResult opens the menu once permission is granted.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                PICTURE_REQUEST
            )
        } else {
            selectImage()
        }
    }

    private fun selectImage() {
        val popup = PopupMenu(this.baseContext, binding.mainImage)
        // Menu item ids reuse the string resource ids, so the click handler can match on R.string
        // values while the titles come from the same resources.
        popup.menu.add(Menu.NONE, R.string.from_file, Menu.NONE, R.string.from_file)
        popup.menu.add(Menu.NONE, R.string.from_camera, Menu.NONE, R.string.from_camera)

        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.string.from_file -> {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "image/*"
                    // Calling createImageFile here also overwrites mCurrentPhotoPath with a new
                    // temp file under the product's external folder.
                    intent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(
                            this,
                            "dev.solverio.guarant_it.provider",
                            createImageFile()
                        )
                    )
                    pictureRequest.launch(Intent.createChooser(intent, "Select Image"))
                }
                R.string.from_camera -> capturePhoto()
            }
            true
        }
        popup.show()
    }

    @Throws(IOException::class)
    fun capturePhoto() {
        val cameraImgIntent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraImgIntent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            FileProvider.getUriForFile(this, "dev.solverio.guarant_it.provider", this.createImageFile())
        )
        takePictureRequest.launch(cameraImgIntent)
    }

    @Throws(IOException::class)
    private fun saveImage(bitmap: Bitmap) {
        val image = ByteArrayOutputStream()
        // Re-encodes at JPEG quality 100 into memory, so the stored copy is always JPEG whatever
        // the source format was.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, image)
        val mainImage = MainImage()
        // Each call yields a new UUID-named file, so earlier images of the product are not
        // overwritten.
        val productFolder = this.getImageFile()
        FileOutputStream(productFolder).use { fos ->
            fos.write(image.toByteArray())
        }
        val tempPathFile: java.nio.file.Path = Paths.get(Uri.parse(mCurrentPhotoPath).path)
        // Files.deleteIfExists returns true only when a file was actually removed, so the toast
        // appears only after a real deletion of the temp file.
        if (mCurrentPhotoPath != null && Files.deleteIfExists(tempPathFile)) {
            Toast.makeText(this, "DELETED file", Toast.LENGTH_LONG).show()
        }
        // The stored url is the file: URI of the private copy, which the observer later loads into
        // the view with Glide.
        mainImage.url = productFolder.toURI().toString()
        productEditViewModel.updateImage(mainImage)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The menu opens only for PICTURE_REQUEST when the first result is granted. An empty
        // result array, a refusal or any other request code shows the denial toast.
        if (requestCode == PICTURE_REQUEST && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            selectImage()
        } else {
            //displaying a toast message on permission denied
            Toast.makeText(
                this,
                "Permission Denied \n Could not save data",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun getImageFile(): File {
        // The folder is named after the product id in hex and is created by Context.getDir under
        // the app's private data directory.
        val productFolder = binding.product!!.id.toHexString().let { this.applicationContext.getDir(it, Context.MODE_PRIVATE) }
        val filename = UUID.randomUUID().toString() + ".jpg"
        return File(productFolder, filename)
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The "yyyyMMdd_HHmmss" stamp serves only as a name prefix. createTempFile adds random
        // characters, so two shots in the same second still get distinct files, and Locale.UK
        // keeps the digits independent of the device language.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.UK).format(Date())
        // getExternalFilesDir returns an app-specific external directory named after the product's
        // hex id, creating it when absent.
        val productFolder = this.applicationContext.getExternalFilesDir(binding.product!!.id.toHexString())
        val image: File = File.createTempFile(timeStamp,".jpg", productFolder)
        mCurrentPhotoPath = "file:" + image.absolutePath
        return image
    }

    private fun showDatePicker() {
        val datePicker = DatePickerFragment { day, month, year ->
            onDateSelected(
                day, month, year
            )
        }
        datePicker.show(supportFragmentManager, "datePicker")
    }

    private fun onDateSelected(day: Int, month: Int, year: Int) {
        // Calendar.getInstance starts at the current moment and set replaces only year, month and
        // day. For example, picking a day at 14:30 keeps 14:30 as the time of purchaseDate.
        val date = Calendar.getInstance().apply {
            set(year, month, day)
        }.time
        binding.product?.purchaseDate = date
        binding.apply {
            // The field shows the date in the French short style, with the day before the month,
            // whatever the device locale.
            tvItemPurchaseDate.setText(
                DateFormat.getDateInstance(DateFormat.SHORT, Locale.FRANCE).format(date))
        }
    }

    companion object {
        /**
         * Request code passed to requestPermissions and matched again in
         * onRequestPermissionsResult.
         */
        const val PICTURE_REQUEST = 100
        const val TAKE_PICTURE_REQUEST = 101
        /**
         * Intent extra key that carries the id of the product to edit.
         */
        const val PRODUCT_ID = "ProductId"
    }

}
