/*
 * Declares a suspending use case that takes a list of tasks and reports whether partial COD is
 * allowed, with false as the default.
 */
package io.garlafen.mobileapp.interactor.usecase.payment

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.mobileapp.interactor.model.TaskModel

interface IsPartialCodAllowedUseCase :
    SuspendingUseCase<IsPartialCodAllowedUseCase.Input, IsPartialCodAllowedUseCase.Output> {

    data class Input(
        val tasks: List<TaskModel>,
    )

    data class Output(
        val isPartialCodAllow: Boolean = false
    )

}
