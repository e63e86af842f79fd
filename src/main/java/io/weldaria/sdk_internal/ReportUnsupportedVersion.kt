package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.RefundFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.RefundListener

/** Reports a refund failure caused by an unsupported SDK version. */
internal fun reportUnsupportedVersion(listener: RefundListener) =
    listener.onRefundFailed(
        RefundFailure.InvalidStatus(
            listOf(StatusCheckError.UNSUPPORTED_SDK_VERSION),
        ),
    )
