/*
 * Contract for a host supplying locale, plugin name and install flag.
 */
package io.weldaria.sdk.install

import java.util.Locale

interface InstallListener {
    val locale: Locale
    val paymentPluginName: String
    val isMustInstall: Boolean

    suspend fun onInstallCompleted(isSuccess: Boolean)
}
