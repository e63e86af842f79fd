package io.weldaria.sdk.install

import android.content.Context

/**
 * A payment-plugin installer. Progress and results are reported through the InstallationListener
 * passed to start.
 */
interface InstallManager {

    /**
     * Install the payment plugin.
     *
     * @param setListener a listener with download and Installation status.
     */
    fun start(
        setContext: Context,
        setPaymentPlugin: String = "",
        setDownloadUrl: String = "",
        setApkName: String = "",
        setListener: InstallationListener
    )

    fun cancelDownload()
}
