package io.weldaria.sdk.install

import java.util.Locale

/**
 * Host-side hooks giving the locale, the plugin name and whether installing is required.
 */
interface InstallListener {
    fun getLocale(): Locale
    fun getPaymentPluginName(): String
    fun isMustInstall(): Boolean

    suspend fun onInstallCompleted(isSuccess: Boolean)
}
