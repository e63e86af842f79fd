/*
 * Declares a suspending contract that returns a RiderStatusState directly, with no UseCaseResult
 * wrapper.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.riderstate

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.data.RiderStatusState

interface RiderCurrentStateUseCase : SuspendingUseCase<RiderCurrentStateUseCase.Input, RiderStatusState > {
    /**
     * Both flags default to false, so Input() sets neither goBack nor showDetail.
     */
    data class Input (val goBack : Boolean = false, val showDetail : Boolean = false)
}
