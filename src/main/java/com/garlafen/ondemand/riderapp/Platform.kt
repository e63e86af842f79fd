/*
 * Describes the running device as "Android" followed by its SDK level, such as "Android 33".
 */
package com.garlafen.ondemand.riderapp

import android.os.Build

class Platform {
    val platform: String = "Android ${Build.VERSION.SDK_INT}"
}
