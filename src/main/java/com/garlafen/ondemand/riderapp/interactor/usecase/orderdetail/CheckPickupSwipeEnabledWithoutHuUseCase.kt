/*
 * Declares a suspending use case contract whose Boolean answer comes wrapped in UseCaseResult.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult

interface CheckPickupSwipeEnabledWithoutHuUseCase :
    SuspendingUseCase<CheckPickupSwipeEnabledWithoutHuUseCase.Input, UseCaseResult<Boolean>> {
    /**
     * The reference number defaults to null, so callers may build an Input without naming an
     * order.
     */
    data class Input(val referenceNumber: String? = null)
}
