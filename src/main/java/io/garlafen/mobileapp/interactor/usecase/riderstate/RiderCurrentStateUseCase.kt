/*
 * Declares a suspending use case that takes an Input of two boolean flags and returns a
 * RiderStatusState.
 */
package io.garlafen.mobileapp.interactor.usecase.riderstate

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.mobileapp.framework.data.RiderStatusState

interface RiderCurrentStateUseCase : SuspendingUseCase<RiderCurrentStateUseCase.Input, RiderStatusState> {
    /**
     * Both flags default to false, so Input() passes neither.
     */
    data class Input(
        val goBack: Boolean = false,
        val showDetail: Boolean = false
    )
}
