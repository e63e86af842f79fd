package io.garlafen.scanninglib

import android.media.AudioManager
import android.media.ToneGenerator

private const val BEEP_VOLUME = 100
private const val BEEP_MILLIS = 150

/**
 * A short beep on the notification stream to confirm a scan. The generator is released once the
 * tone has played; a device without a tone generator stays silent.
 */
internal fun playBeepSound() {
    try {
        val toneGenerator = ToneGenerator(AudioManager.STREAM_NOTIFICATION, BEEP_VOLUME)
        toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MILLIS)
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ toneGenerator.release() }, BEEP_MILLIS * 2L)
    } catch (e: RuntimeException) {
        android.util.Log.w("ScannerBeep", "beep not played", e)
    }
}
