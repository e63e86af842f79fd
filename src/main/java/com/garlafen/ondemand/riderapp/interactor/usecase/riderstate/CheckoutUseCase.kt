/*
 * Declares a suspending contract that takes an Input holding one time String and yields a
 * UseCaseResult of Boolean.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.riderstate

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult

interface CheckoutUseCase : SuspendingUseCase<CheckoutUseCase.Input, UseCaseResult<Boolean>> {
    data class Input(
         val  time : String
    )
}
