/*
 * Names the platform "Android" followed by the running device's API level.
 */
package io.garlafen.mobileapp

class AndroidPlatform : Platform {
    override val name: String = "Android ${android.os.Build.VERSION.SDK_INT}"
}
