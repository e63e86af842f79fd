/*
 * Turns files into content Uris through a FileProvider and decodes Uris back into bitmaps.
 */
package io.garlafen.mobile_library_baseutils.common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileDescriptor
import java.io.IOException

/**
 * Suffix added to the package name to form the FileProvider authority.
 */
private const val AUTHORITY = ".provider"

fun getUriForFile(context: Context, file: File): Uri {
    return FileProvider.getUriForFile(context, context.packageName.plus(AUTHORITY), file)
}

@Throws(IOException::class)
fun Uri.toBitmap(context: Context): Bitmap {
    val parcelFileDescriptor = context.contentResolver.openFileDescriptor(this, "r")
        ?: throw IOException()

    val fileDescriptor: FileDescriptor = parcelFileDescriptor.fileDescriptor
    // The descriptor closes in finally even if decoding throws; a null decode, like a null
    // descriptor, becomes an IOException.
    val image: Bitmap? = try {
        BitmapFactory.decodeFileDescriptor(fileDescriptor)
    } finally {
        parcelFileDescriptor.close()
    }
    return image ?: throw IOException()
}
