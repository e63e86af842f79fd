/*
 * Callbacks for each stage of download and installation, with progress updates and a typed reason
 * when installation fails.
 */
package io.weldaria.sdk.install

import io.weldaria.sdk.utils.enums.InstallationFailure

interface InstallationListener {
    fun onDownloadStart()

    fun onDownloadProgressChange(progress: Int)

    fun onDownloadFailed()

    fun onInstallationStart()

    fun onInstallationCompleted()

    fun onInstallationFailed(installationError: InstallationFailure)

}
