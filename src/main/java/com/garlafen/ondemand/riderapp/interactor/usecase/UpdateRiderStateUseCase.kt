/*
 * Declares a SuspendingUseCase contract typed on a nullable RiderStateResponse and Boolean, adding
 * no members.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse

interface UpdateRiderStateUseCase: SuspendingUseCase<RiderStateResponse?,Boolean> {
}
