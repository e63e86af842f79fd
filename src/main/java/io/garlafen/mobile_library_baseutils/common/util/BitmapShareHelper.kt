/*
 * Saves a bitmap as a JPEG file and builds an ACTION_SEND intent that shares an image Uri; the
 * saved File must first become a content Uri, for example through getUriForFile, before the intent
 * can carry it.
 */
package io.garlafen.mobile_library_baseutils.common.util

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BitmapShareHelper {

    fun getShareImageIntent(uri: Uri): Intent = Intent(Intent.ACTION_SEND).apply {
        type = "image/*"
        putExtra(
            Intent.EXTRA_STREAM, uri
        )
    }

    suspend fun saveBitmapToFile(
        bitmap: Bitmap, fileName: String,
        dir: File
    ): File {
        val folder = File(dir, "/Rider/images")
        if (!folder.exists()) {
            folder.mkdirs()
        }
        // Appending the current time in milliseconds gives each save its own name, e.g. "photo"
        // plus 12345 becomes "photo12345.jpg".
        val fileNameWithExtn: String = fileName+ Calendar.getInstance().timeInMillis + ".jpg"
        val file = File(folder, fileNameWithExtn)

        // Compression and writing run on the IO dispatcher, so the calling thread is not blocked.
        withContext(Dispatchers.IO) {
            FileOutputStream(file).use { out -> out.apply {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, this)
                flush()
                close()
            } }
        }

        return file
    }
}
