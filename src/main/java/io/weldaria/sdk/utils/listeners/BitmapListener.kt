/*
 * Callback that receives one Bitmap result, which may be null.
 */
package io.weldaria.sdk.utils.listeners

import android.graphics.Bitmap

interface BitmapListener {
    fun result(bitmap: Bitmap?)
}
