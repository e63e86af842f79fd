/*
 * Checks a nullable string's lowercased ending against image or video extensions; null always
 * gives false.
 */
package io.garlafen.mobileapp.framework.main

fun String?.isImageUrl(): Boolean {
    val imageExtension = listOf(".jpg", ".jpeg", ".png")
    // Lowercasing first lets "A.JPG" match ".jpg".
    return this?.lowercase()?.run {
        imageExtension.any { endsWith(it) }

    } ?: false
}

fun String?.isVideoUrl(): Boolean {
    val videoExtension = listOf(".mp4")
    return this?.lowercase()?.run {
        videoExtension.any { endsWith(it) }

    } ?: false
}
