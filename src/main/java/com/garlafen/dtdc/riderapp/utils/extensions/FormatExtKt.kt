package com.garlafen.dtdc.riderapp.utils.extensions

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

/**
 * Returns 0.0 for Infinite, NaN and null Numbers
 **/
fun Double?.getFiniteValue(): Double {
    // Null, infinite and NaN all become 0.0, e.g. 1.0 / 0.0 gives 0.0.
    return if (this == null || isInfinite() || isNaN()) 0.0 else this
}

/** The text as a 512 x 512 QR code bitmap; null when it cannot be encoded. */
fun String.getQrCode(): Bitmap? = try {
    val matrix = MultiFormatWriter().encode(this, BarcodeFormat.QR_CODE, 512, 512)
    Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888).apply {
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
    }
} catch (e: Exception) {
    null
}
