/*
 * Declares a SuspendingUseCase contract with the same type arguments as UpdateRiderStateUseCase,
 * yet distinct.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse

interface UpdateRiderStatusUseCase: SuspendingUseCase<RiderStateResponse?,Boolean> {
}
