/*
 * Loads the bitmap behind a content Uri and scales it so its longer side is at most 1000 pixels.
 * It picks a compression quality from the resized bitmap's size, saves it through RiderUtils to a
 * new Uri from ImageUtility, and then logs sizes and dimensions as a Firebase event. Control runs
 * invoke, then onUriGenerated, then saveImageAtPath. Each step reports its own exceptions. A
 * failure in loading or saving ends as a null Uri, which invoke turns into a general error, while
 * logging failures are only reported.
 */
package com.garlafen.dtdc.riderapp.usecase.image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import androidx.core.os.bundleOf

import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.usecase.ErrorData
import com.garlafen.dtdc.riderapp.usecase.UseCaseResult
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.image.ImageUtility

import java.io.File

class ImageCompressionUseCaseImpl : ImageCompressionUseCase {


    override suspend fun invoke(input: ImageCompressionUseCase.Input): UseCaseResult<Uri> {
        val uri = onUriGenerated(input.context, input.uri)
        // A null Uri from any step collapses into one general error; the specific exception has
        // already been reported.
        return if (uri != null) {
            UseCaseResult.success(uri)
        } else {
            UseCaseResult.failure(ErrorData.GeneralError("Failure in image compression"))
        }
    }


    private fun onUriGenerated(context: Context, imageUri: Uri): Uri? {
        try {
            // The full source image is decoded through the ContentResolver before any resizing, so
            // memory use follows the source resolution.
            val fileBitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, imageUri);
            return saveImageAtPath(fileBitmap, context)
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
            return null
        }
    }

    /**
     * An exception from resizing, creating the new Uri or saving returns null; quality and logging
     * errors are caught inside their own methods and never cause a null here.
     */
    private fun saveImageAtPath(fileBitmap: Bitmap, context: Context?): Uri? {
        context?.let {
            try {
                val bitmapResized = resizeImage(fileBitmap)
                val compressionQuality = calculateCompressionQuality(bitmapResized)
                val newImageUri = ImageUtility.generateNewImageUri(context)
                RiderUtils.saveBitmapToFile(
                    bitmapResized, newImageUri.path, compressionQuality
                )
                logCompressionOfImage(
                    fileBitmapBefore = fileBitmap,
                    pathAfter = newImageUri.path,
                    compressionQuality = compressionQuality,
                    fileBitmapAfterResize = bitmapResized
                )
                return newImageUri
            } catch (e: Exception) {
                ErrorUtil.reportException(e)
            }
        }
        return null
    }

    private fun resizeImage(input: Bitmap): Bitmap {
        val (width, height) = getOutputSizeWithRatio(input)

        // The final false turns off filtering while scaling.
        return Bitmap.createScaledBitmap(input, width, height, false)
    }

    private fun getOutputSizeWithRatio(input: Bitmap): Pair<Int, Int> {
        val maxLength = 1000
        // The longer side is scaled down to the maximum: 4000x3000 gives ratio 4 and an output of
        // 1000x750. Both sides at or under 1000 give a ratio of at most 1 and keep the size.
        val ratio = (input.width.toDouble() / maxLength).coerceAtLeast(input.height.toDouble() / maxLength)
        return if (ratio > 1) {
            // toInt truncates, so 1001x500 gives ratio 1.001 and 1000x499, the height cut down
            // from 499.5.
            val width = (input.width / ratio).toInt()
            val height = (input.height / ratio).toInt()
            Pair(width, height)
        } else {
            Pair(input.width, input.height)
        }
    }

    /**
     * A tenth of the bitmap's in-memory byte count, divided by 1024, is the size estimate in KB.
     * For example, a 1000x750 bitmap at 4 bytes per pixel has 3,000,000 bytes, which gives 300,000
     * and then about 293 KB. That falls between 50 and 1024 and yields quality 75. Larger
     * estimates step down through 70, 65 and 60, and estimates under 50 KB get 80.
     */
    private fun calculateCompressionQuality(fileBitmap: Bitmap): Int {
        try {
            val byteSize = (fileBitmap.byteCount.toLong() / 10)
            val fileSizeInKb = byteSize * 1.0 / 1024.0
            return when {
                fileSizeInKb >= kilobytes(3) -> 60
                fileSizeInKb >= kilobytes(2) && fileSizeInKb < kilobytes(3) -> 65
                fileSizeInKb >= kilobytes(1) && fileSizeInKb < kilobytes(2) -> 70
                fileSizeInKb >= 50 && fileSizeInKb < kilobytes(1) -> 75
                fileSizeInKb >= 1 && fileSizeInKb < 50 -> 80
                else -> 80
            }
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
            // A failure falls back to the same quality as the smallest images.
            return 80
        }
    }

    /**
     * Multiplies by 1024, so kilobytes(3) is 3072 and the top thresholds sit at 1, 2 and 3 MB of
     * estimated size.
     */
    private fun kilobytes(count: Int): Int {
        return 1024 * count
    }

    private fun logCompressionOfImage(
        fileBitmapBefore: Bitmap,
        pathAfter: String?,
        compressionQuality: Int,
        fileBitmapAfterResize: Bitmap,
    ) {
        try {
            // A null path throws here, the catch below reports it, and no event is logged.
            pathAfter ?: throw Exception("path of image after captured or compression appears to be null ")
            // This is the length of the file just written, so it measures the size after
            // compression, which feeds the after-compression entry.
            val imageSizeBeforeCompression = File(pathAfter).length()
            val fileSizeBeforeResize = fileBitmapBefore.byteCount.toLong() / 10 * 1.0 / 1024.0
            // Both bitmap sizes use the same tenth-of-byteCount estimate as
            // calculateCompressionQuality, so they line up with its thresholds.
            val fileSizeBeforeCompression = fileBitmapAfterResize.byteCount / 10 * 1.0 / 1024.0
            val fileSizeAfterCompressionInKb =
                imageSizeBeforeCompression * 1.0 / 1024.0

            val bundle = bundleOf(
                "file_size_before_resize_kb" to fileSizeBeforeResize,
                "img_height_before_resize" to fileBitmapBefore.height,
                "img_width_before_resize" to fileBitmapBefore.width,
                "file_size_after_resize_kb" to fileSizeBeforeCompression,
                "img_height_after_resize" to fileBitmapAfterResize.height,
                "img_width_after_resize" to fileBitmapAfterResize.width,
                "compression_quality" to compressionQuality,
                "file_size_after_compression_in_kb" to fileSizeAfterCompressionInKb
            )
            FirebaseEventHandler.logImageUploadEvent(
                "compression_result",
                pathAfter,
                bundle
            )

        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

}
