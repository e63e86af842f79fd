package com.garlafen.ondemand.core.framework.image

import java.io.File

/**
 * Reads and deletes the image files that the camera screens save.
 */
object ImageUtils {

    /**
     * The file's bytes, or null when there is no readable file at the path.
     */
    fun convertImageToByteArray(filePath: String): ByteArray? =
        File(filePath).takeIf { it.isFile && it.canRead() }?.readBytes()

    fun deleteImage(filePath: String): Boolean = File(filePath).delete()
}
