/*
 * Lets a subclass fragment get an image from the camera or a gallery chooser, then shrink it,
 * optionally watermark it, compress it to a new file and hand it to a caller's callback.
 * openImagePicker stores the callback and watermark flag, then either opens the camera directly or
 * shows a two-option dialog. Both activity-result launchers lead into onUriGenerated, which
 * decodes the bitmap, runs saveImageAtPath and invokes the callback with the bitmap, the saved Uri
 * and a ".jpg" name. The camera path keeps its temporary output Uri in currentFileUri from launch
 * until the result arrives. Most steps catch exceptions and report them through ErrorUtil instead
 * of letting them propagate.
 */
package com.garlafen.dtdc.riderapp.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.PermissionUtil
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.image.ImageUtility
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max

abstract class ImagePickerFragment : RiderFragment() {

    /**
     * Set by takePhoto just before the camera launches and read in the camera result callback,
     * which always resets it to null in its finally block.
     */
    private var currentFileUri: Uri? = null
    /**
     * Replaced on every openImagePicker call, so only the most recent caller's callback receives a
     * picked image.
     */
    private var onImagePicked: ((fileBitmap: Bitmap, fileUri: Uri, name: String) -> Unit)? = null
    /**
     * Stored per openImagePicker call and read later in saveImageAtPath, after the picker returns.
     */
    private var addWatermark = false

    /**
     * Registered as a property initializer, because the Activity Result API needs launchers
     * registered before the fragment reaches the STARTED state.
     */
    private val cameraImagePickerActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                FirebaseEventHandler.logActivityResultEvent("CameraImagePicker", result)
                if (result.resultCode == Activity.RESULT_OK) {
                    // The camera writes into the Uri passed as EXTRA_OUTPUT and returns no data
                    // Uri, so the stored Uri is the only way to find the photo.
                    val fileUri = currentFileUri ?: throw Exception("Uri of image file picked from camera is null")
                    onUriGenerated(fileUri)
                }
            } catch (e: Exception) {
                ErrorUtil.reportException(e)
            } finally {
                try {
                    // Deletes the camera's temporary file whether the result was OK, cancelled or
                    // failed. On success onUriGenerated has already written a separate resized
                    // copy, so the original is no longer needed.
                    currentFileUri?.let { context?.contentResolver?.delete(it, null, null) }
                } catch (e: Exception) {
                    ErrorUtil.reportException(e)
                }
                currentFileUri = null
            }
        }

    private val galleryImagePickerActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                FirebaseEventHandler.logActivityResultEvent("galleryImagePicker", result)
                if (result.resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK without a data Uri is turned into an exception so it gets
                    // reported instead of being silently ignored.
                    result.data?.data?.let { uri ->
                        onUriGenerated(uri)
                    } ?: throw Exception("Uri of image file picked from gallery is null")
                }
            } catch (e: Exception) {
                ErrorUtil.reportException(e)
            }
        }

    fun openImagePicker(
        restrictGalleryUpload: Boolean = false,
        addLocationWaterMark:Boolean = false,
        onImagePicked: (fileBitmap: Bitmap, fileUri: Uri, name: String) -> Unit
    ) {
        try {
            this.onImagePicked = onImagePicked
            addWatermark = addLocationWaterMark

            // The lambda picks the source: camera only when restrictGalleryUpload is set,
            // otherwise the user chooses in a dialog.
            PermissionUtil.checkCameraAndStoragePermission(requireActivity()) {
                if (restrictGalleryUpload) {
                    takePhoto()
                } else {
                    moveToImageSelection()
                }
            }
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

    private fun moveToImageSelection() {
        val options =
            arrayOf(getString(R.string.take_photo), getString(R.string.option_gallery))
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.upload_image))
        // The index of the tapped item follows the order of the options array: 0 is the camera, 1
        // is the gallery.
        builder.setItems(options) { _, which ->
            when (which) {
                0 -> takePhoto()
                1 -> selectFromGallery()
            }
        }

        builder.show()
    }

    // Takes the file name before its last extension and gives it a ".jpg" ending
    @Suppress("LoopWithTooManyJumpStatements")
    private fun parseImageName(path: String?): String {
        // Walks backwards from the end and stops at the last '/'. It drops every character up to
        // and including the first '.', and later dots are dropped too. For example "dir/a.b.png"
        // gives "ab.jpg", while a null path or one with no dot gives ".jpg".
        var name = ""
        if (path != null) {
            var extensionSkipped = false
            for (i in path.length - 1 downTo 0) {
                if (path[i] == '/')
                    break

                if (path[i] == '.')
                    extensionSkipped = true
                else if (extensionSkipped)
                    name = path[i] + name
            }
        }
        return "$name.jpg"
    }

    private fun selectFromGallery() {
        try {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            FirebaseEventHandler.logButtonClickEvent(getString(R.string.option_gallery))
            galleryImagePickerActivityResultLauncher.launch(
                Intent.createChooser(
                    intent,
                    "Select an Image"
                )
            )
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

    private fun takePhoto() {
        try {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // If no app can handle image capture, it returns without a message and the callback is
            // never called.
            if (takePictureIntent.resolveActivity(requireContext().packageManager) == null) {
                return
            }
            // A null Uri, caused by a file error or by storage being unavailable, stops the flow
            // before the camera launches or any state is changed.
            val fileUri = createJPEGFile() ?: return
            currentFileUri = fileUri
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            FirebaseEventHandler.logButtonClickEvent(getString(R.string.take_photo))
            cameraImagePickerActivityResultLauncher.launch(takePictureIntent)
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

    private fun createJPEGFile(): Uri? {
        return try {
            val timeStamp: String =
                SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            // getExternalFilesDir returns null when shared storage is unavailable, and that ends
            // the method with null.
            val storageDir: File =
                requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    ?: return null
            // createTempFile adds its own random part after the timestamp prefix, so two photos
            // taken in the same second still get different files.
            val image = File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
            // getUriForFile throws if the directory is not covered by the provider for this
            // authority. The catch below reports that and shows a toast.
            FileProvider.getUriForFile(
                requireContext(),
                getString(R.string.file_provider_authority),
                image
            )
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
            Toast.makeText(requireContext(), "Error occurred while creating file.", Toast.LENGTH_SHORT).show()
            null
        }
    }

    private fun onUriGenerated(imageUri: Uri) {
        try {
            val imageBitmap = MediaStore.Images.Media.getBitmap(requireContext().contentResolver, imageUri)
            val fileUri = saveImageAtPath(imageBitmap,context) ?: return
            // The name comes from the newly saved file's path, not from the source image, so it
            // always ends in ".jpg".
            var imageName = parseImageName(fileUri.path)
            if (imageName == null ) {
                imageName = "-"
            }
            onImagePicked?.invoke(
                imageBitmap,
                fileUri,
                imageName
            )
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

    /**
     * Resizes, picks a JPEG quality from the resized bitmap, optionally watermarks, then writes to
     * a new Uri. It returns null when context is null or any step throws.
     */
    fun saveImageAtPath(fileBitmap: Bitmap, context: Context?): Uri? {
        if (context == null) {
            return null
        }

        var fileUri: Uri? = null
        try {
            val fileBitmapAfterResize = resizeImage(fileBitmap)
            // Quality is chosen from the resized bitmap before the watermark is drawn, so
            // watermarking does not change it.
            val compressionQuality = calculateCompressionQuality(fileBitmapAfterResize)
            val imageBitmapAfterEditing = if(addWatermark) {
                addWaterMark(bitmap = fileBitmapAfterResize, getWatermarkData())
            } else {
                fileBitmapAfterResize
            }

            val newFileUri = ImageUtility.generateNewImageUri(context)

            RiderUtils.saveBitmapToFile(imageBitmapAfterEditing, newFileUri.path, compressionQuality)
            logCompressionOfImage(
                fileBitmapBefore = fileBitmap,
                pathAfter = newFileUri.path,
                compressionQuality = compressionQuality,
                fileBitmapAfterResize = imageBitmapAfterEditing
            )
            fileUri = newFileUri
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
        return fileUri
    }

    /**
     * A hook that subclasses override to supply the watermark text lines. With the default empty
     * list, addWaterMark draws only an empty band from y=80 to y=160.
     */
    open fun getWatermarkData() : List<String> {
        return listOf<String>()
    }

    private fun resizeImage(input: Bitmap): Bitmap {
        val info = getOutputSizeWithRatio(input)
        // Filtering is off, so scaling uses nearest-neighbour sampling.
        return Bitmap.createScaledBitmap(input, info.first, info.second, false)
    }

    private fun getOutputSizeWithRatio(input: Bitmap): Pair<Int, Int> {
        // Integer division gives divider = floor(longer side / 1000). For 4000x3000 the divider is
        // 4, giving 1000x750. Anything under 1000 on both sides keeps its size, and the longer
        // output side stays below 2000.
        val divider = max(input.width / 1000, input.height / 1000)
        val w: Int
        val h: Int
        if (divider > 0) {
            w = input.width / divider
            h = input.height / divider
        } else {
            w = input.width
            h = input.height
        }
        return Pair(w, h)
    }

    private fun calculateCompressionQuality(fileBitmap: Bitmap): Int {
        try {
            // This is a size estimate, not the real file size: byteCount is integer-divided by 10,
            // then turned into KB. For example, a 1000x750 ARGB_8888 bitmap is 3,000,000 bytes,
            // which gives 300,000 and about 293 KB, so the quality is 75.
            val fileSizeInKb = ((fileBitmap.byteCount / 10) * 1.0) / 1024.0
            return when {
                (fileSizeInKb >= getKb(3)) -> 60
                (fileSizeInKb >= getKb(2) && fileSizeInKb < getKb(3)) -> 65
                (fileSizeInKb >= getKb(1) && fileSizeInKb < getKb(2)) -> 70
                (fileSizeInKb >= 50.0 && fileSizeInKb < getKb(1)) -> 75
                (fileSizeInKb >= 1.0) -> 80
                else -> 80
            }
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
        return 80
    }

    private fun getKb(value: Int) = 1024 * value

    private fun addWaterMark(bitmap: Bitmap,info:List<String>): Bitmap {
        // The bitmap is copied as mutable, because a Canvas can only draw on a mutable bitmap, and
        // this leaves the input bitmap unchanged.
        val bitmapCopy: Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)

        val canvas = Canvas(bitmapCopy)

        //for background
        val paint = Paint()
        paint.color = resources.getColor(R.color.label_back_color)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)

        //for text
        val paint1 = Paint()
        paint1.color = -0x1000000
        paint1.textSize = 50F
        paint1.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)

        canvas.drawBitmap(bitmapCopy, 0F, 0F, paint1)
        // For n lines, the band runs from y=80 to y=80*(n+2), with one empty 80px row below the
        // last text baseline. For n=2 that is 80 to 320.
        canvas.drawRect(
            0F,
            80F,
            bitmapCopy.width.toFloat(),
            (80 * (info.size + 2)).toFloat(),
            paint
        )

        for (index in info.indices) {
            // Baselines land at 80*(index+2), which is 160, 240 and so on, spaced 80px apart for
            // 50px text. These are fixed pixel values on the resized bitmap.
            canvas.drawText(info[index], 10F, (80 * (index + 1)).toFloat() + 80, paint1)
        }


        return bitmapCopy

    }


    private fun logCompressionOfImage(
        fileBitmapBefore: Bitmap,
        pathAfter: String?,
        compressionQuality: Int,
        fileBitmapAfterResize: Bitmap
    ) {
        try {
            // A null path is thrown here so it is reported instead of crashing when the File is
            // created below.
            pathAfter
                ?: throw Exception("path of image after captured or compression appears to be null ")
            // Uses the same /10 estimate as calculateCompressionQuality so the logged before and
            // after values match the figure used to choose the quality. Only the last value is the
            // real size on disk.
            val fileSizeBeforeInKb = ((fileBitmapBefore.byteCount / 10) * 1.0) / 1024.0
            val fileSizeAfterResizeInKb = ((fileBitmapAfterResize.byteCount / 10) * 1.0) / 1024.0
            // File.length returns 0 when the file does not exist, so a failed save is logged as 0
            // KB rather than an error.
            val fileSizeAfterResizeAndCompressionInKb = File(pathAfter).length() * 1.0 / 1024.0

            FirebaseEventHandler.logImageUploadEvent(
                "compression_result",
                pathAfter,
                bundleOf(
                    "file_size_before_resize_kb" to fileSizeBeforeInKb,
                    "img_height_before_resize" to fileBitmapBefore.height,
                    "img_width_before_resize" to fileBitmapBefore.width,
                    "file_size_after_resize_kb" to fileSizeAfterResizeInKb,
                    "img_height_after_resize" to fileBitmapAfterResize.height,
                    "img_width_after_resize" to fileBitmapAfterResize.width,
                    "compression_quality" to compressionQuality,
                    "file_size_after_compression_in_kb" to fileSizeAfterResizeAndCompressionInKb
                )
            )
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

}
