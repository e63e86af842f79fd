/*
 * Declares a suspending use case that takes an optional TaskRequestModel and yields a
 * UseCaseResult wrapping a Boolean.
 */
package io.garlafen.mobileapp.interactor.usecase.transactions.pickup

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.domain.model.TaskRequestModel

interface SubmitAdhochPickupTaskUseCase :
    SuspendingUseCase<SubmitAdhochPickupTaskUseCase.Input, UseCaseResult<Boolean>> {
    /**
     * taskRequestModel defaults to null, so Input() can be built with no arguments.
     */
    data class Input(val taskRequestModel: TaskRequestModel? = null)
}
