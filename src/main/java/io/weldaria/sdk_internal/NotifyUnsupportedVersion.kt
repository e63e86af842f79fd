/*
 * Reports an unsupported SDK version as an InvalidStatus failure whose list holds only
 * UNSUPPORTED_SDK_VERSION, on the caller's dispatcher.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.GetTransactionListener

internal suspend fun notifyUnsupportedVersion(
    listener: GetTransactionListener
) {
    listener.onFailure(
        GetDataFailure.InvalidStatus(
            listOf(StatusCheckError.UNSUPPORTED_SDK_VERSION)
        )
    )
}
