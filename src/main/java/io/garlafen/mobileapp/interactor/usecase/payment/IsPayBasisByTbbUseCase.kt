/*
 * Declares a suspending use case that takes a list of tasks and reports whether the pay basis is
 * TBB, with false as the default.
 */
package io.garlafen.mobileapp.interactor.usecase.payment

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.mobileapp.interactor.model.TaskModel

interface IsPayBasisByTbbUseCase : SuspendingUseCase<IsPayBasisByTbbUseCase.Input, IsPayBasisByTbbUseCase.Output> {
    data class Input(val tasks: List<TaskModel>)
    data class Output(
        val isPayBasisTbb: Boolean = false
    )
}
