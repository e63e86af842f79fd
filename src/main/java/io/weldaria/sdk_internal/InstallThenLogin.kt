/*
 * Runs install first and starts login only when it returns true; otherwise reports NOT_INSTALLED
 * through onInvalidStatus.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.StatusCheckError

internal suspend fun WeldaRiaLogicBase.installThenLogin(
    finishTimeOut: Long,
    enableUiDismiss: Boolean,
    onSuccess: suspend () -> Unit,
    onInvalidStatus: suspend (List<StatusCheckError>) -> Unit,
    onError: suspend (String) -> Unit
) {
    val isAppInstalled = install()
    if (isAppInstalled) {
        login(finishTimeOut, enableUiDismiss, onSuccess, onInvalidStatus, onError)
    } else {
        // login is skipped, so neither onSuccess nor onError is called on this path.
        onInvalidStatus(listOf(StatusCheckError.NOT_INSTALLED))
    }
}
