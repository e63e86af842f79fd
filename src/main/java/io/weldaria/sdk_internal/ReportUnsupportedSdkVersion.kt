/*
 * Builds the failure reported when the SDK version is unsupported; unlike its neighbours, it needs
 * no WeldaRiaLogicBase receiver.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.GetReconciliationPageListener

internal suspend fun reportUnsupportedSdkVersion(listener: GetReconciliationPageListener) {
    // Reuses InvalidStatus with a one-item list.
    listener.onFailure(
        GetDataFailure.InvalidStatus(
            listOf(StatusCheckError.UNSUPPORTED_SDK_VERSION),
        ),
    )
}
