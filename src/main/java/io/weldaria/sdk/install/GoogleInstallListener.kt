package io.weldaria.sdk.install

/**
 * What GoogleInstallFragment asks of its host: the plugin package to install and where to report
 * that it was installed.
 */
interface GoogleInstallListener {
    val name: String?
    fun updateValue(isInstalled: Boolean)
}
