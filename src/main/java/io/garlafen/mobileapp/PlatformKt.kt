/*
 * Returns a new AndroidPlatform on each call; JvmName fixes the Java class name.
 */
@file:JvmName("PlatformKt")

package io.garlafen.mobileapp

fun getPlatform(): Platform {
    return AndroidPlatform()
}
