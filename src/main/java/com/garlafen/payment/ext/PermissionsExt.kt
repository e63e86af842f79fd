/*
 * NFC helpers: one reports whether NFC is on, and the other uses that result to either warn, open
 * system settings, or run a caller-supplied action.
 */
package com.garlafen.payment.ext

import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.provider.Settings
import android.widget.Toast

/**
 * Returns null when the context is null or the device has no NFC adapter, otherwise the adapter's
 * enabled flag.
 */
fun Context?.isNFCEnabled(): Boolean? {
    this?.let { context ->
        val nfcAdapter = NfcAdapter.getDefaultAdapter(context)
        return nfcAdapter?.isEnabled
    }
    return null
}

/**
 * Does nothing when the context is null; the default launch is a no-op.
 */
fun Context?.launchNFCSettings(launch: () -> Unit = {}) {
    this?.let { context ->
        isNFCEnabled().let {
            if (it == null) {
                Toast.makeText(context, "This device doesn't support NFC", Toast.LENGTH_SHORT)
                    .show()
                // A null result stops here, so the else branch below calls launch only when
                // NFC is enabled.
            } else if (it == false) {
                Toast.makeText(context, "Please enable NFC", Toast.LENGTH_SHORT).show()
                // When NFC is disabled, the user is sent to system NFC settings and launch is not
                // called.
                context.startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
            } else {
                launch()
            }
        }
    }
}
