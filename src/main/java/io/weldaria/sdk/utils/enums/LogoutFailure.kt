package io.weldaria.sdk.utils.enums

/**
 * No case carries a message, so callers can only tell the causes apart by type.
 */
sealed class LogoutFailure {
    /**
     * The app has already been logged out.
     */
    object AlreadyLoggedOut : LogoutFailure()

    /**
     * Logout operation failed.
     */

    object GeneralFailure : LogoutFailure()

    /**
     * App Not Installed
     */
    object NotInstalled : LogoutFailure()
}
