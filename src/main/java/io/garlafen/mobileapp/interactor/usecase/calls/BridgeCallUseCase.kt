/*
 * Declares a SuspendingUseCase typed by its own nested Input and a UseCaseResult that wraps a
 * Boolean.
 */
package io.garlafen.mobileapp.interactor.usecase.calls

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface BridgeCallUseCase :
    SuspendingUseCase<BridgeCallUseCase.Input, UseCaseResult<Boolean>> {

    /**
     * Only referenceNumber is required, and callType falls back to null when a caller leaves it
     * out.
     */
    data class Input(
        val referenceNumber: String,
        val callType: String? = null
    )
}
