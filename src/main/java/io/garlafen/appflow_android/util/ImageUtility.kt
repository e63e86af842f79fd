package io.garlafen.appflow_android.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Files for the photos, videos and drawn bitmaps that the app-flow steps capture. */
object ImageUtility {
    private fun newFile(context: Context, prefix: String, extension: String): File {
        val folder = File(context.getExternalFilesDir(null) ?: context.filesDir, "AppFlow").apply { mkdirs() }
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(Date())
        return File(folder, "${prefix}_$timeStamp.$extension")
    }

    fun generateNewImageUri(context: Context): Uri? = Uri.fromFile(newFile(context, "IMG", "jpg"))

    fun generateNewVideoUri(context: Context): Uri? = Uri.fromFile(newFile(context, "VID", "mp4"))

    /** Writes the bitmap as a JPEG into a new image file and returns that file's uri. */
    fun savePicture(context: Context, bitmap: Bitmap?): Uri {
        val file = newFile(context, "IMG", "jpg")
        file.outputStream().use { bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }
}
