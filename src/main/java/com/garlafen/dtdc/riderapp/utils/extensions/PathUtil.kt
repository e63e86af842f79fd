package com.garlafen.dtdc.riderapp.utils.extensions

import android.content.Context
import android.net.Uri
import java.io.File

/** Turns a picked image's Uri into a file path: a file Uri gives its own path, a content Uri is copied to the cache. */
object PathUtil {
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = File(context.cacheDir, "picked_${System.currentTimeMillis()}.jpg")
        input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
        return file.path
    }
}
