/*
 * Suspending use-case contract that takes one task model and returns a nullable codFavourOf
 * string.
 */
package io.garlafen.mobileapp.interactor.usecase.payment

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.mobileapp.interactor.model.TaskModel

interface RestrictCodForMoreThanOneConsignmentUseCase :
    SuspendingUseCase<RestrictCodForMoreThanOneConsignmentUseCase.Input, RestrictCodForMoreThanOneConsignmentUseCase.Output> {
    data class Input(
        val taskModel: TaskModel
    )

    /**
     * Callers must handle a null codFavourOf.
     */
    data class Output(
        val codFavourOf: String?
    )
}
