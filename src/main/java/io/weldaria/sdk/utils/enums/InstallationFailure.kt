package io.weldaria.sdk.utils.enums

/**
 * A closed set of install outcomes. Adding a subclass breaks every exhaustive when over it until
 * the new case is handled.
 */
sealed class InstallationFailure {
    /**
     * Already installed.
     */
    object AlreadyInstalled : InstallationFailure()

    /**
     * The installation failed.
     */
    data class InstallFailed(val error: String) : InstallationFailure()

    /**
     * Unsupported SDK version.
     */
    object UnsupportedSdkVersion : InstallationFailure()

    /**
     * Network error.
     */
    data class NetworkError(val message: String) : InstallationFailure()

    /**
     * The downloaded file not found.
     */
    object DownloadedFileNotFound : InstallationFailure()
}
