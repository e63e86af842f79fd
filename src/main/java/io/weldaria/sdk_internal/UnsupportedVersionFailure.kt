package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.GetReconcileListener

/**
 * Needs no WeldaRiaLogicBase receiver; UNSUPPORTED_SDK_VERSION is always the single reported error.
 */
internal fun unsupportedVersionFailure(
    listener: GetReconcileListener
) {
    listener.onFailure(
        GetDataFailure.InvalidStatus(
            listOf(StatusCheckError.UNSUPPORTED_SDK_VERSION)
        )
    )
}
